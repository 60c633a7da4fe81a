/*
 * Pre-configures a SmartRefreshLayout with a ClassicsFooter and a ClassicsHeader that show no
 * title text or last-update time and use drawables of size 20. The header's icons depend on
 * isAppColorLoading, so changing that flag rebuilds the header. finish ends both loading and
 * refreshing in one call.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import net.altenex.fitax.R;

public class DggSmartRefreshLayout extends SmartRefreshLayout {

    private boolean isAppColorLoading;
    private DggRefreshHeader dggRefreshHeader;
    private Context context;

    /**
     * The header reads the flag only while it is being built, which is why it is rebuilt at once.
     * Example: true gives app_refresh for both the arrow and the progress drawable, and false
     * gives icon_loading for both.
     */
    public void setIsAppColorLoading(boolean isAppColorLoading) {
        this.isAppColorLoading = isAppColorLoading;
        initHeader();
    }

    /**
     * Replaces the footer set at construction with a DggClassicsFooter that uses the same margin,
     * drawable and size.
     */
    public void setDggRefreshFooter() {
        setRefreshFooter(new DggClassicsFooter(context).setDrawableMarginRight(5.5f).setProgressDrawable(getResources().getDrawable(R.mipmap.icon_loading)).setDrawableSize(20));
    }

    public DggSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter();
        initHeader();

    }

    public DggSmartRefreshLayout(Context context) {
        super(context);
        this.context = context;

        initHeader();
        initFooter();

    }

    private void initFooter() {
        setRefreshFooter(new ClassicsFooter(context).setDrawableMarginRight(5.5f).setProgressDrawable(getResources().getDrawable(R.mipmap.icon_loading)).setDrawableSize(20));
    }

    public void initHeader() {
        setRefreshHeader(new ClassicsHeader(context).setLastUpdateText(null).setEnableLastTime(false).setTextSizeTitle(0).setDrawableSize(20).setDrawableMarginRight(0).setArrowResource(isAppColorLoading ? R.mipmap.app_refresh : R.mipmap.icon_loading).setProgressDrawable(getResources().getDrawable(!isAppColorLoading ? R.mipmap.icon_loading : R.mipmap.app_refresh)));
    }

    /**
     * Both finish calls report success, and the vice state is then set to RefreshFinish.
     */
    public void finish() {
        finishLoadMore(true);
        finishRefresh(true);
        setViceState(RefreshState.RefreshFinish);
    }

    /**
     * Has an effect only while dggRefreshHeader is set.
     */
    public void setDggHeaderBg(@ColorInt int color) {
        if (dggRefreshHeader != null) dggRefreshHeader.setBackgroundColor(color);
    }

}
