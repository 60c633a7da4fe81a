/*
 * Holds the ARouter path strings used for navigation, each built as "/dgg/android/" plus a page
 * name except PATH_MY_COUPON, together with the list of paths LoginInterceptorImpl stops. A path
 * here opens a page only if it equals that page's ARouter registration. The list starts empty and
 * grows only through addneedRegisterLoginUrl.
 */
package net.altenex.fitax.dgghelper.dggroute;

import java.util.ArrayList;

import net.altenex.fitax.net.ConstantUrl;

/**
 * 描述	      路由路径
 */
public final class RoutePath {

	/**
	 * Built from ConstantUrl.BASE_XDY rather than BASE_PATH.
	 */
	public static final String PATH_MY_COUPON = ConstantUrl.BASE_XDY+"my/coupon";//我的优惠券

	//通用路由地址规则  基础路径家都这里 使用方便确定
	private static final String BASE_PATH = "/dgg/android/";
	/**
	 * Static and mutable, shared by every caller; needRegisterLogin returns this same list, so an
	 * entry added later is seen by the interceptor.
	 */
	private static ArrayList<String> needRegisterLoginArr = new ArrayList<>();


	/**
	 * Equals the literal "/dgg/android/MainActivity" that DggRoute.buildStr opens before posting a
	 * tab event.
	 */
	public static final String MAIN_ACTIVITY=BASE_PATH+ "MainActivity";

	/**
	 * LoginUtil opens this page on login code 201, passing the token as the "token" extra.
	 */
	public static final String PATH_BINDING_PHONE_ACTIVITY = BASE_PATH + "BindingPhoneActivity";
	public static final String PATH_CAR_PAGE_ACTIVITY = BASE_PATH + "CarActivity";
	public static final String PATH_BOOK_PAGE_ACTIVITY = BASE_PATH + "BookPageActivity";
	public static final String  PATH_SINGLE_WEB = BASE_PATH+"SingleWeb";


	public static final String  PATH_MANAGER = BASE_PATH+"Manager";

	public static final String PATH_CHAT = BASE_PATH +"chat";

	public static final String PATH_LOADING = BASE_PATH +"loading";

	public static final String PATH_ELECTRONIC_CONTRACT = BASE_PATH +"ElectronicContract";

	public static final String PATH_MORE_ELECTRONIC_CONTRACT = BASE_PATH +"MoreElectronicContract";

	public static final String PATH_FINANCE = BASE_PATH +"FinanceMainActivity";

	public static final String  PATH_PERSONAL_SETTING = BASE_PATH+"Personal ";

	//消息中心列表
	public static final String PATH_MESSAGE_LIST = BASE_PATH +"MessageList";
	//消息设置
	public static final String PATH_MESSAGE_SETTING = BASE_PATH +"MessageSetting";

	//密码登录界面
	public static final String PATH_COUNT_AND_PASSWORD_LOGIN_ACTIVITY = BASE_PATH +"CountAndPassWordLoginActivity";
	//快速登录界面
	public static final String PATH_FAST_LOGIN = BASE_PATH +"FastLoginActivity";

	//找回密码界面
	public static final String PATH_FIND_PASS_WORD_ACTVITY = BASE_PATH +"FindPassWordActivity";
	//找回密码成功界面
	public static final String PATH_FIND_PASSWORD_SUCCEED_ACTIVITY = BASE_PATH +"FindPassWordSucceedActivity";

	//关于我们
	public static final String PATH_ABOUT_US = BASE_PATH +"AboutApp";

	//个人信息中心
	public static final String PATH_PERSONAL_INFROM = BASE_PATH +"PersonInfrom";

	//账户与安全
	public static final String PATH_ACCOUNTS_SECURITY = BASE_PATH + "AccountsSecurity";

	public static final String PATH_IM_MANAGER = BASE_PATH + "ImManager";


	//文件预览
	public static final String PATH_FILE_PREVIEW_WEB = BASE_PATH + "FilePreviewActivity";

	//FRAGMENT地址
	public static final String PATH_FRAGMENT_MAIN = BASE_PATH + "HomeFirstFragment";
	/**
	 * Fragment paths are handled by DggRoute.buildStr and LoginNavigationCallbackImpl through
	 * tab-switch Events (EventType.CHANGE_MAIN_*). Renaming them here alone breaks tab
	 * switching.
	 */
	public static final String PATH_FRAGMENT_CLASSIFY = BASE_PATH + "ClassifyFragment";
	public static final String PATH_FRAGMENT_TOOLS = BASE_PATH + "ToolsFragment";
	/**
	 * 获取拦截登录的路由路径
	 */
	public static ArrayList needRegisterLogin() {
		// Returns the live list, raw-typed, not a copy.
		return needRegisterLoginArr;
	}


	/**
	 * Each call appends BASE_PATH again; ArrayList keeps duplicates, so calling twice stores
	 * "/dgg/android/" twice.
	 */
	public static void addneedRegisterLoginUrl() {
		//通过根路由地址拦截
		needRegisterLoginArr.add(BASE_PATH);
	}
}
