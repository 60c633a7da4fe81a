/*
 * Shows a list of AdvListBean images as an endlessly swiping ViewPager banner with a row of page
 * indicators and an optional title line, and moves to the next page every 3 seconds. loadData
 * builds the indicators and installs ImageCycleAdapter, which reports Integer.MAX_VALUE pages when
 * there are two or more images. Each page position is mapped back to a data index by taking it
 * modulo mCount. ImageCyclePageChangeListener keeps the indicators, title and listeners in step
 * with the selected page, and stops the timer while the user drags. The Handler loop,
 * startImageCycle and stopImageCycle share the isCycling flag, which keeps a second timer chain
 * from starting.
 */
package net.altenex.fitax.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.uitls.DensityUtil;

public class GalleryView extends RelativeLayout {

    /**
     * Passed to setIndicatorStyle: true picks the rects drawables and centers the indicator row,
     * false picks dots and aligns the row to the end.
     */
    public static final boolean STYLE_RECT = true;

    public static final boolean STYLE_DOT = false;
    private boolean mStyle = STYLE_RECT; //  位置风格
    /**
     * Index 0 is the drawable for the selected page and index 1 is for every other page; dots uses
     * the same order.
     */
    private int[] rects = new int[]{R.drawable.banner_selector, R.drawable.banner_unselector};

    private int[] dots = new int[]{R.drawable.dot_red_shape, R.drawable.dot_white_shape};  // 底部小点图片

    /**
     * Set by startImageCycle and cleared by stopImageCycle, so loadData and the idle scroll state
     * do not post a second delayed message.
     */
    private boolean isCycling;  //是否循环
    private Context mContext;
    private ViewPager mViewPager;  // 图片轮播视图
    private LinearLayout mLinearLayout;
    private TextView mTVTitle;
    private List<AdvListBean> mImageUrlList;  //  图片地址集合
    private ArrayList<String> mTitleList;  //  接受标题集合
    /**
     * Real number of images; the adapter's page positions are reduced modulo this value.
     */
    private int mCount;       // 图片数量
    /**
     * Last selected adapter position, not a data index. With several images it starts at mCount *
     * 10, so 3 images open on page 30, which is image 0 with 30 pages left to swipe back through.
     */
    private int lastPosition;  // 临时位置
    private OnImageClickListener mOnImageClickListener;  // 图片点击监听
    private OnTouchingListener mOnTouchingListener;  //图片触摸监听
    private OnImageSelctListener onImageSelctListener;  //图片选中开放监听
    private ImageCallBack imageCallBack;

    /**
     * Each message moves the pager one page forward and posts the next message 3000 ms later, so
     * the loop runs until stopImageCycle removes the pending message. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
            return false;
        }
    });


    public GalleryView(Context context) {
        super(context);
        initView(context);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * Inflates layout_gallery into this view, so that layout must contain viewPager, llShapes and
     * tvTitle. The pager is made non-focusable while this container takes focus and clicks.
     */
    private void initView(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        mContext = context;
        inflate(mContext, R.layout.layout_gallery, this);
        mViewPager = findViewById(R.id.viewPager);
        mLinearLayout = findViewById(R.id.llShapes);
        mTVTitle = findViewById(R.id.tvTitle);
        mViewPager.addOnPageChangeListener(new ImageCyclePageChangeListener());
        mViewPager.setFocusable(false);
    }

    /**
     * 指示风格
     *
     * @param style
     */
    public void setIndicatorStyle(boolean style) {
        mStyle = style;
    }


    /**
     * 动态加载图片，不带标题
     *
     * @param urlList
     */
    public void loadData(List<AdvListBean> urlList) {
        // With null titles the title view keeps whatever visibility the layout gave it.
        loadData(urlList, null);
    }

    /**
     * 动态加载图片 ,此方法用于多个图片地址传递  （图片和标题一一对应）
     *
     * @param imageUrlList 图片集合
     * @param titleList    标题集合
     */
    public void loadData(List<AdvListBean> imageUrlList, ArrayList<String> titleList) {
        // mStyle is read here, so setIndicatorStyle only takes effect if it is called before
        // loadData.
        mLinearLayout.setGravity(mStyle ? Gravity.CENTER : Gravity.END);
        this.mImageUrlList = imageUrlList;
        // imageUrlList must not be null, and its size decides the mode. More than one image gives
        // endless paging with indicators, one image gives a single page with no indicators, and
        // zero images leaves the old indicator row in place.
        mCount = imageUrlList.size();
        // Titles are read with the same index as the images, so titleList needs at least mCount
        // entries; only the first title is shown now.
        if (null != titleList) {
            this.mTVTitle.setVisibility(VISIBLE);
            this.mTitleList = titleList;
            mTVTitle.setText(mTitleList.get(0));
        }
        if (mCount > 1) {
            // A reload keeps the earlier position instead of jumping back to the start.
            if (lastPosition == 0) {
                lastPosition = mCount * 10;
            }
            mLinearLayout.removeAllViews();
            for (int i = 0; i < mCount; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first indicator is drawn selected with no margin; each later one is drawn
                // unselected with a 4 dp gap on its left.
                if (i == 0) {
                    imageView.setImageResource(mStyle ? rects[0] : dots[0]);
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    imageView.setImageResource(mStyle ? rects[1] : dots[1]);
                    layoutParams.setMargins(dip2px(mContext, 4), 0, 0, 0);
                }
                imageView.setLayoutParams(layoutParams);
                mLinearLayout.addView(imageView);
            }
        } else if (mCount == 1) {
            mLinearLayout.removeAllViews();
        }
        mViewPager.setAdapter(new ImageCycleAdapter());
        // Called after setAdapter, so the position is checked against the new page count.
        mViewPager.setCurrentItem(lastPosition);
        // startImageCycle does nothing when there is one image or none.
        if (!isCycling) {
            startImageCycle();
        }
    }

