package net.altenex.fitax.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.dggim.DggIM;
import com.altenex.dggim.RecentContactObserver;
import com.altenex.dggim.RequestCallback;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.utils.LogUtils;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.MessageClassifyAdapter;
import net.altenex.fitax.adapter.MyMessageListAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.MessageClassifyBean;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.presenter.MessageClassifyPresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.SettingUtils;
import net.altenex.fitax.view.MessageClassifyView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends DggMVPBaseFragment<MessageClassifyView, MessageClassifyPresenter> implements MessageClassifyView {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.multi_state)
    MultiStateView multiState;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.statusBarView)
    View statusBarView;
    private MessageClassifyAdapter adapter;
    private MyMessageListAdapter myMessageListAdapter;
    private String userId = null;

    private int size = 0;

    public void setOnReadNum(List<RecentContact> contactList) {
        num = 0;
        for (RecentContact bean : contactList) {
            if (bean.getIsSpeak() > 0) {
                num += bean.getUnReadNum();
            }
        }
        Log.d("num", "数量:" + num);
        mPresenter.onReadNum(num, userId, false);
    }

    private List<RecentContact> list = new ArrayList<>();
    private RecentContactObserver recentContactObserver = new RecentContactObserver() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (myMessageListAdapter == null || recentContact == null) {
                return;
            }
            LogUtils.i("=========>" + recentContact.getUnReadNum());
            List<RecentContact> data = myMessageListAdapter.getData();
            if (data != null) {
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (recentContact.getId() == data.get(i).getId()) {
                            data.remove(i);
                            break;
                        }
                    }
                    data.add(0, recentContact);
                    myMessageListAdapter.replaceData(data);
                } else {
                    list.clear();
                    list.add(recentContact);
                    myMessageListAdapter.replaceData(list);
                }

            }

        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.LOGIN_SUCCESS) {
            LoginIM.loginIm();
            refreshLayout.autoRefresh();
            if (null != getContext()) {
                userId = DggUserHelper.getInstance().getUserInfo().userCenterUserId;
                JPushInterface.setAlias(getContext(), 1, userId);
            }

            LogUitls.logI("dgg123", "111111111111");
        } else if (event.getType() == EventType.REFRESH_MESSAGE_LIST) {
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (!TextUtils.isEmpty(userId)) {
                mPresenter.onReadNum(num, userId, true);
            }
            if (null != getContext()) {
                userId = DggUserHelper.getInstance().getUserInfo().userCenterUserId;
                JPushInterface.setAlias(getContext(), 1, userId);
            }
            isShow = false;
            refreshLayout.autoRefresh();
            refreshLayout.setEnableRefresh(true);

        }
    }

    private void hasMessagePermissions() {
        rlNotice.setVisibility(SettingUtils.isNotificationEnabled(getContext()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示异常界面
     */
    private void errorPage(String emptyStr) {

        ErrorPageHelper.setError(multiState, emptyStr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
                refreshLayout.setEnableRefresh(true);
                if ((adapter != null && adapter.getData().size() > 0) || (myMessageListAdapter != null && myMessageListAdapter.getData().size() > 0)) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }
        });
    }

    /**
     * 显示异常界面
     */
    private void errorPage() {

        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });

    }

    int num = 0;

    @Override
    public void onResume() {
        super.onResume();
        hasMessagePermissions();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getmBaseQdsActivity());
        rvMessageList.setLayoutManager(layoutManager1);
        myMessageListAdapter = new MyMessageListAdapter(R.layout.layout_item_message_list);
        rvMessageList.setAdapter(myMessageListAdapter);
        myMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        if (null != DggUserHelper.getInstance().getUserInfo()) {
            userId = DggUserHelper.getInstance().getUserInfo().userCenterUserId;
            if (null != getContext()) {
                JPushInterface.setAlias(getContext(), 1, userId);
            }
        }

        LogUitls.logE("userId", "userId:" + userId);
        hasMessagePermissions();
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        int statusHeight = DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBarView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refreshLayout.setEnableLoadMore(false);
        adapter = new MessageClassifyAdapter(new ArrayList<MessageClassifyBean>());
        rvMessage.setLayoutManager(layoutManager);
        rvMessage.setAdapter(adapter);
        rlNotice.setOnClickListener(view -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            SettingUtils.requestNotify(getContext());
        });
        ivClose.setOnClickListener(view -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            rlNotice.setVisibility(View.GONE);
        });

        adapter.setOnClassifyItemListener(new MessageClassifyAdapter.OnClassifyItemListener() {
            @Override
            public void onClick(View view, MessageClassifyBean messageClassifyBean) {

                ARouter.getInstance()
                        .build("/dgg/android/MessageList")
                        .withString("code", messageClassifyBean.getCode())
                        .withString("title", messageClassifyBean.getCodeName())
                        .navigation();


            }
        });
        rlRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                isShow = true;
                mPresenter.onReadAll(userId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(userId)) {
                    mPresenter.getDataClassify(userId);
                    LogUitls.logI("dgg123", "2222222222222");
                    getChatListData();
                }
            }
        });
        if (DggUserHelper.isLogin()) {
            isShow = false;
            mPresenter.onReadNum(num, userId, true);
        }

        myMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecentContact> data = myMessageListAdapter.getData();
                if (data != null && data.size() > 0) {

                    RecentContact recentContact = data.get(position);
                    if (recentContact != null) {
                        recentContact.setUnReadNum(0);
                        adapter.notifyItemChanged(position);
                        DggIM.readHistoryMessage(recentContact.getGroupId(), recentContact.getLastTime(), new RequestCallback<String>() {
                            @Override
                            public void onSuccess(String o) {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        String receiveName = recentContact.getReceiveName();
                        String nickName = recentContact.getNickName();
                        String userName = receiveName;
                        if (!android.text.TextUtils.isEmpty(nickName)) {
                            userName = nickName;
                        } else {
                            if (!android.text.TextUtils.isEmpty(receiveName)) {
                                userName = receiveName;
                            } else {
                                userName = "未知";
                            }
                        }
                        LogUtils.i("======>" + userName);
                        ARouter.getInstance()
                                .build("/dgg/android/chat")
                                .withString("userid", recentContact.getReceiveId())
                                .withString("username", userName)
                                .withString("groupId", recentContact.getGroupId())
                                .withInt("position", position)
                                .navigation();
                    }
                }
            }
        });
        DggIM.observeRecentContact(recentContactObserver, true);
        LogUitls.logI("dgg123", "333333333333333");
        getChatListData();
        mPresenter.getDataClassify(userId);
    }

    private void getChatListData() {

        if (DggUserHelper.isLogin()) {
            DggIM.queryRecentContacts(new RequestCallback<List<RecentContact>>() {
                @Override
                public void onSuccess(List<RecentContact> contacts) {

                    if (contacts != null && contacts.size() > 0) {
                        LogUtils.i("////////////////" + contacts.get(0).getUnReadNum());
                        // newest message first
                        Comparator<RecentContact> newestFirstComparator = new Comparator<RecentContact>() {
                            @Override
                            public int compare(RecentContact o1, RecentContact o2) {
                                if (o1.getLastMsgTime() < o2.getLastMsgTime()) {
                                    return 1;
                                } else if (o1.getLastMsgTime() > o2.getLastMsgTime()) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        };
                        Collections.sort(contacts, newestFirstComparator);
                        setOnReadNum(contacts);
                        myMessageListAdapter.replaceData(contacts);
                    } else {
                        LogUtils.i("////////////////-------->");

                    }

                }

                @Override
                public void onError(int code, String errorMsg) {
                    LogUtils.i(errorMsg + "////////////////");
                }
            });
        }
    }

    private boolean isShow = false;

    @Override
    public void onLoading() {
    }

    @Override
    public void onComplete() {
        refreshLayout.finish();
    }

    @Override
    public void onMessageClassifyFail(String mss) {
        refreshLayout.finish();

        showToast(mss);
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage(mss);
        }
    }

    @Override
    public void onReadAll(BaseData<String> stringBaseData) {
        List<RecentContact> data = myMessageListAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {

                RecentContact recentContact = data.get(i);
                DggIM.readHistoryMessage(recentContact.getGroupId(), recentContact.getLastTime(), new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        recentContact.setUnReadNum(0);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }
        LogUitls.logI("dgg123", "4444444444444444444");
        getChatListData();
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.onReadNum(0, userId, true);
        }
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getDataClassify(userId);
        }
    }

    @Override
    public void onReadNumComplete() {
    }

    @Override
    public void isReadAll(boolean isReadAll) {
        if (!isReadAll) {
            if (isShow) {
                showToast("暂无未读消息");
                isShow = false;
            }
            refreshLayout.autoRefresh();
        }
        EventBus.getDefault().post(new Event(EventType.REFRESH_MESSAGE_NUMBER_NO));
    }

    @Override
    public void onNetWorkFailed(String msg) {
        refreshLayout.finish();
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage(msg);
        }

    }

    @Override
    public void unReadNum(String data) {
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, data));
    }

    @Override
    public void onMessageFail(String errorMsg) {
        refreshLayout.finish();
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage(errorMsg);

        }
    }

    @Override
    public void onMessageClassifyBeanList(List<MessageClassifyBean> baseData) {

        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        refreshLayout.finish();
        if (null == baseData) {
            adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
            adapter.replaceData(new ArrayList<MessageClassifyBean>());
        } else {
            if (baseData.isEmpty()) {
                adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
                adapter.replaceData(new ArrayList<MessageClassifyBean>());

            } else {
                adapter.replaceData(baseData);
            }
        }
    }

    @Override
    public void onGetMessageError(String errorMsg) {

        List<MessageClassifyBean> data = adapter.getData();
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage(errorMsg);

        }
        refreshLayout.finish();
    }

    @Override
    public void onCallBackFail(BaseData<List<MessageClassifyBean>> listBaseData) {
        refreshLayout.finish();
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage(listBaseData.getMessage());

        }
    }

    @Override
    public void onCallEorrBackFail(BaseData<String> stringBaseData) {
        if (adapter != null && adapter.getData().size() == 0 && myMessageListAdapter != null && myMessageListAdapter.getData().size() == 0) {

            errorPage(stringBaseData.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DggIM.observeRecentContact(recentContactObserver, false);
    }
}
