/*
 * Lists the signed-in customer's managers in a pull-to-refresh RecyclerView and opens an IM chat
 * when a row is tapped. initView wires the adapter, a footer holding a call row, the refresh
 * listener and a title-bar link to a Flutter complaint page. It then runs autoRefresh, and the
 * refresh listener asks the presenter for the list by xdyCustomerId. The ManagerView callbacks
 * handle the results. onManagerListSuc fills or empties the list, and onError and
 * onCustomerCallBackFail show an error page whose retry refreshes again. onComplete ends the
 * refresh animation.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ManagerAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.ManagerBean;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.presenter.ManagerPresenter;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.PhoneUtil;
import net.altenex.fitax.view.ManagerView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

@Route(path = RoutePath.PATH_MANAGER)
public class Manager extends DggMVPBaseActivity<ManagerView,ManagerPresenter> implements ManagerView {

    /**
     * Set by Manager_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_state)
    MultiStateView multiStateView;

    ManagerAdapter adapter;
    /**
     * Taken from the inflated footer view, not from the activity layout.
     */
    RelativeLayout rlCall;
    /**
     * Holds the latest call dialog so its own listener can dismiss it; set to null in onDestroy.
     */
    DggAlertDialog dggAlertDialog;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manager;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.manager);
    }

    @Override
    protected void initView() {
        super.initView();

        TextView tvTitle = getDggBase().getRlRight().findViewById(R.id.tv_right_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.feedback_manager));
        // Taps for which ClickUtil.isFastDoubleClick returns true are ignored, so a quick double
        // tap opens the complaint page once; the route gets an empty parameter map.
        tvTitle.setOnClickListener(v -> {
            if(ClickUtil.isFastDoubleClick()){
                return;
            }
            DggFlutterActivity.startThis(getContext(),
                    RouteBuilder.fromPath("dgg/flutter/make_complaints_submit", new HashMap<>()));
        });

                //recycleView实例化
        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(this);
        adapter = new ManagerAdapter(new ArrayList<>());
        rvManager.setLayoutManager(layoutManagerTwo);
        rvManager.setAdapter(adapter);

        //footer
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_manager_footer, null);
        adapter.addFooterView(inflate);
        rlCall = inflate.findViewById(R.id.rl_call);

        //item按钮点击事件实现
        adapter.setOnManagerClickListener(new ManagerAdapter.OnManagerClickListener() {
            @Override
            public void onManagerClick() {
                //暂时还没跳转页面
            }
        });

        //item点击事件实现
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // Returns on an empty data list or a null entry; position indexes the adapter data
                // directly.
                if (data == null || data.size() <= 0){
                    return;
                }
                ManagerBean managerBean = (ManagerBean) data.get(position);
                if (managerBean == null){
                    return;
                }

                // The chat is opened with the entry's staff number, user-centre ID and the tapped
                // row position.
                LoginIM.logToChat(Manager.this, managerBean.getServiceStaffNo(),
                        managerBean.getServiceStaffUserCenterId(), position);
            }
        });

        //电话
        rlCall.setVisibility(View.GONE);
        rlCall.setOnClickListener(v -> {
            call();
        });

        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A request is sent only when a user is stored and its xdyCustomerId is non-empty.
            if (DggUserHelper.getInstance().getUserInfo() != null){
                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                if (!TextUtils.isEmpty(userInfo.xdyCustomerId)){
                    mPresenter.getManagerList(userInfo.xdyCustomerId);
                }
            }
            // The view goes back to the content state right away, before any response, so an
            // earlier error page is replaced.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        });

        //默认刷新
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dggAlertDialog = null;
    }

    /**
     * 拨打电话
     */
    private void call(){
        // A new dialog is built on each call. The positive button dials through PhoneUtil and then
        // dismisses it, and the negative button only dismisses it.
        dggAlertDialog = new DggAlertDialog.Builder(this).setMessage("是否拨打123456？").setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
            @Override
            public void onPositive() {
                PhoneUtil.call(Manager.this, "123456");
                dggAlertDialog.dismiss();
            }

            @Override
            public void onNegative() {
                dggAlertDialog.dismiss();
            }
        }).build();
        dggAlertDialog.show();
    }

    //异常页面
    private void errorPage(String errorMessage){
        // Ends the running refresh before the error page is shown. The retry listener switches
        // back to content and runs autoRefresh, which starts the refresh flow again.
        refreshLayout.finish();
        ErrorPageHelper.setError(multiStateView, errorMessage,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onManagerListSuc(List<ManagerBean> managerBeans) {
        // Switches to content first. Null and empty lists are treated alike: the adapter is
        // emptied and given ErrorPageHelper's empty view. Otherwise the adapter data is replaced.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        //空页面
        if (managerBeans == null || managerBeans.isEmpty()){
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
            rlCall.setVisibility(View.GONE);
        }else {
            adapter.replaceData(managerBeans);
            rlCall.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoading(){

    }

    @Override
    public void onError(String errorMessage) {
        // A toast is shown in addition to the error page; onCustomerCallBackFail below shows only
        // the page, using the message from the response.
        showErrorToast(errorMessage);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(errorMessage);
    }

    @Override
    public void onComplete() {
        // Stops the refresh animation; errorPage also calls finish, so the animation ends on
        // either path.
        refreshLayout.finish();
    }

    /**
     * 客户回调失败
     */
    @Override
    public void onCustomerCallBackFail(BaseData<List<ManagerBean>> managerBeanBaseData) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(managerBeanBaseData.getMessage());
    }
}
