package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes of the stand-in server (see {@link StubServer}) for the finance service of
 * net.altenex.fitax.ui.fitax.data.api (ApiService): visitor token, enterprises, the dashboard, vouchers,
 * bills, monthly affairs with the tax and wages declarations, feedback, consultants, H5 addresses.
 * Callers read BaseResponse {code, msg, data}: 200 success, 300 handled but nothing found. Request
 * bodies come as {"data": Base64 of the UTF-8 JSON} (EncodeInterceptor) and are decoded by
 * {@link #body}. Everything lives under the state key "finance" (seed/finance.json).
 */
final class FinanceRoutes {

    /** The session cookie handed to a client that comes without one; CookieInterceptor sends it back. */
    private static final String COOKIE = "FITAXSESSION";
    private static final Pattern PERIOD = Pattern.compile("(\\d{4})-(\\d{1,2})");

    /** A finance route: the decoded body, the "finance" part of the state and the request. */
    private interface FinanceRoute {
        Object answer(JsonObject body, JsonObject finance, StubServer.Request request) throws StubServer.ApiError;
    }

    private FinanceRoutes() {
    }

    static void register(StubServer server) {
        // Visitor login: new tokens, remembered as a session.
        route(server, "/api/app/kaptcha/applyVisitorToken.do", (b, f, r) -> {
            int n = next(f);
            JsonObject login = new JsonObject();
            login.addProperty("id", "V" + n);
            login.addProperty("userId", "V" + n);
            login.addProperty("token", "T-" + UUID.randomUUID());
            login.addProperty("dggToken", "S-" + UUID.randomUUID());
            login.addProperty("nickname", "游客" + n);
            login.addProperty("originPhoneNumber", "");
            login.addProperty("addToken", true);
            f.getAsJsonArray("sessions").add(login.deepCopy());
            return login;
        });
        route(server, "/api/app/portaluser/findUserEnterprises.do", (b, f, r) -> {
            JsonArray enterprises = f.getAsJsonArray("enterprises");
            if (enterprises.size() == 0) {
                throw new StubServer.ApiError(300, "暂无企业");
            }
            return enterprises.deepCopy();
        });
        route(server, "/api/app/portaluser/updateLastLoginTime", (b, f, r) -> {
            f.getAsJsonObject("user").addProperty("lastLoginTime", now("yyyy-MM-dd HH:mm:ss"));
            return null;
        });
        route(server, "/api/app/portaluser/findUserInfo.do", (b, f, r) -> f.get("user").deepCopy());
        route(server, "/api/app/portaluser/findQAs.do", (b, f, r) -> f.get("faqs").deepCopy());
        // App feedback: content and type are required; answers the new record's id.
        route(server, "/api/app/portaluser/feedback.do", (b, f, r) -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", "FB" + next(f));
            record.addProperty("content", required(b, "content", "请填写反馈内容"));
            record.addProperty("type", required(b, "type", "请选择反馈类型"));
            record.addProperty("contactWay", str(b, "contactWay"));
            record.addProperty("images", str(b, "images"));
            record.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            f.getAsJsonArray("feedbacks").add(record);
            return record.get("id").getAsString();
        });
        route(server, "/api/app/portaluser/findUserNewsCollect.do", (b, f, r) -> {
            JsonArray all = f.getAsJsonArray("collections");
            int pageNum = intOf(b, "pageNum", 1);
            int pageSize = intOf(b, "pageSize", 10);
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", pageNum);
            page.addProperty("pageSize", pageSize);
            page.addProperty("total", all.size());
            page.add("list", slice(all, pageNum, pageSize));
            return page;
        });

        // Dashboard: the company's scores and warning, the voucher cover of the period, the to-dos.
        route(server, "/api/app/index/data", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            JsonObject company = company(f, enterprise);
            String period = period(b, enterprise);
            JsonObject p = periodData(company, period);
            JsonObject resp = new JsonObject();
            resp.add("accountingCoverVO", cover(enterprise, p, period));
            resp.add("financeVO", company.get("financeVO").deepCopy());
            resp.add("taxationVO", company.get("taxationVO").deepCopy());
            resp.add("taxpayerWarningVO", company.get("taxpayerWarningVO").deepCopy());
            int wage = pending(p, "wage");
            int tax = pending(p, "tax");
            resp.addProperty("whetherWage", wage);
            resp.addProperty("whetherPayTaxes", tax);
            resp.addProperty("todoNum", wage + tax);
            resp.addProperty("thisMonth", month(period));
            return resp;
        });
        route(server, "/api/app/finance/report/accountingVoucherCover", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            String period = period(b, enterprise);
            JsonObject p = periodData(company(f, enterprise), period);
            JsonObject cover = cover(enterprise, p, period);
            int bills = array(p, "bills").size();
            cover.addProperty("billSum", bills == 0 ? "" : String.valueOf(bills));
            cover.addProperty("thisMonth", month(period));
            return cover;
        });
        // Vouchers of the period with their per-subject totals.
        route(server, "/api/app/finance/report/voucher", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            String period = period(b, enterprise);
            JsonObject p = periodData(company(f, enterprise), period);
            JsonArray vouchers = array(p, "vouchers");
            Map<String, JsonObject> subjects = new TreeMap<>();
            for (JsonElement v : vouchers) {
                for (JsonElement i : array(v.getAsJsonObject(), "accountingVoucherItems")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonObject total = subjects.computeIfAbsent(str(item, "subjectCode"), code -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("subjectCode", code);
                        o.addProperty("subjectName", str(item, "subjectName"));
                        o.addProperty("debitAmount", "0.00");
                        o.addProperty("creditAmount", "0.00");
                        return o;
                    });
                    total.addProperty("debitAmount", fmt(money(str(total, "debitAmount")).add(money(str(item, "debitAmount")))));
                    total.addProperty("creditAmount", fmt(money(str(total, "creditAmount")).add(money(str(item, "creditAmount")))));
                }
            }
            JsonArray items = new JsonArray();
            subjects.values().forEach(items::add);
            JsonObject aggregate = new JsonObject();
            aggregate.addProperty("companyName", str(enterprise, "enterpriseName"));
            aggregate.addProperty("enclosureNum", String.valueOf(images(p).size()));
            aggregate.addProperty("periodStart", period);
            aggregate.addProperty("periodEnd", period);
            aggregate.addProperty("voucherNum", String.valueOf(vouchers.size()));
            aggregate.add("voucherItemVOS", items);
            JsonObject resp = new JsonObject();
            resp.add("voucherAggregateVO", aggregate);
            resp.add("accountingVoucherVOS", vouchers.deepCopy());
            return resp;
        });
        route(server, "/api/app/finance/report/bill", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            JsonArray bills = array(periodData(company(f, enterprise), period(b, enterprise)), "bills");
            if (bills.size() == 0) {
                throw new StubServer.ApiError(300, "本月暂无票据");
            }
            return bills.deepCopy();
        });
        route(server, "/api/app/finance/report/assets/", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            JsonArray assets = array(periodData(company(f, enterprise), period(b, enterprise)), "assets");
            if (assets.size() == 0) {
                throw new StubServer.ApiError(300, "本月暂无资产负债数据");
            }
            return assets.deepCopy();
        });

        // Tax declaration of the period, and its confirmation.
        route(server, "/api/app/payTaxes/wage", (b, f, r) -> {
            JsonObject tax = declaration(f, b, "tax");
            JsonObject resp = taxSummary(tax);
            resp.addProperty("status", tax.get("status").getAsInt());
            return resp;
        });
        route(server, "/api/app/payTaxes/wage/setStatus", (b, f, r) -> confirm(b, declaration(f, b, "tax"), "tax_confirm"));
        // Wages declaration of the period (header, rows, column totals), and its confirmation.
        route(server, "/api/app/finance/wage", (b, f, r) -> {
            JsonObject wage = declaration(f, b, "wage");
            JsonObject resp = new JsonObject();
            resp.add("header", array(wage, "header").deepCopy());
            resp.add("count", wageCount(wage));
            resp.add("body", array(wage, "body").deepCopy());
            resp.addProperty("remark", str(wage, "remark"));
            resp.addProperty("taxDate", str(wage, "taxDate"));
            resp.addProperty("status", wage.get("status").getAsInt());
            resp.addProperty("date", str(wage, "date"));
            return resp;
        });
        route(server, "/api/app/finance/wage/setStatus", (b, f, r) -> {
            JsonObject wage = declaration(f, b, "wage");
            String expected = "";
            for (JsonElement h : wageCount(wage)) {
                if ("shouldWages".equals(str(h.getAsJsonObject(), "key"))) {
                    expected = str(h.getAsJsonObject(), "value");
                }
            }
            String total = str(b, "wagesTotal");
            if (total == null || money(total).compareTo(money(expected)) != 0) {
                throw new StubServer.ApiError(400, "工资合计与申报表不一致");
            }
            return confirm(b, wage, "salary_confirm");
        });
        // Monthly affairs: tickets, tax and wages of the period, grouped by day.
        route(server, "/api/app/finance/console/getFinanceEventInfo", (b, f, r) -> {
            JsonObject enterprise = enterprise(f, b);
            String period = period(b, enterprise);
            JsonObject p = periodData(company(f, enterprise), period);
            Map<String, JsonArray> days = new TreeMap<>();
            JsonArray images = images(p);
            if (images.size() > 0) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("enterpriseId", str(enterprise, "enterpriseId"));
                ticket.addProperty("date", str(p, "ticketsDate"));
                ticket.addProperty("takeNum", String.valueOf(images.size()));
                ticket.addProperty("year", period.substring(0, 4));
                ticket.add("ticketImgUrlList", images);
                affair(days, enterprise, period, "tickets", "票据", str(p, "ticketsDate"), "", images.size()).add("ticketInfoVo", ticket);
            }
            if (p.has("tax")) {
                JsonObject tax = p.getAsJsonObject("tax");
                JsonObject vo = taxSummary(tax);
                vo.addProperty("status", str(tax, "status"));
                affair(days, enterprise, period, "tax_confirm", "税务申报", str(tax, "date"), str(tax, "status"),
                        array(tax, "payTaxItems").size()).add("payTaxesVO", vo);
            }
            if (p.has("wage")) {
                JsonObject wage = p.getAsJsonObject("wage");
                JsonObject vo = new JsonObject();
                vo.addProperty("date", str(wage, "date"));
                vo.addProperty("periodValue", str(wage, "taxDate"));
                vo.addProperty("status", str(wage, "status"));
                affair(days, enterprise, period, "salary_confirm", "工资申报", str(wage, "date"), str(wage, "status"),
                        array(wage, "body").size()).add("wageVO", vo);
            }
            if (days.isEmpty()) {
                throw new StubServer.ApiError(300, "暂无本月事务");
            }
            JsonArray list = new JsonArray();
            days.values().forEach(list::add);
            return list;
        });
        // Feedback on a declaration (tax or wages); the type names come from the FEEDBACK_TYPE dictionary.
        route(server, "/api/app/feedback/insert", (b, f, r) -> {
            String type = required(b, "customerFeedbackType", "缺少反馈类型");
            String typeName = null;
            for (JsonElement d : f.getAsJsonObject("dictionaries").getAsJsonArray("FEEDBACK_TYPE")) {
                if (type.equals(str(d.getAsJsonObject(), "code"))) {
                    typeName = str(d.getAsJsonObject(), "name");
                }
            }
            if (typeName == null) {
                throw new StubServer.ApiError(400, "反馈类型不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", "DF" + next(f));
            record.addProperty("content", required(b, "content", "请填写反馈内容"));
            record.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            record.addProperty("customerFeedbackType", type);
            record.addProperty("customerFeedbackTypeName", typeName);
            record.addProperty("statusCode", "0");
            record.addProperty("statusName", "待处理");
            record.addProperty("typeCode", type);
            record.addProperty("typeName", typeName);
            record.addProperty("userId", str(b, "userId") == null ? "" : str(b, "userId"));
            record.addProperty("whetherEffective", "1");
            f.getAsJsonArray("declareFeedbacks").add(record);
            return record;
        });
        route(server, "/api/common/userCollectDataLibra/userSelectDataLibra", (b, f, r) -> {
            JsonElement list = f.getAsJsonObject("dictionaries").get(String.valueOf(str(b, "dictionaryCode")));
            if (list == null) {
                throw new StubServer.ApiError(300, "字典不存在");
            }
            return list.deepCopy();
        });
        // Report pages: the H5 host is this server's, the paths come from the state.
        route(server, "/api/v1/app/appH5/getAppH5UrlConf", (b, f, r) -> {
            String base = "http://" + r.header("Host") + "/fitax-h5";
            JsonObject addresses = new JsonObject();
            for (Map.Entry<String, JsonElement> e : f.getAsJsonObject("h5Paths").entrySet()) {
                addresses.addProperty(e.getKey(), base + e.getValue().getAsString());
            }
            return addresses;
        });
        route(server, "/api/app/getLatestVersionInfo", (b, f, r) -> {
            JsonObject version = f.getAsJsonObject("latestVersion").deepCopy();
            String channel = str(b, "channelName");
            JsonArray channels = new JsonArray();
            for (JsonElement c : array(version, "appChannels")) {
                if (channel == null || channel.equals(str(c.getAsJsonObject(), "channelName"))) {
                    channels.add(c);
                }
            }
            if (channels.size() == 0) {
                throw new StubServer.ApiError(300, "该渠道暂无版本");
            }
            version.add("appChannels", channels);
            return version;
        });
        // Consultants: a page of the list, and one consultant's details by id (query "data").
        route(server, "/api/app/portalCounselor/recommendCounselorsList", (b, f, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : slice(f.getAsJsonArray("counselors"), intOf(b, "pageId", 1), intOf(b, "pageSize", 10))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "appHead", "workNum", "years", "serverNum", "labels"}) {
                    item.add(key, c.getAsJsonObject().get(key).deepCopy());
                }
                list.add(item);
            }
            JsonObject resp = new JsonObject();
            resp.add("list", list);
            return resp;
        });
        route(server, "/api/app/portalCounselor/accountDetail", (b, f, r) -> {
            String id = r.get("data");
            for (JsonElement c : f.getAsJsonArray("counselors")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject detail = c.getAsJsonObject().deepCopy();
                    detail.remove("id");
                    return detail;
                }
            }
            throw new StubServer.ApiError(300, "未找到该顾问");
        });
    }

    /** Registers a finance route: hands out the session cookie and decodes the body first. */
    private static void route(StubServer server, String path, FinanceRoute route) {
        server.route(path, (request, state) -> {
            String cookie = request.header("Cookie");
            if (cookie == null || !cookie.contains(COOKIE + "=")) {
                request.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + UUID.randomUUID() + "; Path=/");
            }
            return route.answer(body(request), state.getAsJsonObject("finance"), request);
        });
    }

    /**
     * The request's fields: EncodeInterceptor sends {"data": Base64 of the JSON body}, which is decoded
     * here; anything else (a query "data" that is no encoded object, a plain body) is read as it came.
     */
    static JsonObject body(StubServer.Request request) {
        JsonElement data = request.json.get("data");
        if (data != null && data.isJsonPrimitive()) {
            try {
                String text = new String(Base64.getDecoder().decode(data.getAsString()), StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    return JsonParser.parseString(text).getAsJsonObject();
                }
            } catch (RuntimeException notEncoded) {
                // A plain value such as a consultant id.
            }
        }
        return request.json;
    }

    /** The enterprise named by the body's companyId. */
    private static JsonObject enterprise(JsonObject f, JsonObject b) throws StubServer.ApiError {
        String id = str(b, "companyId");
        if (id == null || id.isEmpty()) {
            throw new StubServer.ApiError(400, "请先选择企业");
        }
        for (JsonElement e : f.getAsJsonArray("enterprises")) {
            if (id.equals(str(e.getAsJsonObject(), "enterpriseId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(400, "企业不存在");
    }

    private static JsonObject company(JsonObject f, JsonObject enterprise) throws StubServer.ApiError {
        JsonObject company = f.getAsJsonObject("companies").getAsJsonObject(str(enterprise, "enterpriseId"));
        if (company == null) {
            throw new StubServer.ApiError(300, "该企业暂无账套数据");
        }
        return company;
    }

    /** The body's periodValue as "yyyy-MM" ("2021-3" too), else the enterprise's current period. */
    private static String period(JsonObject b, JsonObject enterprise) throws StubServer.ApiError {
        String raw = str(b, "periodValue");
        if (raw == null || raw.isEmpty()) {
            raw = str(enterprise, "period");
        }
        Matcher m = PERIOD.matcher(raw == null ? "" : raw);
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            throw new StubServer.ApiError(400, "账期格式不正确：" + raw);
        }
        return String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2)));
    }

    /** The period's data; a period without data reads as empty. */
    private static JsonObject periodData(JsonObject company, String period) {
        JsonObject p = company.getAsJsonObject("periods").getAsJsonObject(period);
        return p == null ? new JsonObject() : p;
    }

    /** The tax or wage declaration of the body's company and period. */
    private static JsonObject declaration(JsonObject f, JsonObject b, String key) throws StubServer.ApiError {
        JsonObject enterprise = enterprise(f, b);
        JsonObject p = periodData(company(f, enterprise), period(b, enterprise));
        if (!p.has(key)) {
            throw new StubServer.ApiError(300, "tax".equals(key) ? "本月无税务申报" : "本月无工资申报");
        }
        return p.getAsJsonObject(key);
    }

    /** Confirms an unconfirmed (status 0) declaration; answers its new status. */
    private static JsonObject confirm(JsonObject b, JsonObject declaration, String type) throws StubServer.ApiError {
        if (declaration.get("status").getAsInt() != 0) {
            throw new StubServer.ApiError(400, "该申报已确认，无需重复确认");
        }
        declaration.addProperty("status", 1);
        declaration.addProperty("confirmTime", now("yyyy-MM-dd HH:mm:ss"));
        JsonObject resp = new JsonObject();
        resp.addProperty("companyId", str(b, "companyId"));
        resp.addProperty("period", str(b, "periodValue"));
        resp.addProperty("status", 1);
        resp.addProperty("type", type);
        return resp;
    }

    /** 1 while the declaration waits for the customer's confirmation. */
    private static int pending(JsonObject p, String key) {
        return p.has(key) && p.getAsJsonObject(key).get("status").getAsInt() == 0 ? 1 : 0;
    }

    /** The voucher cover of a period (company, period, voucher numbers and the vouchers). */
    private static JsonObject cover(JsonObject enterprise, JsonObject p, String period) {
        JsonArray vouchers = array(p, "vouchers");
        JsonObject cover = new JsonObject();
        cover.addProperty("companyName", str(enterprise, "enterpriseName"));
        cover.addProperty("vocherSum", vouchers.size() == 0 ? "" : String.valueOf(vouchers.size()));
        cover.addProperty("voucherDate", period.substring(0, 4) + "年" + period.substring(5) + "月");
        cover.addProperty("wordSort", vouchers.size() == 0 ? ""
                : str(vouchers.get(0).getAsJsonObject(), "wordName") + "至" + str(vouchers.get(vouchers.size() - 1).getAsJsonObject(), "wordName"));
        cover.add("accountingVoucherVOS", vouchers.deepCopy());
        return cover;
    }

    /** Items, total and total in capitals of a tax declaration. */
    private static JsonObject taxSummary(JsonObject tax) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : array(tax, "payTaxItems")) {
            total = total.add(money(str(item.getAsJsonObject(), "amount")));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("taxDate", str(tax, "taxDate"));
        resp.addProperty("date", str(tax, "date"));
        resp.addProperty("remark", str(tax, "remark"));
        resp.add("payTaxItems", array(tax, "payTaxItems").deepCopy());
        resp.addProperty("totalAmount", fmt(total));
        resp.addProperty("totalAmountUpperCase", upperCase(total));
        return resp;
    }

    /** Column totals of a wages table: sums of the numeric columns, "合计" in the first one. */
    private static JsonArray wageCount(JsonObject wage) {
        JsonArray count = new JsonArray();
        for (JsonElement h : array(wage, "header")) {
            String key = str(h.getAsJsonObject(), "key");
            BigDecimal sum = BigDecimal.ZERO;
            boolean numeric = true;
            for (JsonElement row : array(wage, "body")) {
                try {
                    sum = sum.add(money(str(row.getAsJsonObject(), key)));
                } catch (NumberFormatException e) {
                    numeric = false;
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("key", key);
            total.addProperty("value", numeric ? fmt(sum) : count.size() == 0 ? "合计" : "");
            count.add(total);
        }
        return count;
    }

    /** Adds one affair to its day and answers it, so the caller can attach its section. */
    private static JsonObject affair(Map<String, JsonArray> days, JsonObject enterprise, String period, String type,
                                     String name, String date, String status, int takeNum) {
        JsonObject affair = new JsonObject();
        affair.addProperty("companyId", str(enterprise, "enterpriseId"));
        affair.addProperty("date", date);
        affair.addProperty("name", name);
        affair.addProperty("period", period);
        affair.addProperty("status", status);
        affair.addProperty("takeNum", String.valueOf(takeNum));
        affair.addProperty("type", type);
        days.computeIfAbsent(date, d -> new JsonArray()).add(affair);
        return affair;
    }

    /** All bill images of a period, in bill order. */
    private static JsonArray images(JsonObject p) {
        JsonArray images = new JsonArray();
        for (JsonElement bill : array(p, "bills")) {
            images.addAll(array(bill.getAsJsonObject(), "voucherImgUrlList").deepCopy());
        }
        return images;
    }

    /** An amount in capitals, e.g. 1280.5 gives "壹仟贰佰捌拾元伍角". */
    static String upperCase(BigDecimal amount) {
        String fen = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toPlainString();
        if (new BigDecimal(fen).signum() == 0) {
            return "零元整";
        }
        String digits = "零壹贰叁肆伍陆柒捌玖";
        String units = "分角元拾佰仟万拾佰仟亿拾佰仟";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fen.length(); i++) {
            text.append(digits.charAt(fen.charAt(i) - '0')).append(units.charAt(fen.length() - 1 - i));
        }
        return text.toString()
                .replaceAll("零(仟|佰|拾|角)", "零")
                .replaceAll("(零)+", "零")
                .replaceAll("零(万|亿|元)", "$1")
                .replaceAll("亿万", "亿")
                .replaceAll("^元零?|零分", "")
                .replaceAll("元$", "元整");
    }

    private static BigDecimal money(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim().replace(",", ""));
    }

    private static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int month(String period) {
        return Integer.parseInt(period.substring(5));
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            part.add(all.get(i).deepCopy());
        }
        return part;
    }

    private static int next(JsonObject f) {
        int n = f.get("seq").getAsInt() + 1;
        f.addProperty("seq", n);
        return n;
    }

    private static String required(JsonObject o, String key, String message) throws StubServer.ApiError {
        String value = str(o, key);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.ApiError(400, message);
        }
        return value;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        String value = str(o, key);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
