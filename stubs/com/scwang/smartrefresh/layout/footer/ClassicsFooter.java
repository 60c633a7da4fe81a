/*
 * Stand-in for SmartRefreshLayout 1.x: the classic footer, "pull up to load more" with an arrow
 * and a progress icon, and a "no more data" look.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Footer whose title follows the state; once told there is no more data it keeps saying so and
 * shows no icon.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight(dp2px(60));
        mTitleText.setText("上拉加载更多");
        mArrowView.setRotation(180);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                hideProgress();
                mTitleText.setText("没有更多数据了");
                mArrowView.setVisibility(View.GONE);
            } else {
                mTitleText.setText("上拉加载更多");
                mArrowView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height,
            int maxDragHeight) {
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText("上拉加载更多");
                mArrowView.setVisibility(View.VISIBLE);
                // The arrow turns at once here, where the library's ClassicsFooter animates the
                // rotation.
                mArrowView.setRotation(180);
                break;
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                mArrowView.setRotation(0);
                break;
            case LoadReleased:
            case Loading:
                mTitleText.setText("正在加载...");
                mArrowView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
