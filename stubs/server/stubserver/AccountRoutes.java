package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

/**
 * Routes of the stand-in server (see {@link StubServer}) for the accounts: SMS codes, login by SMS code,
 * password, carrier one-tap and WeChat, the profile, the XDY and iBoss ids, logout, password reset, WeChat
 * bind/unbind and the iBoss work-number merge. State "account" of seed/account.json: users, sessions
 * (token -> userId), SMS codes sent (phone -> code, type), WeChat codes (code -> openid), one-tap tokens
 * (token -> phone), iBoss accounts.
 * <p>
 * A request's user is the one whose session the header X-Auth-Token names; the other routes find users
 * through {@link #currentUser} and {@link #userBy}.
 */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        // SMS code for a phone (Base64 as the app sends it); the code is kept for that phone and type.
        server.route("/authplatform/message/v1/send_sms.do", (request, state) -> {
            String phone = phone(decode(request.get("phone")));
            String type = request.get("type") == null ? "LOGIN" : request.get("type");
            if ("RESET_PWD".equals(type) && userBy(state, "phone", phone) == null) {
                throw new StubServer.ApiError(400, "该手机号未注册");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("type", type);
            account(state).getAsJsonObject("smsCodes").add(phone, sms);
            return new JsonObject();
        });
        // Login by accountChannel: SMS code, password, carrier token or WeChat code (201 for an unknown
        // WeChat user, with a token for the phone binding).
        server.route("/authplatform/auth/v1/login.do", (request, state) -> {
            JsonObject data = request.json.has("data") ? request.json.getAsJsonObject("data") : new JsonObject();
            boolean autoRegister = "YES".equals(request.get("autoRegister"));
            String channel = String.valueOf(request.get("accountChannel"));
            switch (channel) {
                case "AUTH_PHONE_VERIFY": {
                    String phone = phone(decode(str(data, "phone")));
                    takeSms(state, phone, "LOGIN", str(data, "smsCode"));
                    return login(state, phone, autoRegister);
                }
                case "AUTH_PHONE_PWD": {
                    JsonObject user = userBy(state, "phone", phone(decode(str(data, "phone"))));
                    if (user == null) {
                        throw new StubServer.ApiError(400, "账号不存在");
                    }
                    if (str(user, "password").isEmpty()) {
                        throw new StubServer.ApiError(400, "该账号未设置密码，请使用验证码登录");
                    }
                    if (!str(user, "password").equals(decode(str(data, "password")))) {
                        throw new StubServer.ApiError(400, "账号或密码错误");
                    }
                    return session(state, user, "LOGIN_SUCCESS");
                }
                case "AUTH_PHONE_QUICK_PASS": {
                    JsonElement phone = account(state).getAsJsonObject("quickPassTokens").get(str(data, "token"));
                    if (phone == null || str(data, "accessToken").isEmpty()) {
                        throw new StubServer.ApiError(400, "本机号码校验失败，请使用其他方式登录");
                    }
                    return login(state, phone.getAsString(), autoRegister);
                }
                case "AUTH_WECHAT_APP": {
                    String openId = openId(state, str(data, "code"));
                    JsonObject user = userBy(state, "wxOpenId", openId);
                    if (user != null) {
                        return session(state, user, "LOGIN_SUCCESS");
                    }
                    String bindToken = "wxb" + UUID.randomUUID().toString().replace("-", "");
                    account(state).getAsJsonObject("wxBindTokens").addProperty(bindToken, openId);
                    JsonObject bind = new JsonObject();
                    bind.addProperty("token", bindToken);
                    return answer(201, "请绑定手机号", bind);
                }
                default:
                    throw new StubServer.ApiError(400, "不支持的登录方式：" + channel);
            }
        });
        // Registration by phone and SMS code; with a WeChat binding token it ties that WeChat to the phone.
        server.route("/authplatform/auth/v1/register.do", (request, state) -> {
            JsonObject data = request.json.has("data") ? request.json.getAsJsonObject("data") : request.json;
            String phone = phone(decode(str(data, "phone")));
            JsonObject sms = account(state).getAsJsonObject("smsCodes").getAsJsonObject(phone);
            takeSms(state, phone, sms == null ? "" : str(sms, "type"), str(data, "smsCode"));
            JsonObject user = userBy(state, "phone", phone);
            JsonElement openId = account(state).getAsJsonObject("wxBindTokens").remove(str(data, "token"));
            if (openId == null && user != null) {
                throw new StubServer.ApiError(400, "该手机号已注册");
            }
            String loginState = user == null ? "REGISTER_SUCCESS" : "LOGIN_SUCCESS";
            user = user == null ? newUser(state, phone) : user;
            if (openId != null) {
                if (!str(user, "wxOpenId").isEmpty()) {
                    throw new StubServer.ApiError(400, "该手机号已绑定其他微信");
                }
                user.add("wxOpenId", openId);
            }
            return session(state, user, loginState);
        });
        // Profile of the logged-in user.
        server.route("/mc_user/user/v1/get.do", (request, state) -> {
            JsonObject user = requireUser(request, state);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"userId", "userCenterId", "customerId", "accountStatusName", "loginName",
                    "realName", "card", "phone", "nickName", "sex", "headFileUrl"}) {
                info.addProperty(key, str(user, key));
            }
            return info;
        });
        // XDY member of a phone (its user id, customer id and nickname).
        server.route("/xdy-portal-member-api/mem/auth/ssoLogin", (request, state) -> {
            JsonObject user = userOfPhone(request, state);
            JsonObject info = new JsonObject();
            info.addProperty("userId", str(user, "xdyUserId"));
            info.addProperty("customerId", str(user, "xdyCustomerId"));
            info.addProperty("nickName", str(user, "nickName"));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            return data;
        });
        // iBoss user-centre id of a phone and whether that user is a business user.
        server.route("/mc-server/dggapp/head/v1/getUserInfo", (request, state) -> {
            JsonObject user = userOfPhone(request, state);
            JsonObject data = new JsonObject();
            data.addProperty("iBosssUserCentreId", str(user, "iBossUserCentreId"));
            data.addProperty("isBusiness", str(user, "isBusiness"));
            return data;
        });
        // Password reset with an SMS code of type RESET_PWD.
        server.route("/authplatform/account/v1/forget_password.do", (request, state) -> {
            String phone = phone(decode(request.get("phone")));
            JsonObject user = userBy(state, "phone", phone);
            if (user == null) {
                throw new StubServer.ApiError(400, "该手机号未注册");
            }
            String password = decode(request.get("password"));
            if (password.length() < 6 || password.length() > 20) {
                throw new StubServer.ApiError(400, "密码长度为6-20位");
            }
            takeSms(state, phone, "RESET_PWD", request.get("smsCode"));
            user.addProperty("password", password);
            return new JsonObject();
        });
        // Logout: the session of the request's token ends.
        server.route("/authplatform/auth/v1/login_out.do", (request, state) -> {
            String token = request.header("X-Auth-Token");
            if (token != null) {
                account(state).getAsJsonObject("sessions").remove(token);
            }
            return "退出成功";
        });
        server.route("/mc_user/user/bind_info.do", (request, state) -> bindInfo(requireUser(request, state)));
        // Binds the WeChat of a WeChat auth code to the logged-in user.
        server.route("/authplatform/account/v1/bind_account.do", (request, state) -> {
            JsonObject user = requireUser(request, state);
            if (!"AUTH_WECHAT_APP".equals(request.get("accountChannel"))) {
                throw new StubServer.ApiError(400, "不支持的绑定方式");
            }
            JsonObject data = request.json.has("data") ? request.json.getAsJsonObject("data") : new JsonObject();
            String openId = openId(state, str(data, "code"));
            JsonObject owner = userBy(state, "wxOpenId", openId);
            if (owner != null && owner != user) {
                throw new StubServer.ApiError(400, "该微信已绑定其他账号");
            }
            user.addProperty("wxOpenId", openId);
            return bindInfo(user);
        });
        // Unbinds the WeChat account (Base64) from the logged-in user.
        server.route("/authplatform/account/v1/unbind_bind_account.do", (request, state) -> {
            JsonObject user = requireUser(request, state);
            String account = decode(request.get("account"));
            if (str(user, "wxOpenId").isEmpty() || !str(user, "wxOpenId").equals(account)) {
                throw new StubServer.ApiError(400, "未绑定该微信账号");
            }
            user.addProperty("wxOpenId", "");
            return bindInfo(user);
        });
        // Checks an iBoss work number and its password; 403 when it is merged already.
        server.route("/auth-center-api/api/user/v2/check_account_pwd_exist.do", (request, state) -> {
            JsonObject iboss = iboss(state, "workNo", request.get("identity"), request.get("password"));
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            data.addProperty("userId", str(iboss, "userId"));
            return data;
        });
        // Merges the iBoss user (userId, password) into the logged-in user (mergeId).
        server.route("/mc_user/user/mergeUserForApp.do", (request, state) -> {
            JsonObject user = requireUser(request, state);
            if (!str(user, "userCenterId").equals(request.get("mergeId"))) {
                throw new StubServer.ApiError(400, "合并账号与当前登录账号不一致");
            }
            JsonObject iboss = iboss(state, "userId", request.get("userId"), request.get("password"));
            iboss.addProperty("mergedTo", str(user, "userCenterId"));
            user.addProperty("iBossUserCentreId", str(iboss, "userId"));
            user.addProperty("isBusiness", "1");
            return "绑定成功";
        });
        // Profile change: nickname, sex ("1" man, "0" woman) and avatar URL.
        server.route("/mc_user/user/updateUserInfo", (request, state) -> {
            JsonObject user = requireUser(request, state);
            String nickName = request.get("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new StubServer.ApiError(400, "昵称不能为空");
            }
            user.addProperty("nickName", nickName.trim());
            if (request.get("userSex") != null) {
                user.addProperty("sex", "1".equals(request.get("userSex")) ? "男" : "女");
            }
            if (request.get("headFileUrl") != null) {
                user.addProperty("headFileUrl", request.get("headFileUrl"));
            }
            return "修改成功";
        });
    }

    /** The accounts' part of the state. */
    static JsonObject account(JsonObject state) {
        return state.getAsJsonObject("account");
    }

    /** The user whose session the request's X-Auth-Token names; null without a token, 5223 for an ended one. */
    static JsonObject currentUser(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        String token = request.header("X-Auth-Token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonElement userId = account(state).getAsJsonObject("sessions").get(token);
        JsonObject user = userId == null ? null : userBy(state, "userId", userId.getAsString());
        if (user == null) {
            throw new StubServer.ApiError(5223, "登录已过期，请重新登录");
        }
        return user;
    }

    /** The logged-in user; 401 when the request names none. */
    static JsonObject requireUser(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        JsonObject user = currentUser(request, state);
        if (user == null) {
            throw new StubServer.ApiError(401, "请先登录");
        }
        return user;
    }

    /** The user whose field key equals value; null when none. */
    static JsonObject userBy(JsonObject state, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : account(state).getAsJsonArray("users")) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A string field; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An answer with its own code (sent without the server's envelope). */
    static StubServer.Raw answer(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("msg", message);
        body.add("data", data);
        return new StubServer.Raw(body);
    }

    /** Logs the phone's user in, registering the phone first when allowed. */
    private static JsonObject login(JsonObject state, String phone, boolean autoRegister) throws StubServer.ApiError {
        JsonObject user = userBy(state, "phone", phone);
        if (user != null) {
            return session(state, user, "LOGIN_SUCCESS");
        }
        if (!autoRegister) {
            throw new StubServer.ApiError(400, "账号不存在");
        }
        return session(state, newUser(state, phone), "REGISTER_SUCCESS");
    }

    /** Opens a session for the user: the LoginBean answer (token, ids, state). */
    private static JsonObject session(JsonObject state, JsonObject user, String loginState) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        account(state).getAsJsonObject("sessions").addProperty(token, str(user, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", str(user, "userId"));
        data.addProperty("userCenterUserId", str(user, "userCenterId"));
        data.addProperty("state", loginState);
        return data;
    }

    /** A new user of the phone, with fresh ids in every system. */
    private static JsonObject newUser(JsonObject state, String phone) {
        JsonObject account = account(state);
        int n = account.has("seq") ? account.get("seq").getAsInt() + 1 : 10100;
        account.addProperty("seq", n);
        JsonObject user = new JsonObject();
        String[][] ids = {{"userId", "U"}, {"userCenterId", "UC"}, {"customerId", "C"}, {"xdyUserId", "XU"},
                {"xdyCustomerId", "XC"}};
        for (String[] id : ids) {
            user.addProperty(id[0], id[1] + n);
        }
        user.addProperty("phone", phone);
        user.addProperty("loginName", phone);
        user.addProperty("accountStatusName", "正常");
        for (String key : new String[]{"password", "nickName", "realName", "sex", "card", "headFileUrl", "wxOpenId",
                "iBossUserCentreId", "plannerCode", "userRole"}) {
            user.addProperty(key, "");
        }
        user.addProperty("isBusiness", "0");
        account.getAsJsonArray("users").add(user);
        return user;
    }

    /** Uses up the SMS code sent to the phone for that type; 400 when it doesn't match. */
    private static void takeSms(JsonObject state, String phone, String type, String code) throws StubServer.ApiError {
        JsonObject codes = account(state).getAsJsonObject("smsCodes");
        JsonObject sms = codes.getAsJsonObject(phone);
        if (code == null || code.isEmpty()) {
            throw new StubServer.ApiError(400, "请输入验证码");
        }
        if (sms == null || !str(sms, "type").equals(type) || !str(sms, "code").equals(code)) {
            throw new StubServer.ApiError(400, "验证码错误或已失效");
        }
        codes.remove(phone);
    }

    /** The WeChat user (openid) that an auth code stands for; a code not seen before is a new WeChat user. */
    private static String openId(JsonObject state, String code) throws StubServer.ApiError {
        if (code.isEmpty()) {
            throw new StubServer.ApiError(400, "微信授权失败");
        }
        JsonElement openId = account(state).getAsJsonObject("wxCodes").get(code);
        return openId == null ? "wx-openid-" + code : openId.getAsString();
    }

    /** The user of the request's phone parameter; 404 when none. */
    private static JsonObject userOfPhone(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        String phone = request.get("phone");
        if (phone == null || phone.isEmpty()) {
            throw new StubServer.ApiError(400, "手机号不能为空");
        }
        JsonObject user = userBy(state, "phone", phone);
        if (user == null) {
            throw new StubServer.ApiError(404, "用户不存在");
        }
        return user;
    }

    /** The iBoss account whose key field is value, checked against the password; 403 when merged already. */
    private static JsonObject iboss(JsonObject state, String key, String value, String password) throws StubServer.ApiError {
        for (JsonElement e : account(state).getAsJsonArray("ibossAccounts")) {
            JsonObject iboss = e.getAsJsonObject();
            if (str(iboss, key).equals(value) && str(iboss, "password").equals(password)) {
                if (!str(iboss, "mergedTo").isEmpty()) {
                    throw new StubServer.ApiError(403, "该工号已绑定其他账号");
                }
                return iboss;
            }
        }
        throw new StubServer.ApiError(400, "工号或密码错误");
    }

    /** What the user has bound: phone, WeChat openid, whether a password is set. */
    private static JsonObject bindInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("PHONE", str(user, "phone"));
        data.addProperty("WECHAT", str(user, "wxOpenId"));
        data.addProperty("PHONE_PWD", !str(user, "password").isEmpty());
        return data;
    }

    /** A mainland mobile number; 400 otherwise. */
    private static String phone(String phone) throws StubServer.ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(400, "请输入正确的手机号");
        }
        return phone;
    }

    /** A value the app sends Base64-encoded (UTF-8); a plain phone number is taken as it is. */
    private static String decode(String value) {
        if (value == null || value.matches("1\\d{10}")) {
            return value == null ? "" : value;
        }
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
