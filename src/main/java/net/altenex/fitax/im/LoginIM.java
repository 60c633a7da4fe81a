/*
 * Static helpers around DggIM for the signed-in user: logging in with the user-centre id and
 * token, pushing a nickname, logging out, and opening a one-to-one chat by route. The static phone
 * field links loginIm and logOut: loginIm stores a masked phone that both methods use as a
 * fallback nickname.
 */
package net.altenex.fitax.im;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.dggim.CreateConversationCallback;
import com.altenex.dggim.DggIM;
import com.altenex.dggim.RequestCallback;
import com.altenex.dggim.data.IMUserInfo;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.StringUtils;

public class LoginIM {

    /**
     * Masked phone stored by loginIm; stays null until a login with a non-empty phone, and is read
     * again by logOut.
     */
    private static String phone;

    public static void loginIm() {
        // Returns at once while DggIM.isLogging() reports true, so a repeated call does not start
        // a second login.
        if (DggIM.isLogging()) {
            return;
        }
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        LogUitls.logI("Dgg123", "555555555555555555");
        if (DggUserHelper.isLogin() && userInfo != null) {
            LogUitls.logI("Dgg123", "66666666666666666666666");
            // The user-centre id is used both inside the IM user info and, as a string, as the
            // second login argument.
            DggIM.login(new com.altenex.dggim.user.UserInfo(userInfo.userCenterUserId, userInfo.token), String.valueOf(userInfo.userCenterUserId));

            // Only overwritten when the current user has a phone; otherwise the value from an
            // earlier call is kept.
            if (!TextUtils.isEmpty(userInfo.phone)) {
                phone = StringUtils.mobileEncrypt(userInfo.phone);
            }
            String nickName;
            if (!TextUtils.isEmpty(userInfo.nickName)) {
                nickName = userInfo.nickName;
            } else {
                // Falls back to the masked phone, which can still be null if no phone was ever
                // set.
                nickName = phone;
            }
            if (!TextUtils.isEmpty(userInfo.userCenterUserId)) {
                // Both callbacks are empty, so the outcome of the nickname update is not acted on.
                DggIM.updateUserNickName(userInfo.userCenterUserId, nickName, new RequestCallback<IMUserInfo>() {
                    @Override
                    public void onSuccess(IMUserInfo imUserInfo) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
        }
    }

    public static void logOut() {
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (null != userInfo) {
            String nickName;
            if (!TextUtils.isEmpty(userInfo.nickName)) {
                nickName = userInfo.nickName;
            } else {
                nickName = phone;
            }
            // Logs out with the same nickname fallback as loginIm, plus the user's head image URL.
            DggIM.loginOut(userInfo.userCenterUserId, nickName, userInfo.headFileUrl);
        }

    }

    public static void logToChat(Context context, String name, final String userid,final int postion) {
        // With an empty user id, no conversation is created and nothing happens.
        if(TextUtils.isEmpty(userid)){
            return;
        }
        DggIM.createP2PConversation(userid, new CreateConversationCallback() {
            @Override
            public void createSuccess(int code, String groupId) {
                // Navigates only when a non-empty group id comes back; the display name defaults
                // to "小管" when name is empty, and createFailed does nothing.
                if(!TextUtils.isEmpty(groupId)){
                    ARouter.getInstance().build("/dgg/android/chat")
                            .withString("userid", userid)
                            .withString("username", !TextUtils.isEmpty(name) ? name : "小管")
                            .withString("groupId", groupId)
                            .withInt("position",postion)
                            .navigation();
                }
            }

            @Override
            public void createFailed(int code, String msg) {

            }
        });

    }
}
