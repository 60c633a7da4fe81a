/*
 * Registers the wallet endpoints on the server, each wrapped by route so that it sees only the
 * state's "wallet" object, which the handlers change in place while the server holds its lock.
 * Most handlers return a Raw body built by ok or answer: code 0 on success, or the wrong-password
 * and lock codes from checkPassword. A thrown ApiError, and the plain object that the bill-detail
 * handler returns, go through the server's usual envelope instead. Some calls depend on an earlier
 * one. The SMS record that sendSms stores is used up by checkSms for the same purpose. The
 * wallet.verified flag, set by the SMS check or by a password check whose type is not "1", is
 * required by resetting the password (type 1) and by unbinding, and both clear it. The card stored
 * in wallet.pendingCard by send_bank_card_sms is moved into the card list by
 * validate_bank_card_sms. New ids come from the counter wallet.seq, and new bills and notices go
 * to the front of their lists.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Routes of the stand-in server (see {@link StubServer}) for the wallet (com.altenex.wallet.net and
 * its OCR call; its image upload goes to the shared file host, ImRoutes.fileHost): balance and
 * notices, withdrawal, bills, real-name check, pay password with SMS verification, bank cards. The account services (/bank-acc-server, /bank-otc-server) answer code
 * 0 on success, so those answers are built here ({@link #ok}); the bill details service answers in
 * the server's usual envelope (code 200). Everything lives under the state key "wallet"
 * (seed/wallet.json); the SMS code last sent is at wallet.sms.code.
 */
final class WalletRoutes {

    private static final String ACC = "/bank-acc-server";
    private static final String OTC = "/bank-otc-server";

    /** A wallet route: the request and the "wallet" part of the state. */
    private interface WalletRoute {
        Object answer(StubServer.Request request, JsonObject wallet) throws StubServer.ApiError;
    }

    private WalletRoutes() {
    }

