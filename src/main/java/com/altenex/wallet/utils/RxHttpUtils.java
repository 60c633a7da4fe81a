/*
 * Sets up the shared RxHttp client with the base URL and an OkHttpClient from OkHttpConfig. That
 * client sends headers built by a listener: request time, client and device identity, app version,
 * city code and user credentials. Caching is off, the read, write and connect timeouts are 20
 * seconds each, and debug logging follows the app's debuggable flag.
 */
package com.altenex.wallet.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.altenex.library.config.OkHttpConfig;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interfaces.BuildHeadersListener;
import com.altenex.library.utils.DataUtils;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.wallet.net.ConstantUrl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 类名称：RxHttpUtils<p>
 * 类描述：初始化rxhttp<p>
 */
public class RxHttpUtils {
    public static void init(Application application) {
        // init must run with the Application before any request, because it sets both the base URL
        // and the client.
        com.altenex.library.RxHttpUtils.getInstance().init(application)
                .config()
                .setBaseUrl(ConstantUrl.BASE_URL)
                .setOkClient(createOkHttp(application));
    }

    private static OkHttpClient createOkHttp(Application application) {

        // Each time buildHeaders is called it builds a new map and reads the clock, city and
        // logged-in user at that moment.
        return new OkHttpConfig.Builder(application).setHeaders(new BuildHeadersListener() {

            //设置头信息
            @Override
            public Map<String, String> buildHeaders() {
                String year = DataUtils.getYear();
                String month = DataUtils.getMonth();
                String day = DataUtils.getDay();
                String hour = DataUtils.getHour();
                String min = DataUtils.getMin();
                String second = DataUtils.getSecond();
                // The request time is the six parts joined as year, month, day, "T", hour, minute,
                // second, then "D".
                String requestTime = year
                        + month + day + "T" + hour + min + second + "D";
                HashMap<String, String> mHeaders = new HashMap<>();
                mHeaders.put("X-Req-Date", requestTime);
                mHeaders.put("X-Req-Client", "ANDROID");
                mHeaders.put("versionNumber", String.valueOf(DeviceUtil.getVersionCode(application)));
                mHeaders.put("sysCode", "dggapp");
                mHeaders.put("X-Device-Type", DeviceUtil.getManufacturer() + DeviceUtil.getDeviceMode());//设备型号
                mHeaders.put("X-Device-Code", DeviceUtil.getImei(application,"10000000000000"));
                mHeaders.put("replaceEmoji","true");
                mHeaders.put("xdy-origin", "app");//app名称
                //城市编码
                String cityCode = CityHelper.getInstance().getCityCode();
                // X-Req-Area is set here only when a non-empty city code exists.
                if (!TextUtils.isEmpty(cityCode)) {
                    mHeaders.put("X-Req-Area", cityCode);
                }
                //用户信息userInfo
                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                if (userInfo != null) {
                    //用户信息userInfo
                    if (!TextUtils.isEmpty(userInfo.userCenterUserId)) {
                        mHeaders.put("X-Req-UserId", userInfo.userCenterUserId);
                        mHeaders.put("X-User-Token", userInfo.xdyUserId);
                    }
                    // 用户凭证token
                    if (!TextUtils.isEmpty(userInfo.token)) {
                        mHeaders.put("X-Auth-Token", userInfo.token);
                    }
                }
                mHeaders.put("xdy-origin", "app");//app名称
                // With no city code, X-Req-Area falls back to "COMPANY_CD", so this header is
                // always present.
                if (!mHeaders.containsKey("X-Req-Area")) {
                    mHeaders.put("X-Req-Area", "COMPANY_CD");
                }
                return mHeaders;
            }
        })
                .setCache(false)//设置缓存，默认缓存在应用包下面
                .setHasNetCacheTime(0)//设置有网的缓存将缓存到期时间，为0则表示每次都请求网络。
                .setReadTimeout(20)//设置影响读取超时（以秒为单位）
                .setWriteTimeout(20)//设置影响写入超时（以秒为单位）
                .setConnectTimeout(20)//设置影响连接超时（以秒为单位）
                .setDebug((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)//是否开启调试,如果开启，所有http请求信息均会在logcat显示
                .build();
    }
}
