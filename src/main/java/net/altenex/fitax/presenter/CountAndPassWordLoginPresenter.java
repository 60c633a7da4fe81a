/*
 * Handles phone-and-password login and two follow-up lookups: an XDY user id by phone, and the
 * current user's profile. Each method sends one API request and reports the outcome to
 * CountAndPassWordLoginView through separate failure and success methods. None of the callbacks
 * check getView() for null, so the view must still be attached when a response arrives.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.uitls.DggBase64Digest;
import net.altenex.fitax.view.CountAndPassWordLoginView;

public class CountAndPassWordLoginPresenter extends BasePresenterImpl<CountAndPassWordLoginView> {
	/**
	 * 账号密码登录
	 *
	 * @param phoneNumber
	 */
	public void loginByCountAndPassWord(String phoneNumber,String passWord) {
		// The body is nested as accountChannel AUTH_PHONE_PWD plus a data map, and both the phone
		// and the password are passed through DggBase64Digest.encoder first.
		HashMap<String, Object> parameter = new HashMap<>();
		parameter.put("accountChannel","AUTH_PHONE_PWD");
		HashMap<String, Object> map=new HashMap<>();
		map.put("phone", DggBase64Digest.encoder(phoneNumber));
		map.put("password",DggBase64Digest.encoder(passWord));
		parameter.put("data",map);
		// The password login goes through the loginForPhoneVerification endpoint and is told apart
		// only by its accountChannel value.
		ApiHelper.getLoginApi().loginForPhoneVerification(parameter)
				.compose(Transformer.<BaseData<LoginBean>>switchSchedulers())//统一线程管理
				.subscribe(new DggCommonObserver<LoginBean>() {
					@Override
					protected void onError(String errorMsg) {
						// A transport error passes its message with null data, while a server-side
						// failure passes an empty message with the full response. The view can
						// tell the two cases apart by which argument is set.
						getView().loginByCountAndPassWordFailure(errorMsg,null);
					}
					@Override
					public void onCallBackFail(BaseData<LoginBean> data) {
						getView().loginByCountAndPassWordFailure("",data);
					}

					@Override
					protected void onSuccess(BaseData<LoginBean> data) {
						getView().loginByCountAndPassWordSuccess(data);
					}
				});
	}


	/**
	 * 根据手机号获取XDY用户ID
	 *
	 * @param phoneNumber
	 */
	public void getXDYUserId(String phoneNumber) {
		HashMap<String, Object> map = new HashMap<>();
		// Here the phone is sent as given, without the encoding used for login.
		map.put("phone", phoneNumber);
		ApiHelper.getLoginApi().getXDYUserId(map)
				.compose(Transformer.<BaseData<GetXDYUserId>>switchSchedulers())//统一线程管理
				.subscribe(new DggCommonObserver<GetXDYUserId>() {
					@Override
					protected void onError(String errorMsg) {
						getView().getXDYUserIdFailure(errorMsg);
					}
					@Override
					public void onCallBackFail(BaseData<GetXDYUserId> data) {
						getView().getXDYUserIdFailure(data.getMessage());
					}

					@Override
					protected void onSuccess(BaseData<GetXDYUserId> data) {
						// The phone number is passed back to the view along with the result.
						getView().getXDYUserIdSuccess(data,phoneNumber);
					}
				});
	}
	/**
	 * 获取个人信息
	 */
	public void getUserInfo(final String token) {
		// The token is not sent with this request. It is only handed to the view on success.
		ApiHelper.getLoginApi().getUserInfo()
				.compose(Transformer.<BaseData<GetUserInfo>>switchSchedulers())//统一线程管理
				.subscribe(new DggCommonObserver<GetUserInfo>() {
					@Override
					protected void onError(String errorMsg) {
						getView().getUserInfoFailure(errorMsg);
					}
					@Override
					public void onCallBackFail(BaseData<GetUserInfo> data) {
						getView().getUserInfoFailure(data.getMessage());
					}

					@Override
					protected void onSuccess(BaseData<GetUserInfo> data) {
						// A response whose code is not 200, or a null response, reaches no view
						// method at all.
						if(data!=null&&data.getCode()==200) {
							getView().getUserInfoSuccess(data.getData(), token);
						}
					}
				});
	}
}
