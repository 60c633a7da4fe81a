/*
 * Extends ScrollView so a listener receives the vertical scroll offset both while a finger moves
 * it and during the fling after release. After ACTION_UP, a Handler polls getScrollY until two
 * reads in a row match, and it reports every reading. lastScrollY is shared by the touch path and
 * the polling loop.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 继承ScrollView，添加对滚动的监听
 */
public class HoveringScrollview extends ScrollView {

	private int lastScrollY; //滑动了多远
	private OnScrollListener onScrollListener;//滑动监听
	public HoveringScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(
			OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onScrollListener != null) {
			// Each touch event reports the current offset and records it as the baseline for the
			// polling loop.
			lastScrollY = this.getScrollY();
			onScrollListener.onScroll(lastScrollY);//滑动中状态
		}

		switch (ev.getAction()) {
            case MotionEvent.ACTION_UP://松手了
			// The first check runs 20 ms after release and starts the polling that follows the
			// fling.
			handler.sendMessageDelayed(handler.obtainMessage(), 20);//多次滑动时，分别回调，有几个  ACTION_UP就几个
			break;

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	// 检测手指松开scrollview时的滑动距离，为0则代表停止了
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A changed offset queues another check after 6 ms. Because the listener runs on every
            // poll, the last call repeats the resting offset: reads of 300, 340, 340 give three
            // callbacks and then stop.
            int scrollY = HoveringScrollview.this.getScrollY();

            if (lastScrollY != scrollY) {//与前一次的距离不同，说明滑动还没有停止
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 6);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);//滑动未停止时持续回调
            }

        }

    };

	// 用于监听滚动事件的接口
	public interface OnScrollListener {
		public void onScroll(int scrollY);//开始滑动后，一直回调
	}
}
