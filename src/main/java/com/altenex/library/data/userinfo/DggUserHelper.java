/*
 * Keeps the logged-in user's UserInfo in one shared instance, caching it in memory and persisting
 * it as JSON through DggSpHelper with Gson. getUserInfo parses the stored JSON on first access.
 * setUserInfo updates the cache and the stored JSON together. Each single-field setter loads the
 * stored user, changes one field and saves it back through setUserInfo. clearUserInfo drops the
 * cache and overwrites the stored JSON, and isLogin counts a user as logged in only when a
 * non-empty token can be read.
 */
package com.altenex.library.data.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

public class DggUserHelper {
    private UserInfo user;
    private static DggUserHelper instance;

    private Gson mGson = new Gson();

    private DggUserHelper() {
    }


    public synchronized static DggUserHelper getInstance() {
        if (instance == null) {
            instance = new DggUserHelper();
        }

        return instance;
    }

    public UserInfo getUserInfo() {
        if (user == null) {
            user = mGson.fromJson(DggSpHelper.getUserInfoJson(), UserInfo.class);
            // When nothing parses, a new empty UserInfo is returned each time without being
            // cached, so the next call reads preferences again.
            if (user == null) {
                return new UserInfo();
            }
        }
        return user;
    }

    public String getUserInfoJson() {
        return DggSpHelper.getUserInfoJson();
    }

    public synchronized void setUserInfo(UserInfo user) {
        // A null user is ignored, which leaves both the cache and the stored JSON unchanged.
        if (user != null) {
            this.user = user;
            DggSpHelper.setUserInfoJson(mGson.toJson(user));
        }
    }

    private UserInfo loadStoredUser() {
        UserInfo stored = mGson.fromJson(DggSpHelper.getUserInfoJson(), UserInfo.class);
        return stored != null ? stored : new UserInfo();
    }

    public void setHeadFileUrl(String headFileUrl) {
        // Each field setter reloads from preferences, not the cached user, so unsaved in-memory
        // changes are overwritten. With no stored user an empty UserInfo is used instead.
        UserInfo user = loadStoredUser();
        user.headFileUrl = headFileUrl;
        setUserInfo(user);
    }

    public void setPhoneNumber(String phoneNumber) {
        UserInfo user = loadStoredUser();
        user.phone = phoneNumber;
        setUserInfo(user);
    }

    public void setXdyCustomerId(String xdyCustomerId) {
        UserInfo user = loadStoredUser();
        user.xdyCustomerId = xdyCustomerId;
        setUserInfo(user);
    }

    public void setXdyNickName(String xdyNickName) {
        UserInfo user = loadStoredUser();
        user.xdyNickName = xdyNickName;
        setUserInfo(user);
    }

    public void setNickName(String nickName) {
        UserInfo user = loadStoredUser();
        // Null is stored as an empty string, so the nick name is never null after this setter
        // runs.
        if (nickName == null) {
            user.nickName = "";
        } else {
            user.nickName = nickName;
        }
        setUserInfo(user);
    }

    public void setXDYUserId(String userid) {
        UserInfo user = loadStoredUser();
        user.xdyUserId = userid;
        setUserInfo(user);
    }

    public void setIBossUserCentreId(String userid) {
        UserInfo user = loadStoredUser();
        user.iBosssUserCentreId = userid;
        setUserInfo(user);
    }

    public void setIsBusiness(String isbusiness) {
        UserInfo user = loadStoredUser();
        user.isBusiness = isbusiness;
        setUserInfo(user);
    }

    public void clearUserInfo(Context context) {
        this.user = null;
        DggSpHelper.setUserInfoJson("");
    }

    /**
     * Returns false when no user is stored, because the fallback UserInfo has a null token.
     */
    public static boolean isLogin() {
        return (DggUserHelper.getInstance().getUserInfo() != null && !TextUtils.isEmpty(DggUserHelper.getInstance().getUserInfo().token));

    }
}