    /**
     * 开始轮播
     */
    public void startImageCycle() {
        // 图片轮播
        if (mCount <= 1)
            return;
        if (isCycling)
            return;
        isCycling = true;
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * 停止轮播
     */
    public void stopImageCycle() {
        if (mCount <= 1)
            return;
        isCycling = false;
        // Clears every pending message on this Handler, which ends the handler loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setOnTouchingListener(OnTouchingListener l) {
        mOnTouchingListener = l;
    }

    /**
     * 图片切换监听
     */
    private class ImageCyclePageChangeListener implements ViewPager.OnPageChangeListener {

        /* 页面滑动后发生的事件  */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /* 页面选中 */
        @Override
        public void onPageSelected(int position) {
            // Maps the virtual position to a data index, so position 31 with 3 images gives image
            // 1. Both indicator 0 and the previous one are reset, because loadData marks indicator
            // 0 as selected even when a reload keeps a lastPosition that maps to another image.
            int posId = position % mCount;
            ((ImageView) mLinearLayout.getChildAt(0)).setImageResource(mStyle ? rects[1] : dots[1]);
            ((ImageView) mLinearLayout.getChildAt(lastPosition % mCount)).setImageResource(mStyle ? rects[1] : dots[1]);
            ((ImageView) mLinearLayout.getChildAt(posId)).setImageResource(mStyle ? rects[0] : dots[0]);
            // Saved only after the indicators are updated, because the reset above needs the
            // previous position.
            lastPosition = position;
            if (null != mTitleList) {
                mTVTitle.setText(mTitleList.get(posId));
            }
            if (onImageSelctListener != null) {
                onImageSelctListener.onImageSelct(posId);
            }
            if (imageCallBack != null) {
                imageCallBack.onImageSelect(posId, mImageUrlList.get(posId));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // Restarts the timer once the pager settles; the next automatic move comes 3000 ms
                // later.
                case ViewPager.SCROLL_STATE_IDLE:
                    if (!isCycling)
                        startImageCycle();
                    break;
                // A drag removes the pending message so the timer cannot move the page under the
                // user's finger.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    if (isCycling)
                        stopImageCycle();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 填充ViewPager页面的适配器
     */
    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 获取图片个数
         */
        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make swiping seem endless for two or more images; one image
            // gives one page and an empty list gives none.
            return mCount > 1 ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a new ImageView that shows the banner placeholder until Glide
            // finishes loading.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.app_home_banner_icon);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            // The radius is 5 dp converted to pixels, and setExceptCorner is given false for all
            // four corners.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
            transformation.setExceptCorner(false, false, false, false);
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(getContext(), 4));
            RequestOptions options = RequestOptions
                    .bitmapTransform(roundedCorners);
            // position % mCount picks the bean for this page. skipMemoryCache(true) keeps the
            // result out of Glide's memory cache.
            Glide.with(getContext()).load(mImageUrlList.get(position%mCount).getImgUrl()).fitCenter().skipMemoryCache(true).
                    transform(transformation).apply(options).placeholder(R.mipmap.app_home_banner_icon).into(imageView);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnImageClickListener) {
                        // Listeners receive the data index, not the virtual page position.
                        mOnImageClickListener.onImageClick(position % mCount);
                    }
                    if (null != imageCallBack) {
                        imageCallBack.onImageClick(position % mCount, mImageUrlList.get(position % mCount));
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, which isViewFromObject
            // compares by identity.
            container.removeView((View) object);
        }

    }


    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 4 dp at density 2.75 gives 11.5,
        // which becomes 11 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static interface OnImageClickListener {

        void onImageClick(int position);

    }

    public interface OnImageSelctListener {
        void onImageSelct(int position);
    }

    public static interface OnTouchingListener {
        void onOutTouch();

        void onInTouch();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is called before the event is passed to the children, so it also sees
        // touches that the ViewPager consumes.
        if (mOnTouchingListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOnTouchingListener.onInTouch();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mOnTouchingListener.onOutTouch();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnImageSelctListener(OnImageSelctListener onImageSelctListener) {
        this.onImageSelctListener = onImageSelctListener;
    }

    public void setImageCallBack(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    /**
     * Unlike the single-purpose listeners, this reports the bean together with its data index, for
     * both clicks and selections.
     */
    public interface ImageCallBack {
        void onImageClick(int position, AdvListBean bean);

        void onImageSelect(int position, AdvListBean bean);
    }
}