    static void register(StubServer server) {
        // Wallet home: amounts, real-name and password flags, bound cards.
        route(server, ACC + "/acc/info/v1/app_acc_property_info.do", (r, w) -> {
            JsonObject account = w.getAsJsonObject("account");
            BigDecimal balance = money(str(account, "balance"));
            BigDecimal frozen = money(str(account, "frozenBalance"));
            BigDecimal booked = money(str(account, "booked"));
            JsonObject data = new JsonObject();
            data.addProperty("total", fmt(balance.add(frozen).add(booked)));
            data.addProperty("booked", fmt(booked));
            data.addProperty("balance", fmt(balance));
            data.addProperty("frozenBalance", fmt(frozen));
            JsonObject real = realName(w);
            data.addProperty("idCardNum", real == null ? "" : maskName(str(real, "cardName")) + " " + maskId(str(real, "cardNumber")));
            data.addProperty("hasPassword", account.get("hasPassword").getAsInt());
            data.addProperty("isRealName", account.get("isRealName").getAsInt());
            data.add("bankCards", cards(w));
            return ok(data, "成功");
        });
        route(server, ACC + "/acc/message/get_message_list_data.do", (r, w) -> ok(w.get("notices").deepCopy(), "成功"));

        // Real name: the record (name and number masked, the validity as stored), and the submission of the ID card.
        route(server, ACC + "/acc/id/critical_info.do", (r, w) -> {
            JsonObject real = realName(w);
            if (real == null) {
                throw new StubServer.ApiError(1001, "您还未完成实名认证");
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", maskName(str(real, "cardName")));
            data.addProperty("cardNumber", maskId(str(real, "cardNumber")));
            for (String key : new String[]{"validityStartTime", "validityEndTime"}) {
                data.addProperty(key, str(real, key));
            }
            data.addProperty("longTerm", real.get("longTerm").getAsInt());
            return ok(data, "成功");
        });
        route(server, ACC + "/acc/id/certificate.do", (r, w) -> {
            JsonObject account = w.getAsJsonObject("account");
            if (account.get("isRealName").getAsInt() == 1) {
                throw new StubServer.ApiError(1004, "您已完成实名认证");
            }
            for (String key : new String[]{"cardName", "cardNumber", "sex", "idCardFrontUrl", "idCardBackUrl", "validityStartTime"}) {
                required(r, key, "实名信息不完整：" + key);
            }
            if (!idCardValid(r.get("cardNumber"))) {
                throw new StubServer.ApiError(1022, "身份证号码不正确");
            }
            boolean longTerm = "2".equals(r.get("longTerm"));
            String end = longTerm ? "" : required(r, "validityEndTime", "请选择证件有效期");
            if (!longTerm && end.compareTo(now("yyyy-MM-dd")) < 0) {
                throw new StubServer.ApiError(1023, "身份证已过期");
            }
            JsonObject record = new JsonObject();
            for (String key : new String[]{"cardName", "cardNumber", "sex", "nation", "birthday", "address",
                    "signOrganization", "validityStartTime", "validityEndTime", "idCardFrontUrl", "idCardBackUrl"}) {
                record.addProperty(key, r.get(key) == null ? "" : r.get(key));
            }
            record.addProperty("longTerm", longTerm ? 2 : 1);
            w.add("realName", record);
            account.addProperty("isRealName", 1);
            JsonObject data = new JsonObject();
            data.addProperty("certificateId", "RN" + next(w));
            return ok(data, "实名认证成功");
        });
        // Forgotten pay password, step 1: the full name and ID number must match the real-name record.
        route(server, ACC + "/acc/info/forget_password.do", (r, w) -> {
            JsonObject real = realName(w);
            if (real == null) {
                throw new StubServer.ApiError(1001, "您还未完成实名认证");
            }
            if (!str(real, "cardName").equals(r.get("cardName"))
                    || !str(real, "cardNumber").equalsIgnoreCase(String.valueOf(r.get("idCardNumber")))) {
                throw new StubServer.ApiError(1005, "姓名与身份证号不匹配");
            }
            return ok(null, "身份验证通过");
        });

        // SMS verification for the pay password (forgotten password, unbinding without password).
        route(server, ACC + "/acc/safe/info/send_password_sms.do", (r, w) -> {
            sendSms(w, phone(r.get("phoneNumber")), "password");
            return ok(null, "验证码已发送");
        });
        route(server, ACC + "/acc/safe/info/validate_password_sms.do", (r, w) -> {
            checkSms(w, r.get("validateCode"), "password");
            w.addProperty("verified", true);
            return ok(null, "验证成功");
        });
        // Pay password check: type "1" before a withdrawal (wrong: 1006), others before a change or an
        // unbinding (wrong: 1002); too many wrong tries lock it (1009 with the count and minutes).
        route(server, ACC + "/acc/safe/info/validate_pay_password.do", (r, w) -> {
            boolean pay = "1".equals(r.get("type"));
            StubServer.Raw wrong = checkPassword(w, r.get("safeContent"), pay ? 1006 : 1002);
            if (wrong != null) {
                return wrong;
            }
            if (!pay) {
                w.addProperty("verified", true);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", 0);
            data.addProperty("minute", 0);
            return ok(data, "验证成功");
        });
        // Sets (type 2, first time after the real-name check) or resets (type 1, after a verification)
        // the pay password.
        route(server, ACC + "/acc/safe/info/rest_acc_info.do", (r, w) -> {
            JsonObject account = w.getAsJsonObject("account");
            String password = r.get("safeContent");
            if (password == null || !password.matches("\\d{6}")) {
                throw new StubServer.ApiError(1018, "支付密码须为6位数字");
            }
            if (!password.equals(r.get("affirmSafeContent"))) {
                throw new StubServer.ApiError(1019, "两次输入的密码不一致");
            }
            String type = r.get("type");
            if ("1".equals(type)) {
                if (!w.get("verified").getAsBoolean()) {
                    throw new StubServer.ApiError(1010, "请先完成身份验证");
                }
            } else if ("2".equals(type)) {
                if (account.get("isRealName").getAsInt() != 1) {
                    throw new StubServer.ApiError(1001, "您还未完成实名认证");
                }
                if (account.get("hasPassword").getAsInt() == 1) {
                    throw new StubServer.ApiError(1020, "您已设置支付密码");
                }
            } else {
                throw new StubServer.ApiError(1021, "不支持的操作类型");
            }
            account.addProperty("payPassword", password);
            account.addProperty("hasPassword", 1);
            w.addProperty("verified", false);
            w.addProperty("passwordErrors", 0);
            w.addProperty("lockedUntil", 0);
            return ok(null, "1".equals(type) ? "支付密码重置成功" : "支付密码设置成功");
        });

        // Withdrawal: the fee, then the withdrawal itself (password, card, balance).
        route(server, OTC + "/otc/cash_out/count_service_charge.do", (r, w) -> ok(serviceCharge(w, amount(w, r)), "成功"));
        route(server, OTC + "/otc/cash_out/save_update_cash_out.do", (r, w) -> {
            StubServer.Raw wrong = checkPassword(w, r.get("paymentPassword"), 1006);
            if (wrong != null) {
                return wrong;
            }
            JsonObject card = card(w, r.get("bankCardId"));
            BigDecimal amount = amount(w, r);
            JsonObject charge = serviceCharge(w, amount);
            JsonObject account = w.getAsJsonObject("account");
            account.addProperty("balance", fmt(money(str(account, "balance")).subtract(amount)));
            String number = str(card, "cardNumber");
            String tail = number.substring(number.length() - 4);
            JsonObject bill = new JsonObject();
            bill.addProperty("id", "WB" + next(w));
            bill.addProperty("billName", "提现-" + str(card, "bankName") + "(尾号" + tail + ")");
            bill.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            bill.addProperty("amount", fmt(amount));
            bill.addProperty("inOutType", 2);
            bill.addProperty("status", "1");
            bill.addProperty("statusName", "处理中");
            bill.addProperty("serviceCharge", str(charge, "personRateAmount"));
            bill.addProperty("arrivalAmount", fmt(amount.subtract(money(str(charge, "personRateAmount")))));
            bill.addProperty("bankName", str(card, "bankName"));
            bill.addProperty("cardNumber", "**** " + tail);
            bill.addProperty("remark", "");
            prepend(w, "bills", bill);
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "N" + next(w));
            notice.addProperty("title", "提现申请已提交");
            notice.addProperty("content", "您申请提现" + fmt(amount) + "元至" + str(card, "bankName") + "(尾号" + tail + ")，预计2小时内到账。");
            notice.addProperty("createTime", str(bill, "createTime"));
            prepend(w, "notices", notice);
            return ok(str(bill, "id"), "提现申请已提交");
        });

        // Bills, newest first, one page in the first group; and one bill's details.
        route(server, OTC + "/api/otc/gathering/v1/my_bill_list.do", (r, w) -> {
            int page = intOf(r.get("pageNo"), 1);
            int size = intOf(r.get("pageSize"), 30);
            JsonArray bills = w.getAsJsonArray("bills");
            JsonArray rows = new JsonArray();
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(bills.size(), page * size); i++) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "billName", "createTime", "amount", "inOutType"}) {
                    row.add(key, bills.get(i).getAsJsonObject().get(key).deepCopy());
                }
                rows.add(row);
            }
            JsonArray groups = new JsonArray();
            if (rows.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("orderList", rows);
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("data", groups);
            return ok(data, "成功");
        });
        route(server, "/xdy-portal-order-api/bill/my_bill_detail.do", (r, w) -> {
            for (JsonElement bill : w.getAsJsonArray("bills")) {
                if (bill.getAsJsonObject().get("id").getAsString().equals(r.get("billId"))) {
                    return bill.deepCopy();
                }
            }
            throw new StubServer.ApiError(1013, "账单不存在");
        });

        // Bank cards: list, bank of a card number, bank / branch search, cities, binding with SMS, unbinding.
        route(server, ACC + "/acc/card/info.do", (r, w) -> ok(cards(w), "成功"));
        route(server, ACC + "/acc/card/get_bank_code_by_card_number.do", (r, w) -> {
            JsonObject bank = bankOfNumber(w, required(r, "cardNumber", "请输入银行卡号"));
            if (bank == null) {
                throw new StubServer.ApiError(1007, "暂不支持该银行卡");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", str(bank, "id"));
            data.addProperty("bankName", str(bank, "name"));
            data.addProperty("bankCode", str(bank, "bankCode"));
            data.addProperty("icon", str(bank, "icon"));
            data.addProperty("cardType", "储蓄卡");
            return ok(data, "成功");
        });
        route(server, ACC + "/acc/card/bank_info.do", (r, w) -> {
            String keyword = r.get("name") == null ? "" : r.get("name");
            boolean banksOnly = "1".equals(r.get("isOnlyBank"));
            String code = r.get("code");
            JsonArray found = new JsonArray();
            for (JsonElement e : w.getAsJsonArray(banksOnly ? "banks" : "branches")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "name").contains(keyword) && (banksOnly || code == null || code.equals(str(o, "bankCode")))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(o, "id"));
                    item.addProperty("name", str(o, "name"));
                    item.addProperty("bankCode", str(o, "bankCode"));
                    found.add(item);
                }
            }
            return ok(found, "成功");
        });
        route(server, ACC + "/acc/card/city_list.do", (r, w) -> {
            String code = r.get("code") == null || "0".equals(r.get("code")) ? "" : r.get("code");
            JsonArray cities = new JsonArray();
            for (JsonElement c : w.getAsJsonArray("cities")) {
                if (code.equals(str(c.getAsJsonObject(), "parentCode"))) {
                    cities.add(c.deepCopy());
                }
            }
            return ok(cities, "成功");
        });
        route(server, ACC + "/acc/card/send_bank_card_sms.do", (r, w) -> {
            JsonObject real = realName(w);
            if (real == null) {
                throw new StubServer.ApiError(1001, "您还未完成实名认证");
            }
            if (!str(real, "cardName").equals(required(r, "accName", "请输入开户名"))) {
                throw new StubServer.ApiError(1016, "开户名须与实名认证姓名一致");
            }
            String number = required(r, "bankNumber", "请输入银行卡号").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                throw new StubServer.ApiError(1024, "银行卡号不正确");
            }
            for (JsonElement c : w.getAsJsonArray("cards")) {
                if (number.equals(str(c.getAsJsonObject(), "cardNumber"))) {
                    throw new StubServer.ApiError(1017, "该银行卡已绑定");
                }
            }
            JsonObject branch = find(w.getAsJsonArray("branches"), required(r, "bankId", "请选择开户行"));
            JsonObject bank = branch != null ? bankOfCode(w, str(branch, "bankCode")) : find(w.getAsJsonArray("banks"), r.get("bankId"));
            JsonObject cardBank = bankOfNumber(w, number);
            if (bank == null) {
                throw new StubServer.ApiError(1025, "开户行不存在");
            }
            if (cardBank != null && !str(cardBank, "bankCode").equals(str(bank, "bankCode"))) {
                throw new StubServer.ApiError(1026, "银行卡号与开户行不匹配");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("id", "BC" + next(w));
            pending.addProperty("bankName", str(bank, "name"));
            pending.addProperty("bankCode", str(bank, "bankCode"));
            pending.addProperty("icon", str(bank, "icon"));
            pending.addProperty("cardNumber", number);
            pending.addProperty("accName", r.get("accName"));
            pending.addProperty("branchName", branch == null ? str(bank, "name") : str(branch, "name"));
            pending.addProperty("city", required(r, "city", "请选择开户城市"));
            pending.addProperty("bankPhoneNumber", phone(r.get("bankPhoneNumber")));
            w.add("pendingCard", pending);
            sendSms(w, str(pending, "bankPhoneNumber"), "bindCard");
            return ok(str(pending, "id"), "验证码已发送");
        });
        route(server, ACC + "/acc/card/validate_bank_card_sms.do", (r, w) -> {
            if (!w.get("pendingCard").isJsonObject()) {
                throw new StubServer.ApiError(1015, "请先获取验证码");
            }
            checkSms(w, r.get("validateCode"), "bindCard");
            JsonObject card = w.getAsJsonObject("pendingCard");
            w.getAsJsonArray("cards").add(card);
            w.add("pendingCard", JsonNull.INSTANCE);
            return ok(str(card, "id"), "绑定成功");
        });
        // Unbinding follows a pay-password or SMS verification.
        route(server, ACC + "/acc/card/unbind_bank_card.do", (r, w) -> {
            JsonObject card = card(w, r.get("bankCardId"));
            if (!w.get("verified").getAsBoolean()) {
                throw new StubServer.ApiError(1010, "请先验证支付密码");
            }
            w.getAsJsonArray("cards").remove(card);
            w.addProperty("verified", false);
            return ok(null, "解绑成功");
        });

        // ID card OCR (https://ocr.example/ocr/detect): reads the card in wallet.ocr; code 0 is success.
        route(server, "/ocr/detect", (r, w) -> {
            String detect = r.get("detect_type");
            JsonElement card = w.get("ocr");
            JsonObject answer = new JsonObject();
            if (card == null || !card.isJsonObject() || (detect != null && !"DETECT_ID_CARD".equals(detect))) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "识别失败，请上传清晰的身份证照片");
                return new StubServer.Raw(answer);
            }
            String side = r.get("id_card_side");
            String[] keys = "front".equals(side) ? new String[]{"name", "sex", "nation", "birth", "address", "id_card"}
                    : "back".equals(side) ? new String[]{"issue", "issue_date", "expiry_date"}
                    : card.getAsJsonObject().keySet().toArray(new String[0]);
            JsonObject result = new JsonObject();
            for (String key : keys) {
                result.add(key, card.getAsJsonObject().get(key));
            }
            JsonArray data = new JsonArray();
            data.add(result);
            answer.addProperty("code", 0);
            answer.addProperty("msg", "识别成功");
            answer.add("data", data);
            return new StubServer.Raw(answer);
        });
    }

    private static void route(StubServer server, String path, WalletRoute route) {
        server.route(path, (request, state) -> route.answer(request, state.getAsJsonObject("wallet")));
    }

    /** An answer of the account services: code 0 and the given message. */
    private static StubServer.Raw ok(Object data, String message) {
        return answer(0, message, data);
    }

    private static StubServer.Raw answer(int code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("msg", message);
        body.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return new StubServer.Raw(body);
    }

    /**
     * Checks the pay password: null when right, else the answer to send (wrongCode with the tries
     * left, or 1009 with the allowed count and the lock minutes once locked).
     */
    private static StubServer.Raw checkPassword(JsonObject w, String given, int wrongCode) throws StubServer.ApiError {
        JsonObject policy = w.getAsJsonObject("passwordPolicy");
        int max = policy.get("maxErrors").getAsInt();
        int minutes = policy.get("lockMinutes").getAsInt();
        JsonObject lock = new JsonObject();
        lock.addProperty("count", max);
        lock.addProperty("minute", minutes);
        String locked = "支付密码输入错误超过" + max + "次，请" + minutes + "分钟后再试";
        long now = System.currentTimeMillis();
        if (w.get("lockedUntil").getAsLong() > now) {
            return answer(1009, locked, lock);
        }
        JsonObject account = w.getAsJsonObject("account");
        if (account.get("hasPassword").getAsInt() != 1) {
            throw new StubServer.ApiError(1008, "请先设置支付密码");
        }
        if (str(account, "payPassword").equals(given)) {
            w.addProperty("passwordErrors", 0);
            return null;
        }
        int errors = w.get("passwordErrors").getAsInt() + 1;
        if (errors >= max) {
            w.addProperty("passwordErrors", 0);
            w.addProperty("lockedUntil", now + minutes * 60_000L);
            return answer(1009, locked, lock);
        }
        w.addProperty("passwordErrors", errors);
        JsonObject tries = new JsonObject();
        tries.addProperty("count", errors);
        tries.addProperty("minute", minutes);
        return answer(wrongCode, "支付密码错误，您还可以输入" + (max - errors) + "次", tries);
    }

    /** Stores a new 6-digit code for the phone (wallet.sms); the code is not sent anywhere else. */
    private static void sendSms(JsonObject w, String phone, String purpose) {
        JsonObject sms = new JsonObject();
        sms.addProperty("phoneNumber", phone);
        sms.addProperty("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
        sms.addProperty("purpose", purpose);
        sms.addProperty("sentAt", now("yyyy-MM-dd HH:mm:ss"));
        w.add("sms", sms);
    }

    private static void checkSms(JsonObject w, String code, String purpose) throws StubServer.ApiError {
        JsonElement sms = w.get("sms");
        if (sms == null || !sms.isJsonObject() || !purpose.equals(str(sms.getAsJsonObject(), "purpose"))) {
            throw new StubServer.ApiError(1015, "请先获取验证码");
        }
        if (!str(sms.getAsJsonObject(), "code").equals(code)) {
            throw new StubServer.ApiError(1003, "验证码错误");
        }
        w.add("sms", JsonNull.INSTANCE);
    }

    /** The withdrawal amount of the request: more than 0 and at most the balance. */
    private static BigDecimal amount(JsonObject w, StubServer.Request r) throws StubServer.ApiError {
        BigDecimal amount;
        try {
            amount = money(required(r, "amount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(1027, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            throw new StubServer.ApiError(1027, "请输入正确的提现金额");
        }
        if (amount.compareTo(money(str(w.getAsJsonObject("account"), "balance"))) > 0) {
            throw new StubServer.ApiError(1012, "可提现余额不足");
        }
        return amount;
    }

    /** The fee of a withdrawal: total rate, of which the waived part is borne by the company. */
    private static JsonObject serviceCharge(JsonObject w, BigDecimal amount) {
        JsonObject rate = w.getAsJsonObject("serviceRate");
        BigDecimal total = amount.multiply(money(str(rate, "total"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal waived = amount.multiply(money(str(rate, "waived"))).setScale(2, RoundingMode.HALF_UP);
        JsonObject charge = new JsonObject();
        charge.addProperty("personRateAmount", fmt(total.subtract(waived)));
        charge.addProperty("userId", "");
        charge.addProperty("companyRateAmount", fmt(waived));
        charge.addProperty("rateAmoutTotal", fmt(total));
        return charge;
    }

    /** The bound cards as the card list shows them (number masked but for the last four digits). */
    private static JsonArray cards(JsonObject w) {
        JsonArray list = new JsonArray();
        for (JsonElement c : w.getAsJsonArray("cards")) {
            JsonObject card = c.getAsJsonObject();
            String number = str(card, "cardNumber");
            JsonObject item = new JsonObject();
            item.addProperty("id", str(card, "id"));
            item.addProperty("bankName", str(card, "bankName"));
            item.addProperty("bankCode", str(card, "bankCode"));
            item.addProperty("icon", str(card, "icon"));
            item.addProperty("cardNumber", number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4));
            list.add(item);
        }
        return list;
    }

    private static JsonObject card(JsonObject w, String id) throws StubServer.ApiError {
        JsonObject card = find(w.getAsJsonArray("cards"), id);
        if (card == null) {
            throw new StubServer.ApiError(1011, "银行卡不存在");
        }
        return card;
    }

    private static JsonObject bankOfNumber(JsonObject w, String number) {
        for (JsonElement b : w.getAsJsonArray("banks")) {
            for (JsonElement bin : b.getAsJsonObject().getAsJsonArray("cardBins")) {
                if (number.startsWith(bin.getAsString())) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject bankOfCode(JsonObject w, String code) {
        for (JsonElement b : w.getAsJsonArray("banks")) {
            if (code.equals(str(b.getAsJsonObject(), "bankCode"))) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The real-name record, or null before the real-name check. */
    private static JsonObject realName(JsonObject w) {
        JsonElement real = w.get("realName");
        return w.getAsJsonObject("account").get("isRealName").getAsInt() == 1 && real != null && real.isJsonObject()
                ? real.getAsJsonObject() : null;
    }

    /** Mainland ID number: 17 digits and the ISO 7064 mod 11-2 check character. */
    private static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String phone(String phone) throws StubServer.ApiError {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(1014, "手机号格式不正确");
        }
        return phone;
    }

    /** Puts item first in the wallet's list under key (lists are kept newest first). */
    private static void prepend(JsonObject w, String key, JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        list.addAll(w.getAsJsonArray(key));
        w.add(key, list);
    }

    private static String maskName(String name) {
        return name == null || name.isEmpty() ? "" : "*".repeat(name.length() - 1) + name.substring(name.length() - 1);
    }

    private static String maskId(String id) {
        return id == null || id.length() < 8 ? "" : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    private static String required(StubServer.Request r, String key, String message) throws StubServer.ApiError {
        String value = r.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.ApiError(1028, message);
        }
        return value.trim();
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal money(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    private static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int next(JsonObject w) {
        int n = w.get("seq").getAsInt() + 1;
        w.addProperty("seq", n);
        return n;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
