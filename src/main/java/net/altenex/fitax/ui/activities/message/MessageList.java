/*
 * Shows a list of messages that the presenter loads into a RecyclerView and refreshes through the
 * pull-to-refresh layout. The intent extras "code" and "title" are read first: the code goes to
 * the presenter and the title goes to the title bar and the click analytics. initView sets up the
 * adapter, hands the refresh layout to the presenter and starts a refresh. The presenter then
 * reports back through the MessageView callbacks, which fill or empty the list, add an end footer,
 * or switch the MultiStateView to an error page whose retry refreshes again. Tapping a message or
 * its link builds a JsBean and hands it to DggRoute.
 */
package net.altenex.fitax.ui.activities.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.MessageListAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MessageBean;
import net.altenex.fitax.bean.UrlBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.api.ElectronicContractApi;
import net.altenex.fitax.presenter.MessagePresenter;
import net.altenex.fitax.uitls.DomainNameUtils;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.view.MessageView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :      消息列表
 */
@Route(path = RoutePath.PATH_MESSAGE_LIST)
public class MessageList extends DggMVPBaseActivity<MessageView, MessagePresenter> implements MessageView {

    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_state)
    MultiStateView multiState;
    /**
     * Starts with an empty list and is replaced on each successful load; onDestroy sets it to
     * null, which is why the footer callback checks it.
     */
    private MessageListAdapter adapter;
    /**
     * Stays null when the extra is absent and is only passed to the presenter when non-empty.
     */
    private String code;
    /**
     * An empty or missing title falls back to the order_message string in getTitleName.
     */
    private String title;

    /**
     * The retry forces a refresh and shows the content view at once, without waiting for the
     * reload to answer; the code decides what ErrorPageHelper shows.
     */
    private void errorPage(String code) {
        ErrorPageHelper.setError(multiState, code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }

    /**
     * Same retry as the coded variant, used for network failures where there is no code.
     */
    private void errorPage() {
        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }


    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        // With no intent, both fields stay null and the defaults apply.
        if (intent != null) {
            code = intent.getStringExtra("code");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected String getTitleName() {
        ARouter.getInstance().inject(this);
        // For example, a null or "" title shows the order_message string, while "System" shows
        // "System".
        return TextUtils.isEmpty(title) ? getString(R.string.order_message) : title;
    }

    @Override
    protected void initView() {
        super.initView();
        // When no code was passed, the presenter keeps whatever code it already has.
        if (!TextUtils.isEmpty(code)) {
            mPresenter.setCode(code);
        }
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(title)) {
            dtb.getTvTitleBarName().setText(title);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh empty list is used so the adapter has data to render before the first load
        // arrives.
        adapter = new MessageListAdapter(new ArrayList<MessageBean>());
        rvMessageList.setLayoutManager(layoutManager);
        rvMessageList.setAdapter(adapter);
        // The presenter gets the refresh layout plus a callback that strips the adapter's footers,
        // such as the one added by setOnFooter.
        mPresenter.bindingLayout(refreshLayout, () -> {
            if (adapter != null) {
                adapter.removeAllFooterView();
            }
        });
        // The first page loads as a refresh, like the error page's retry.
        refreshLayout.autoRefresh();
        adapter.setOnMessageClickListener(new MessageListAdapter.OnMessageClickListener() {
            @Override
            public void onClick(View view, MessageBean object) {
                //消息跳转至原生跳转协议
                JsBean jsBean = new JsBean();
                // Messages without content do nothing when tapped.
                if (object.getMessageContent() != null) {
                    // Switches the domain used for ElectronicContractApi to the message's sysCode
                    // before routing.
                    DomainNameUtils.changDomainName(ElectronicContractApi.class.getSimpleName(), object.getMessageContent().getSysCode());
                    jsBean.setAndroidRoute(object.getMessageContent().getAndroidRoute());
                    // The content's own params object is filled in place; sysCode and fromSysCode
                    // overwrite it only when they are non-empty.
                    AndroidParamsBean androidParamsBean = object.getMessageContent().getAndroidParams();
                    if (!TextUtils.isEmpty(object.getMessageContent().getSysCode())) {
                        androidParamsBean.setSysCode(object.getMessageContent().getSysCode());
                    }
                    if (!TextUtils.isEmpty(object.getMessageContent().getFromSysCode())) {
                        androidParamsBean.setFromSysCode(object.getMessageContent().getFromSysCode());
                    }
                    jsBean.setAndroidParams(androidParamsBean);
                    DggRoute.build(MessageList.this, jsBean);
                    // The analytics event is only sent when the screen was opened with a title.
                    if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(title)) {
                        new MobClickAgentManager().mobMessageClickEventAgent(getContext(), title,
                                object.getId(), object.getMessageContent().getContent());
                    }
                }
            }

            // Link taps route with the UrlBean's route and params unchanged.
            @Override
            public void onComment(View view, UrlBean object) {
                //消息跳转至原生跳转协议
                JsBean jsBean = new JsBean();
                jsBean.setAndroidRoute(object.getAndroidRoute());
                jsBean.setAndroidParams(object.getAndroidParams());
                DggRoute.build(MessageList.this, jsBean);
            }
        });
    }

    @Override
    public void refreshDate(List<MessageBean> obj) {
        // The content view is set before the data is replaced so a prior error page is hidden.
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Replaces the whole list rather than appending to it.
        adapter.replaceData(obj);
    }

    @Override
    public void loadMoreNoDate() {

    }

    @Override
    public void loadEmptyPage() {
        //加载空页面
        adapter.clearData();
        // The list is cleared first so that the empty view is what shows.
        adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
    }

    @Override
    public void setOnFooter() {
        // Load-more is turned off and the layout_no_more footer marks the end of the list.
        refreshLayout.setEnableLoadMore(false);
        adapter.setFooterView(View.inflate(this, R.layout.layout_no_more, null));
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onComplete() {
        // Guards against the refresh layout not being bound when the callback arrives.
        if (refreshLayout != null) {
            refreshLayout.finish();
        }
        // A REFRESH_MESSAGE_LIST event goes out after every completed load, success or failure.
        EventBus.getDefault().post(new Event(EventType.REFRESH_MESSAGE_LIST));
    }

    @Override
    public void onError(String msg) {
        showErrorToast(msg);
        // The error page is shown; errorPage then binds its retry action.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(msg);
    }

    @Override
    public void onNetWorkFailed(String msg) {
        // Network failures use the error page without a code.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage();
    }

    @Override
    public void onMessageListCallBackFail(String code) {
        // Also dismisses any progress dialog still showing from the failed request.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(code);
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Drops the adapter after the base teardown.
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
    }
}
