package net.altenex.fitax.ui.fragments.homepager;

import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.ui.fragments.newHome.NewToolsFragment;

/**
 * 首页工具页: the tools grid of the tab home page, which tells the outer refresh control when a load
 * has ended (the tools list is one page, so there is never more to load).
 */
public class ToolsFragment extends NewToolsFragment {

    private OnRefreshFragmentListener onRefreshFragmentListener;

    public void setOnRefreshFragmentListener(OnRefreshFragmentListener onRefreshFragmentListener) {
        this.onRefreshFragmentListener = onRefreshFragmentListener;
    }

    /**
     * Success and error both end the load, so the refresh control stops in either case.
     */
    @Override
    public void onToolsMenu(MyMenuBean myMenuBean) {
        super.onToolsMenu(myMenuBean);
        loadFinished();
    }

    @Override
    public void getToolsOnError(String errorMsg) {
        super.getToolsOnError(errorMsg);
        loadFinished();
    }

    private void loadFinished() {
        // Without a listener, the end of a load is not reported.
        if (onRefreshFragmentListener != null) {
            onRefreshFragmentListener.onLoadFinish();
            // The tools list is one page, so every finished load also turns off load-more.
            onRefreshFragmentListener.onNoMoreData();
        }
    }
}
