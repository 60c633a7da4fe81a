/*
 * Shows a five-column grid of tool menu entries, first from JSON cached in shared preferences and
 * then from the presenter's getTools request. Results come back through the HomeToolsView
 * callbacks: onToolsMenu caches the fresh menu and refills the grid, getToolsOnError shows a
 * toast, and both stop the pull-to-refresh indicator. Tapping an entry parses its url field as
 * JSON route data and passes it to DggRoute. initView must create the adapter before loading the
 * cache, since setAdapterData writes to it.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ActionAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.UrlBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.presenter.HomeToolsPresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.view.HomeToolsView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

public class NewToolsFragment extends DggMVPBaseFragment<HomeToolsView, HomeToolsPresenter> implements HomeToolsView {

    @BindView(R.id.tools_recycler)
    RecyclerView toolsRecycler;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_tools;
    }

    /**
     * Created in showToolsView; null until then.
     */
    ActionAdapter actionAdapter;
    @BindView(R.id.smart_layout)
    DggSmartRefreshLayout dggSmartRefreshLayout;

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh requests the menu again; the answer arrives in onToolsMenu or
        // getToolsOnError.
        dggSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Must precede setSpData, which fills actionAdapter and would hit a null adapter
        // otherwise.
        showToolsView();
        setSpData();
    }

    /**
     * Preferences key under which onToolsMenu stores the last menu JSON and setSpData reads it.
     */
    public static final String TOOLS_LIST = "tools_home_list";

    //设置本地缓存的数据
    public void setSpData() {
        // A missing or unparsable cache is ignored, and the finally block still asks the presenter
        // for a fresh menu either way.
        try {
            String homeConten = DggSPTools.getStringData(getmBaseQdsActivity(), TOOLS_LIST);
            MyMenuBean myMenuBean = GsonUtils.getObject(homeConten, MyMenuBean.class);
            if (myMenuBean != null) {
                setAdapterData(myMenuBean);
            }
        } catch (Exception ignored) {
        } finally {
            mPresenter.getTools();
        }
    }

    public void refreshData() {
        mPresenter.getTools();
    }

    private void showToolsView() {
        actionAdapter = new ActionAdapter(new ArrayList<>());
        toolsRecycler.setLayoutManager(new GridLayoutManager(getmBaseActivity(), 5));
        toolsRecycler.setAdapter(actionAdapter);
        actionAdapter.setOnActionClickItemItemListener(new ActionAdapter.OnActionClickItemItemListener() {
            @Override
            public void onActionClick(int position, MenuMsgsBean item) {
                // Repeated taps within ClickUtil's interval are ignored.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Entries with an empty or null url have no route and do nothing.
                if (TextUtils.isEmpty(item.getUrl())) {
                    return;
                }
                JsBean bean = new JsBean();
                // Backslashes are stripped so the stored string parses as JSON; the same cleaned
                // string is logged and parsed.
                LogUitls.logE("item.getUrl()", item.getUrl().replace("\\", ""));
                // Uses a different GsonUtils class than the imported one.
                UrlBean urlBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(item.getUrl().replace("\\", ""),UrlBean.class);
                bean.setAndroidRoute(urlBean.getAndroidRoute());
                bean.setAndroidParams(urlBean.getAndroidParams());
                bean.setIsLogin(urlBean.getIsLogin());
                DggRoute.build(getmBaseQdsActivity(), bean);
                // Records an analytics event with the entry's name and code after routing.
                new MobClickAgentManager().mobMenuMyClickEventAgent(getContext(), item.getName(), item.getCode());

            }
        });
    }


    @Override
    public void getToolsOnError(String errorMsg) {
        dggSmartRefreshLayout.finish();
        // The error message is shown through the success-style toast.
        ToastUtil.showSucToast(errorMsg);
    }

    private void setAdapterData(MyMenuBean myMenuBean) {
        // A null bean, null list or empty list all clear the grid rather than keeping old entries.
        if (myMenuBean != null && myMenuBean.getMenuMsgs() != null && myMenuBean.getMenuMsgs().size() > 0) {
            actionAdapter.replaceData(myMenuBean.getMenuMsgs());
        } else {
            actionAdapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public void onToolsMenu(MyMenuBean myMenuBean) {
        dggSmartRefreshLayout.finish();
        // Serialized so the next setSpData call can show this menu before the network answers.
        String dataContentStr = GsonUtils.parseJsonToString(myMenuBean);
        DggSPTools.saveStringData(getmBaseQdsActivity(), TOOLS_LIST, dataContentStr);
        setAdapterData(myMenuBean);
    }
}
