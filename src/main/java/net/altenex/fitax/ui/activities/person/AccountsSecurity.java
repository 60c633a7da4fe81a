/*
 * Shows account security: a masked phone number, whether a password is set, whether WeChat is
 * bound, and an iBoss row shown only when no employee number is cached. initView, and each later
 * onResume, sets the loading state and asks the presenter for bind info. onBindInfo stores the
 * returned BindInfoBean, which the password and WeChat rows then read. WeChat binding starts with
 * LoginHelper.wxBinding and returns as a GET_WECHAT_CODE_SUCESS_ EventBus event that calls the
 * presenter's bindData. Bind and unbind successes reload the bind info. The activity stays
 * registered on EventBus from onCreate to onDestroy.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.BindInfoBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.datecache.HomeDataCache;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.AccountsSecurityPresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.view.AccountsSecurityView;
import net.altenex.fitax.widgets.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 账号安全
 */
@Route(path = RoutePath.PATH_ACCOUNTS_SECURITY)
public class AccountsSecurity extends DggMVPBaseActivity<AccountsSecurityView, AccountsSecurityPresenter> implements AccountsSecurityView {

    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.one_arrow)
    ImageView oneArrow;
    @BindView(R.id.two_arrow)
    ImageView twoArrow;
    @BindView(R.id.three_arrow)
    ImageView threeArrow;
    @BindView(R.id.four_arrow)
    ImageView fourArrow;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_setting_password)
    TextView tvSettingPassword;
    @BindView(R.id.tv_setting_wechat)
    TextView tvSettingWechat;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_setting_password)
    RelativeLayout rlSettingPassword;
    @BindView(R.id.rl_wechat_account)
    RelativeLayout rlWechatAccount;
    @BindView(R.id.rl_alipay_account)
    RelativeLayout rlAlipayAccount;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_iBoss_account)
    RelativeLayout rliBossAccount;
    @BindView(R.id.multi_state)
    MultiStateView multiState;

    /**
     * Skips the reload on the first onResume, because initView has already requested the data.
     */
    private boolean isFirst = true;
    private DggAlertDialog dggAlertDialog;
    /**
     * Set from the bind info or from the WeChat event, and passed to unBindData by both dialogs.
     */
    private String weChatId;
    /**
     * Null until the first non-null onBindInfo; the taps treat null as "no password, not bound".
     */
    private BindInfoBean data;
    /**
     * Assigned in onCreate, so it refers to the most recently created screen.
     */
    public static AccountsSecurity instance;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_setting_iBoss)
    TextView tv_setting_iBoss;


    /**
     * The retry re-requests the bind info and shows loading until onBindInfo or a failure answers.
     */
    private void errorPage(String code) {
        ErrorPageHelper.setError(multiState, code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getAccountsSecurity();
                multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Coming back from a page such as change phone or set password reloads both the local
            // user info and the bind info.
            multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
            refreshData();
            mPresenter.getAccountsSecurity();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accounts_security;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        instance = this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // GET_WECHAT_CODE_SUCESS_ carries a WeChat id to bind and REFRESH_USER_DATA asks for the
        // local user info to be redrawn.
        if (event.getType() == EventType.GET_WECHAT_CODE_SUCESS_) {
            mPresenter.bindData(event.getMessage());
            // The id is stored after the bind request goes out, so a later bind-failure dialog
            // unbinds this same id.
            weChatId = event.getMessage();
        } else if (event.getType() == EventType.REFRESH_USER_DATA) {
            refreshData();
        }
    }


    @Override
    protected String getTitleName() {
        return getString(R.string.account_security);
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading state is set before the request and replaced when onBindInfo or a failure
        // callback answers.
        multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
        refreshData();
        mPresenter.getAccountsSecurity();
    }

    /**
     * 刷新用户信息
     */
    private void refreshData() {
        //这个是iboss绑定处
        rliBossAccount.setVisibility(!StringUtil.isNullOrEmpty(HomeDataCache.getTokenEmpNo()) ? View.GONE : View.VISIBLE);
        // The phone number is shown masked; an empty phone shows blank, and a null user leaves the
        // text as it is.
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            tvPhone.setText(TextUtils.isEmpty(userInfo.phone) ? "" : StringUtils.mobileEncrypt(userInfo.phone));
        }
    }

    @OnClick({R.id.rl_phone, R.id.rl_setting_password, R.id.rl_wechat_account, R.id.rl_iBoss_account, R.id.rl_alipay_account, R.id.rl_qq})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps on every row.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        //路由
        JsBean jsBean = new JsBean();
        // Every web row uses this route and only changes the URL.
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        switch (view.getId()) {
            case R.id.rl_phone:
                //更换手机号
                androidParamsBean.setUrlstr(DggConstant.CHANGE_PHONE);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(AccountsSecurity.this, jsBean);
                break;
            case R.id.rl_setting_password:
                //设置密码
                if (data != null && data.isPHONE_PWD()) {
                    //已经设置
                    androidParamsBean.setUrlstr(DggConstant.CHANGE_PASSWORD);
                    jsBean.setAndroidParams(androidParamsBean);
                } else {
                    //未设置
                    androidParamsBean.setUrlstr(DggConstant.SETTING_PASSWORD);
                    jsBean.setAndroidParams(androidParamsBean);
                }
                DggRoute.build(AccountsSecurity.this, jsBean);
                break;
            case R.id.rl_wechat_account:
                //微信账号
                bindingWeChat();
                break;
            case R.id.rl_iBoss_account:
                //IBoss绑定
                //绑定跳转
                Intent intent = new Intent(this, IBossBindNumberActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_alipay_account:
                //支付宝号
                break;
            case R.id.rl_qq:
                //qq
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
        if (dggAlertDialog != null) {
            dggAlertDialog = null;
        }
    }

    /**
     * 微信绑定
     */
    private void bindingWeChat() {
        // Starts WeChat binding when nothing is bound, and asks to confirm an unbind when an id is
        // known. If WECHAT is set but weChatId is empty, the tap does nothing.
        if (data == null || TextUtils.isEmpty(data.getWECHAT())) {
            LoginHelper.wxBinding(this);
        } else if (!TextUtils.isEmpty(weChatId)) {
            dggAlertDialog = new DggAlertDialog.Builder(this)
                    .setWidth(DensityUtil.dip2px(getContext(), 270.0F))
                    .setTitle("是否解绑")
                    .setMessage("解绑后无法使用该微信登录此账号？")
                    .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                        @Override
                        public void onPositive() {
                            dggAlertDialog.dismiss();
                            mPresenter.unBindData(weChatId);
                        }

                        @Override
                        public void onNegative() {
                            dggAlertDialog.dismiss();
                        }
                    })
                    .setIsSingleBtn(false)
                    .build();
            dggAlertDialog.show();
        }
    }

    @Override
    public void onBindInfo(BindInfoBean data) {
        // The content view is shown even for null data, and in that case the previous bind info is
        // kept.
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (data == null) {
            return;
        }
        this.data = data;
        // Example: isPHONE_PWD true shows "已设置"; an empty WECHAT shows "未绑定".
        tvSettingPassword.setText(data.isPHONE_PWD() ? "已设置" : "未设置");
        tvSettingWechat.setText(TextUtils.isEmpty(data.getWECHAT()) ? "未绑定" : "已绑定");
        tvTest.setText("data.getWECHAT()" + data.getWECHAT());
        weChatId = data.getWECHAT();
    }

    @Override
    public void onUnBindInfoSuc(String unBindingMessage) {
        // The success toast is skipped when the message is empty, but the reload still runs.
        if (!TextUtils.isEmpty(unBindingMessage)) {
            showSucToast(unBindingMessage);
        }
        //刷新界面
        mPresenter.getAccountsSecurity();
    }

    @Override
    public void onBindInfoSuc(String bindMessage) {
        // As with unbinding, the bind info is reloaded so that the WeChat label updates.
        if (!TextUtils.isEmpty(bindMessage)) {
            showSucToast(bindMessage);
        }
        //刷新界面
        mPresenter.getAccountsSecurity();
    }

    @Override
    public void onError(String errorMsg) {
        // Only shows a toast; the page state is left as it is.
        showErrorToast(errorMsg);
    }

    private void errorPage() {
        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getAccountsSecurity();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }

    @Override
    public void onLoadingData() {
    }

    @Override
    public void onComplete() {
        // Closes any progress dialog when a request ends; onLoadingData does nothing.
        dismissProgressDialog();
    }

    @Override
    public void onAccountsFail(String errorMsg) {
        // A failed load of the bind info replaces the page with a retryable error page.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(errorMsg);
    }

    @Override
    public void onCallBackFail(BaseData<BindInfoBean> data) {
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Uses the server's message as the error code passed to ErrorPageHelper.
        errorPage(data.getMessage());

    }


    @Override
    public void onBindCallFail(BaseData<BindInfoBean> entity) {
        // The single-button dialog's positive action calls unBindData with weChatId, which onEvent
        // set to the id that failed to bind.
        dggAlertDialog = new DggAlertDialog.Builder(this)
                .setWidth(DensityUtil.dip2px(getContext(), 270.0F))
                .setTitle("绑定失败")
                .setMessage(entity.getMessage())
                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                    @Override
                    public void onPositive() {
                        dggAlertDialog.dismiss();
                        mPresenter.unBindData(weChatId);
                    }

                    @Override
                    public void onNegative() {
                        dggAlertDialog.dismiss();
                    }
                })
                .setIsSingleBtn(true)
                .build();
        dggAlertDialog.show();
    }

    @Override
    public void onUnBindCallBackFail(BaseData<BindInfoBean> entity) {
        // An unbind failure only shows the server message, and the page keeps its current labels.
        showToast(entity.getMessage());
    }
}
