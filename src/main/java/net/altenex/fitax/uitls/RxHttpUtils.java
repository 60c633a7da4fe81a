/*
 * Sets up the app's shared HTTP stack. init registers the app's URL set with RxUrlManager, then
 * initializes the library's RxHttpUtils with the login base URL and the OkHttpClient from
 * createOkHttp. That client adds common headers built by a listener and a LoginOutInterceptor. It
 * also turns caching off and logs fully only in debug builds.
 */
package net.altenex.fitax.uitls;

import android.app.Application;
import android.text.TextUtils;

import com.altenex.library.config.OkHttpConfig;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interfaces.BuildHeadersListener;
import com.altenex.library.manage.RxUrlManager;
import com.altenex.library.utils.DataUtils;
import com.altenex.library.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.BuildConfig;
import net.altenex.fitax.net.AppUrlConfig;
import net.altenex.fitax.net.ConstantUrl;
import net.altenex.fitax.ui.fitax.data.intercept.LoginOutInterceptor;

import okhttp3.OkHttpClient;

public class RxHttpUtils {
    public static void init(final Application application) {
        RxUrlManager.getInstance().setMultipleUrl(AppUrlConfig.getAllUrl());

        // This class shares its simple name with the library class, so the library class is called
        // by its full name.
        com.altenex.library.RxHttpUtils.getInstance().init(application)
                .config()
                .setBaseUrl(ConstantUrl.BASE_URL_LOGIN)
                .setOkClient(createOkHttp(application));
    }


    /**
     * The read, write and connect timeouts and the per-host request limit are all set to 20, and
     * the net cache time to 0 alongside caching turned off.
     */
    private static OkHttpClient createOkHttp(final Application application) {
        // 初始化OKHTTP过程
        okhttp3.OkHttpClient okHttpClient = new OkHttpConfig.Builder(application)
                .setHeaders(new BuildHeadersListener() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        // 传递公共Header参数
                        String year = DataUtils.getYear();
                        String month = DataUtils.getMonth();
                        String day = DataUtils.getDay();
                        String hour = DataUtils.getHour();
                        String min = DataUtils.getMin();
                        String second = DataUtils.getSecond();
                        // X-Req-Date joins the date parts and then the time parts with no
                        // separators, with a T between the two groups and a trailing D.
                        String mXReqDate = year + month + day + "T" + hour + min + second + "D";
                        Map<String, String> headers = new HashMap<>();
                        headers.put("X-Req-Date", mXReqDate);
                        headers.put("X-Req-Client", "ANDROID");
                        headers.put("version", String.valueOf(DeviceUtil.getVerName(application)));
                        headers.put("VersionCode", String.valueOf(DeviceUtil.getVersionCode(application)));
                        headers.put("sysCode", "dggapp");
                        headers.put("X-Device-Type", DeviceUtil.getManufacturer() + DeviceUtil.getDeviceMode());
                        headers.put("X-Device-Code", DeviceUtil.getImei(application, "10000000000000"));
                        headers.put("replaceEmoji", "true");
                        headers.put("xdy-origin", "app");

                        //添加城市
                        String mCityCode = CityHelper.getInstance().getCityCode();
                        if (!TextUtils.isEmpty(mCityCode)) {
                            headers.put("X-Req-Area", mCityCode);
                        }

                        UserInfo mUserInfo = DggUserHelper.getInstance().getUserInfo();
                        if (mUserInfo != null) {
                            // X-Req-UserId and X-User-Token are sent only when userCenterUserId is
                            // non-empty. X-User-Token carries xdyUserId, which is not itself
                            // checked, and X-Auth-Token depends only on the token.
                            if (!TextUtils.isEmpty(mUserInfo.userCenterUserId)) {
                                headers.put("X-Req-UserId", mUserInfo.userCenterUserId);
                                headers.put("X-User-Token", mUserInfo.xdyUserId);
                            }
                            if (!TextUtils.isEmpty(mUserInfo.token)) {
                                headers.put("X-Auth-Token", mUserInfo.token);
                            }
                        }


                        return headers;
                    }
                })
                .setAddInterceptor(new LoginOutInterceptor())
                .setCache(false)
                .setHasNetCacheTime(0)
                .setReadTimeout(20)
                .setWriteTimeout(20)
                .setConnectTimeout(20)
                .setMaxRequestsPerHost(20)
                .setDebug(BuildConfig.DEBUG)//是否打印所有日志
                .build();

        return okHttpClient;
    }

}
