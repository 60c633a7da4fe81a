package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Routes of the stand-in server (see {@link StubServer}) for the app's own services: home page (ads, labels,
 * courses, recommended products, needs), categories and goods, cases, cart, message centre, my page (menus,
 * coupons, order counts, promotion), share, pay (guagua QR / WeChat / ICBC, answering unpaid until a test sets a
 * party's status to "1"), electronic contracts and managers. State "home" of seed/home.json; the users are
 * the account routes' ({@link AccountRoutes}). Prices are kept in cents; the app reads yuan strings where noted.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer server) {
        homePage(server);
        catalog(server);
        cases(server);
        cart(server);
        messages(server);
        myPage(server);
        share(server);
        pay(server);
        contracts(server);
        bookPage(server);
    }

    // ---- home page ----

    private static void homePage(StubServer server) {
        // Ads of the asked slots (locationCodes, comma-separated), for the city of the request.
        server.route("/mc-server/dggapp/ad/getXdyAd",
                (request, state) -> ads(state, request.get("locationCodes"), city(request)));
        // The whole home page: ads, broadcast of recent orders, adviser labels, categories, cities, articles.
        server.route("/mc-server/dggapp/head/getHeadPage", (request, state) -> {
            JsonObject home = home(state);
            JsonObject page = new JsonObject();
            page.add("ad", ads(state, request.get("locationCodes"), city(request)));
            JsonArray broadcast = new JsonArray();
            List<JsonObject> orders = objects(home.getAsJsonArray("orders"));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject user = AccountRoutes.userBy(state, "userCenterId", str(orders.get(i), "userCenterId"));
                JsonObject line = new JsonObject();
                line.addProperty("city", str(orders.get(i), "cityName"));
                line.addProperty("phone_number", masked(AccountRoutes.str(user, "phone")));
                line.addProperty("product", str(orders.get(i), "productName"));
                broadcast.add(line);
            }
            page.add("broadcast", broadcast);
            page.add("label", home.get("adviserLabels").deepCopy());
            JsonArray cate = new JsonArray();
            for (JsonObject c : objects(home.getAsJsonArray("categories"))) {
                cate.add(fields(c, "cateName"));
            }
            page.add("cate", cate);
            page.add("city", home.get("cities").deepCopy());
            page.add("articlePortal", home.get("articles").deepCopy());
            page.add("popular", home.get("popular").deepCopy());
            return page;
        });
        // Search and case labels of the asked types.
        server.route("/mc-server/dggapp/head/getLabel", (request, state) -> {
            JsonObject labels = home(state).getAsJsonObject("labels");
            JsonObject data = new JsonObject();
            for (String type : split(request.get("type"))) {
                data.add(type, labels.has(type) ? labels.get(type).deepCopy() : new JsonArray());
            }
            return data;
        });
        // Business school courses of a findType, paged.
        server.route("/mc-server/dggapp/head/getCourse", (request, state) -> {
            JsonObject courses = home(state).getAsJsonObject("courses");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : objects(courses.getAsJsonArray("rows"))) {
                if (request.get("findType") == null || request.get("findType").equals(str(row, "findType"))) {
                    rows.add(row);
                }
            }
            JsonObject data = fields(courses, "detailUrlPrefix", "moreUrl", "status");
            data.add("rows", slice(rows, num(request, "page", 1), num(request, "limit", 10)));
            return data;
        });
        // Services the need dialog offers: each top category with its sub-categories.
        server.route("/mc-server/dggapp/head/getCommodityCategory", (request, state) -> {
            JsonArray groups = new JsonArray();
            for (JsonObject c : objects(home(state).getAsJsonArray("categories"))) {
                JsonObject group = fields(c, "cateName");
                group.add("name", group.remove("cateName"));
                JsonArray children = new JsonArray();
                for (JsonObject child : objects(c.getAsJsonArray("children"))) {
                    JsonObject name = new JsonObject();
                    name.add("name", child.get("cateName"));
                    children.add(name);
                }
                group.add("children", children);
                groups.add(group);
            }
            JsonObject format = new JsonObject();
            format.add("children", groups);
            JsonArray data = new JsonArray();
            data.add(format);
            return data;
        });
        // A need submitted from the home page: what is needed and a phone to call back.
        server.route("/mc-server/dggapp/head/addConsult", (request, state) -> {
            String content = request.get("consultationContent");
            String phone = request.get("customerNumber");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.ApiError(400, "请选择或填写您需要的服务");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StubServer.ApiError(400, "请输入正确的手机号");
            }
            JsonObject consult = new JsonObject();
            consult.addProperty("id", nextId(state, "ZX"));
            consult.addProperty("consultationContent", content.trim());
            consult.addProperty("customerNumber", phone);
            consult.addProperty("customerName", request.get("customerName") == null ? "" : request.get("customerName"));
            consult.addProperty("msgSourceChannel", request.get("msgSourceChannel"));
            consult.addProperty("createTime", now());
            home(state).getAsJsonArray("consults").add(consult);
            return null;
        });
        // Recommended products ("position" my/car for the "may like" lists), best sellers first, paged.
        server.route("/mc-server/dggapp/head/getHeadCommodity", (request, state) -> {
            Set<String> inCart = new HashSet<>();
            JsonObject user = AccountRoutes.currentUser(request, state);
            if ("car".equals(request.get("position")) && user != null) {
                for (JsonObject row : cartOf(state, user)) {
                    inCart.add(str(sku(state, "skuId", str(row, "skuId"))[0], "comId"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject product : products(state, city(request))) {
                if (!inCart.contains(str(product, "comId"))) {
                    list.add(product);
                }
            }
            list.sort(Comparator.comparingInt((JsonObject p) -> -p.get("salesVolume").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonElement p : slice(list, num(request, "page", 1), num(request, "limit", 10))) {
                data.add(recommendation(p.getAsJsonObject()));
            }
            return data;
        });
        // Promotion figures of a promoter; the share count includes the shares made here.
        server.route("/qds-api/sharesale/api/v1/home_page/get_profit.do", (request, state) -> {
            String userCenterId = request.get("userCenterId");
            if (userCenterId == null || userCenterId.isEmpty()) {
                userCenterId = AccountRoutes.str(AccountRoutes.requireUser(request, state), "userCenterId");
            }
            JsonObject figures = home(state).getAsJsonObject("promotion").getAsJsonObject(userCenterId);
            JsonObject data = new JsonObject();
            data.addProperty("incomeAmount", figures == null ? 0 : figures.get("incomeAmount").getAsLong());
            data.addProperty("recommendCustomer", figures == null ? 0 : figures.get("recommendCustomer").getAsInt());
            data.addProperty("validOrder", figures == null ? 0 : figures.get("validOrder").getAsInt());
            int shares = figures == null ? 0 : figures.get("shareCount").getAsInt();
            for (JsonObject s : objects(home(state).getAsJsonArray("shares"))) {
                shares += userCenterId.equals(str(s, "shareUserCenterId")) ? 1 : 0;
            }
            data.addProperty("shareCount", shares);
            data.addProperty("overdue", figures != null && figures.has("overdue") && figures.get("overdue").getAsBoolean());
            return data;
        });
    }

    // ---- categories and goods ----

    private static void catalog(StubServer server) {
        // Top categories (the old category bar).
        server.route("/mc-server/dggapp/head/getCate", (request, state) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : objects(home(state).getAsJsonArray("categories"))) {
                JsonObject cate = new JsonObject();
                cate.addProperty("cateId", str(c, "cateId"));
                cate.addProperty("cateName", str(c, "cateName"));
                cate.addProperty("select", false);
                data.add(cate);
            }
            return data;
        });
        // Category tree: level 1 alone, or with the sub-categories for level 2.
        server.route("/portal-pro-api/portal/category/list", (request, state) -> {
            boolean withChildren = num(request, "level", 2) >= 2;
            JsonArray data = new JsonArray();
            int sort = 0;
            for (JsonObject c : objects(home(state).getAsJsonArray("categories"))) {
                JsonObject cate = category(c, 1, 0, ++sort);
                JsonArray children = new JsonArray();
                int childSort = 0;
                for (JsonObject child : withChildren ? objects(c.getAsJsonArray("children")) : new ArrayList<JsonObject>()) {
                    children.add(category(child, 2, c.get("cateId").getAsLong(), ++childSort));
                }
                cate.add("childCategorys", children);
                data.add(cate);
            }
            return data;
        });
        // Goods of one category (cateId: a cateCodeId of either level), paged.
        server.route("/mc-server/dggapp/head/getCommodityList", (request, state) -> {
            List<JsonObject> list = inCategory(state, request.get("cateId"), city(request));
            JsonArray data = new JsonArray();
            for (JsonElement p : slice(list, num(request, "page", 1), num(request, "limit", 15))) {
                data.add(recommendation(p.getAsJsonObject()));
            }
            return data;
        });
        // Offers of one category for a city, paged (pageNum/pageSize).
        server.route("/mc-server/dggapp/head/getRecommendProduct", (request, state) -> {
            String city = request.get("cityCode") == null || request.get("cityCode").isEmpty()
                    ? city(request) : request.get("cityCode");
            List<JsonObject> list = inCategory(state, request.get("comCateIdFind"), city);
            JsonArray data = new JsonArray();
            for (JsonElement p : slice(list, num(request, "pageNum", 1), num(request, "pageSize", 10))) {
                data.add(classifyItem(p.getAsJsonObject()));
            }
            return data;
        });
        // A product with one of its SKUs (by SKU code), as the SKU picker reads it.
        server.route("/portal-pro-api/portal/commodity/commodity_detail", (request, state) -> {
            JsonObject[] found = sku(state, "skuCode", request.get("skuCode"));
            return commodityDetail(found[0], found[1]);
        });
        // The SKU of a product that has exactly the chosen property values ("v1,v2,").
        server.route("/portal-pro-api/portal/commodity_sku/commodity_details_by_prop", (request, state) -> {
            Set<String> values = new HashSet<>(split(request.get("values")));
            JsonObject product = product(state, request.get("comId"));
            for (JsonObject sku : objects(product.getAsJsonArray("skus"))) {
                if (values.equals(new HashSet<>(strings(sku.getAsJsonArray("valIds"))))) {
                    return commodityDetail(product, sku);
                }
            }
            throw new StubServer.ApiError(404, "该规格组合暂无商品");
        });
    }

    // ---- cases (answer code 0) ----

    private static void cases(StubServer server) {
        // Cases of the chosen types ("A,B,"; none = all), by heat when heatSort, paged.
        server.route("/caseevaluate-api/api/case/info/v1/list.do", (request, state) -> {
            Set<String> types = new HashSet<>(split(request.get("typeCode")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : objects(home(state).getAsJsonArray("cases"))) {
                if (types.isEmpty() || types.contains(str(c, "typeCode"))) {
                    list.add(c);
                }
            }
            if ("true".equals(request.get("heatSort"))) {
                list.sort(Comparator.comparingInt((JsonObject c) -> -c.get("heatNumber").getAsInt()));
            } else {
                list.sort(Comparator.comparingInt((JsonObject c) -> c.get("sort").getAsInt()));
            }
            JsonArray data = new JsonArray();
            for (JsonElement c : slice(list, num(request, "page", 1), num(request, "limit", 10))) {
                data.add(fields(c.getAsJsonObject(), "caseId", "caseName", "cover", "typeCodeText", "typeText",
                        "duration", "heatNumber", "tagData"));
            }
            return AccountRoutes.answer(0, "成功", data);
        });
        server.route("/caseevaluate-api/api/case/info/v1/findCaseTypeCode.do",
                (request, state) -> AccountRoutes.answer(0, "成功", home(state).get("caseTypes").deepCopy()));
    }

    // ---- cart ----

    private static void cart(StubServer server) {
        // The logged-in user's cart (empty without a login) with the totals of the selected rows.
        server.route("/cloud_product/api/shopCart/v1/shop_cart_list_xcx.do", (request, state) -> {
            JsonObject user = AccountRoutes.currentUser(request, state);
            List<JsonObject> rows = user == null ? new ArrayList<>() : cartOf(state, user);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(cartItem(state, row));
            }
            JsonObject data = new JsonObject();
            data.addProperty("cartCount", rows.size());
            data.add("settleData", settle(state, rows));
            data.add("shopCartList", list);
            return data;
        });
        // Selects ("1") or unselects ("0") the rows.
        server.route("/cloud_product/api/shopCart/v1/save_cart_selected.do", (request, state) -> {
            JsonObject user = AccountRoutes.requireUser(request, state);
            for (JsonObject row : rows(state, user, request.get("shopIds"))) {
                row.addProperty("selected", "1".equals(request.get("operType")) ? 1 : 0);
            }
            return settle(state, cartOf(state, user));
        });
        // New quantity of the rows, within the product's purchase limit.
        server.route("/cloud_product/api/shopCart/v1/update_sku_number.do", (request, state) -> {
            JsonObject user = AccountRoutes.requireUser(request, state);
            int number = num(request, "shopSkuNumber", 0);
            for (JsonObject row : rows(state, user, request.get("shopIds"))) {
                row.addProperty("number", quantity(sku(state, "skuId", str(row, "skuId"))[0], number));
            }
            return settle(state, cartOf(state, user));
        });
        // Removes the rows ("a,b,").
        server.route("/cloud_product/api/shopCart/v1/del_cart_sku.do", (request, state) -> {
            JsonObject user = AccountRoutes.requireUser(request, state);
            List<JsonObject> gone = rows(state, user, request.get("shopId"));
            JsonArray kept = new JsonArray();
            for (JsonObject row : objects(home(state).getAsJsonArray("cart"))) {
                if (!gone.contains(row)) {
                    kept.add(row);
                }
            }
            home(state).add("cart", kept);
            return settle(state, cartOf(state, user));
        });
        // Moves the row of skuIdOld to another SKU of the same product (merging with a row of that SKU).
        server.route("/cloud_product/api/shopCart/v1/update_shop_cart_sku.do", (request, state) -> {
            JsonObject user = AccountRoutes.requireUser(request, state);
            JsonObject row = null;
            JsonObject same = null;
            for (JsonObject r : cartOf(state, user)) {
                row = str(r, "skuId").equals(request.get("skuIdOld")) ? r : row;
                same = str(r, "skuId").equals(request.get("skuId")) ? r : same;
            }
            if (row == null) {
                throw new StubServer.ApiError(404, "购物车中没有该商品");
            }
            JsonObject[] target = sku(state, "skuId", request.get("skuId"));
            if (!str(target[0], "comId").equals(str(sku(state, "skuId", str(row, "skuId"))[0], "comId"))) {
                throw new StubServer.ApiError(400, "只能更换同一商品的规格");
            }
            int number = num(request, "skuNumber", row.get("number").getAsInt());
            if (same != null && same != row) {
                number += same.get("number").getAsInt();
                home(state).getAsJsonArray("cart").remove(same);
            }
            row.addProperty("skuId", str(target[1], "skuId"));
            row.addProperty("number", quantity(target[0], number));
            return null;
        });
    }

    // ---- message centre ----

    private static void messages(StubServer server) {
        // Each category with its unread count and newest message.
        server.route("/mc-comon/api/v1/app/msg/getMsgCountAndMsg", (request, state) -> {
            String userId = messageUser(request, state);
            JsonArray data = new JsonArray();
            for (JsonObject category : objects(home(state).getAsJsonArray("messageCategories"))) {
                List<JsonObject> list = messagesOf(state, userId, str(category, "code"));
                int unread = 0;
                for (JsonObject m : list) {
                    unread += m.get("read").getAsBoolean() ? 0 : 1;
                }
                JsonObject item = category.deepCopy();
                item.addProperty("count", unread);
                item.add("message", list.isEmpty() ? new JsonObject() : message(list.get(0)));
                data.add(item);
            }
            return data;
        });
        // Unread messages of the user, as a string.
        server.route("/mc-comon/api/v1/app/msg/getMsgCount", (request, state) -> {
            int unread = 0;
            for (JsonObject m : messagesOf(state, messageUser(request, state), null)) {
                unread += m.get("read").getAsBoolean() ? 0 : 1;
            }
            return String.valueOf(unread);
        });
        // Marks read: the messages of one category (code), the given ids, or all of the user's.
        server.route("/mc-comon/api/v1/app/msg/setMsgToReaded", (request, state) -> {
            List<String> ids = split(request.get("ids"));
            int marked = 0;
            for (JsonObject m : messagesOf(state, messageUser(request, state), request.get("code"))) {
                if ((ids.isEmpty() || ids.contains(str(m, "id"))) && !m.get("read").getAsBoolean()) {
                    m.addProperty("read", true);
                    marked++;
                }
            }
            return String.valueOf(marked);
        });
        // One page of a category's messages, newest first; the page given out is read.
        server.route("/mc-comon/api/v1/app/msg/getMsgByCode", (request, state) -> {
            String code = request.get("code");
            if (code == null || code.isEmpty()) {
                throw new StubServer.ApiError(400, "消息类型不能为空");
            }
            JsonArray data = new JsonArray();
            List<JsonObject> list = messagesOf(state, messageUser(request, state), code);
            for (JsonElement m : slice(list, num(request, "pageNum", 1), num(request, "pageSize", 10))) {
                m.getAsJsonObject().addProperty("read", true);
                data.add(message(m.getAsJsonObject()));
            }
            return data;
        });
    }

    // ---- my page ----

    private static void myPage(StubServer server) {
        // Menus of the asked codes (CBackBean "codes"), in the asked order.
        server.route("/mc-au/menu/group/v2/listBySysIdAndCodes",
                (request, state) -> menus(state, request.json.getAsJsonArray("codes")));
        // The my page's menus with the user's planner code, real name and business flag.
        server.route("/mc-server/dggapp/head/v2/getUserMenu", (request, state) -> {
            JsonObject user = AccountRoutes.currentUser(request, state);
            JsonObject data = new JsonObject();
            data.add("menu", menus(state, request.json.getAsJsonArray("codes")));
            data.addProperty("code", AccountRoutes.str(user, "plannerCode"));
            data.addProperty("realName", AccountRoutes.str(user, "realName"));
            data.addProperty("business", "1".equals(AccountRoutes.str(user, "isBusiness")));
            return data;
        });
        // Planner code of the phone's user ("" for a customer).
        server.route("/mc-server/dggapp/head/getUserCode",
                (request, state) -> AccountRoutes.str(AccountRoutes.userBy(state, "phone", request.get("phone")), "plannerCode"));
        // The user's coupons of a status (0 unused, 1 used, 2 expired), paged; the total goes in "count".
        server.route("/mc-server/dggapp/coupon/getMyCoupon", (request, state) -> {
            JsonObject user = AccountRoutes.requireUser(request, state);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : objects(home(state).getAsJsonArray("coupons"))) {
                if (str(c, "userCenterId").equals(AccountRoutes.str(user, "userCenterId"))
                        && (request.get("status") == null || request.get("status").equals(str(c, "status")))) {
                    list.add(c);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.addProperty("message", "成功");
            body.addProperty("msg", "成功");
            body.add("data", slice(list, num(request, "pageNum", 1), num(request, "pageSize", 10)));
            body.addProperty("count", list.size());
            return new StubServer.Raw(body);
        });
        // Order counts per status of the user (X-User-Token: user-centre or XDY id; else the login).
        StubServer.Route orderCounts = (request, state) -> {
            String token = request.header("X-User-Token");
            JsonObject user = AccountRoutes.userBy(state, "userCenterId", token);
            user = user != null ? user : AccountRoutes.userBy(state, "xdyUserId", token);
            user = user != null ? user : AccountRoutes.requireUser(request, state);
            JsonArray data = new JsonArray();
            for (String status : home(state).getAsJsonObject("orderStatuses").keySet()) {
                int count = 0;
                for (JsonObject order : objects(home(state).getAsJsonArray("orders"))) {
                    count += str(order, "userCenterId").equals(AccountRoutes.str(user, "userCenterId"))
                            && str(order, "status").equals(status) ? 1 : 0;
                }
                JsonObject item = new JsonObject();
                item.addProperty("code", status);
                item.addProperty("count", count);
                data.add(item);
            }
            return data;
        };
        server.route("/xdy-portal-order-api/order/count", orderCounts);
        server.route("/qdsorder/api/portal/order_api/v1/get_order_status_statistics.do", orderCounts);
        // Managers (advisers) serving a customer (XDY customer id).
        server.route("/mc-server/dggapp/qgj/csc/v1/find_customer_staffs.do", (request, state) -> {
            String customerId = request.get("customerId");
            if (customerId == null || customerId.isEmpty()) {
                throw new StubServer.ApiError(400, "客户编号不能为空");
            }
            JsonArray data = new JsonArray();
            for (JsonObject m : objects(home(state).getAsJsonArray("managers"))) {
                if (customerId.equals(str(m, "customerId"))) {
                    JsonObject staff = m.deepCopy();
                    staff.remove("customerId");
                    data.add(staff);
                }
            }
            return data;
        });
    }

    // ---- share ----

    private static void share(StubServer server) {
        // Role of a user in the share programme (basicUser.userRole, "" when not a promoter).
        server.route("/qds-api/sharesale/api/v1/mag/basic/get_basic_information.do", (request, state) -> {
            JsonObject user = AccountRoutes.userBy(state, "userCenterId", request.get("userId"));
            if (user == null) {
                throw new StubServer.ApiError(404, "用户不存在");
            }
            JsonObject basic = new JsonObject();
            basic.addProperty("userRole", AccountRoutes.str(user, "userRole"));
            JsonObject data = new JsonObject();
            data.add("basicUser", basic);
            return data;
        });
        // Commission a share of the product (productId: a SKU code) would bring, in yuan.
        server.route("/qds-api/sharesale/api/settle/v1/get_prediction_amount.do", (request, state) -> {
            JsonObject[] found = sku(state, "skuCode", request.get("productId"));
            BigDecimal rate = new BigDecimal(str(home(state), "shareRate"));
            JsonObject data = new JsonObject();
            data.addProperty("estimatedAmount", new BigDecimal(yuan(found[1].get("price").getAsLong()))
                    .multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
            return data;
        });
        // Records a share and gives its key; without a sharer the answer says notLogin.
        server.route("/qds-api/sharesale/api/share_key/v1/generate_share_key.do", (request, state) -> {
            String objId = request.get("objId");
            if (objId == null || objId.isEmpty()) {
                throw new StubServer.ApiError(400, "分享对象不能为空");
            }
            JsonObject data = new JsonObject();
            String sharer = request.get("shareUserCenterId");
            if (sharer == null || sharer.isEmpty()) {
                data.addProperty("keyData", "");
                data.addProperty("extInfo", "notLogin");
                return data;
            }
            JsonObject record = fields(request.json, "objId", "objType", "shareType", "keySource", "objInfo",
                    "shareUserCenterId");
            record.addProperty("keyData", nextId(state, "SK"));
            record.addProperty("createTime", now());
            home(state).getAsJsonArray("shares").add(record);
            data.addProperty("keyData", str(record, "keyData"));
            data.addProperty("extInfo", "success");
            return data;
        });
    }

    // ---- pay ----

    private static void pay(StubServer server) {
        // A pay party for unpaid orders ("ids"); the party starts unpaid (status "0").
        server.route("/pay/order/app_to_pay", (request, state) -> {
            JsonObject data = new JsonObject();
            data.addProperty("guaguaPayPartyNo", str(party(request, state, request.get("payWay")), "guaguaPayPartyNo"));
            return data;
        });
        // WeChat app pay: a party and the parameters for the WeChat SDK.
        server.route("/pay/order/to_pay", (request, state) -> {
            JsonObject party = party(request, state, "WECHAT_APP");
            JsonObject config = home(state).getAsJsonObject("payConfig");
            JsonObject param = new JsonObject();
            param.addProperty("appid", str(config, "appid"));
            param.addProperty("partnerid", str(config, "partnerid"));
            param.addProperty("prepayid", "wx" + str(party, "guaguaPayPartyNo"));
            param.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            param.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            param.addProperty("package", "Sign=WXPay");
            // The sign here is the first 32 hex digits of a plain SHA-256 of the parameter
            // object's JSON text, uppercased, with no merchant key, in this stub. WeChat Pay
            // instead signs the sorted key=value pairs of these parameters together with the
            // merchant's API key, using MD5 or HMAC-SHA256, so a real WeChat client would reject
            // this sign.
            param.addProperty("sign", sha256(param.toString()).substring(0, 32).toUpperCase());
            JsonObject data = new JsonObject();
            data.add("payParam", param);
            return data;
        });
        // QR code of an unpaid party (answer code 0).
        server.route("/api/pay/guagua_pay/get_qr_code_by_party_no.do", (request, state) -> {
            JsonObject party = partyOf(request, state);
            if ("1".equals(str(party, "status"))) {
                throw new StubServer.ApiError(400, "该订单已支付");
            }
            JsonObject data = fields(party, "guaguaPayPartyNo");
            data.addProperty("payAmount", str(party, "amount"));
            data.addProperty("qrCodeUrl", "weixin://wxpay/bizpayurl?pr=" + str(party, "guaguaPayPartyNo"));
            data.addProperty("qrCodeExpireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L)));
            return AccountRoutes.answer(0, "成功", data);
        });
        // Status of a party: "0" unpaid, "1" paid (set only by a test).
        server.route("/api/pay/guagua_pay/get_status_by_party_no.do",
                (request, state) -> AccountRoutes.answer(0, "成功",
                        fields(partyOf(request, state), "guaguaPayPartyNo", "status")));
        // ICBC hand-off parameters (Alipay through ICBC) of an unpaid party.
        server.route("/api/pay/guagua_pay/get_app_param_by_party_no.do", (request, state) -> {
            JsonObject party = partyOf(request, state);
            JsonObject tran = fields(party, "guaguaPayPartyNo", "amount");
            tran.addProperty("clientType", request.get("clientType"));
            String tranData = Base64.getEncoder().encodeToString(tran.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject data = fields(party, "guaguaPayPartyNo");
            data.addProperty("code", "0");
            data.addProperty("interfaceNameVal", "ICBC_WAPB_THIRD");
            data.addProperty("interfaceVersionVal", "1.0.0.0");
            data.addProperty("tranData", tranData);
            data.addProperty("merSignMsg", Base64.getEncoder().encodeToString(sha256(tranData).getBytes(StandardCharsets.UTF_8)));
            data.addProperty("merCert", str(home(state).getAsJsonObject("payConfig"), "merCert"));
            return AccountRoutes.answer(0, "成功", data);
        });
        // The user agreed to the pay agreement for these orders.
        server.route("/log/save_agreement", (request, state) -> {
            if (request.get("operationIds") == null || request.get("agreementType") == null) {
                throw new StubServer.ApiError(400, "缺少协议信息");
            }
            JsonObject record = fields(request.json, "agreementType", "operationIds", "userId");
            record.addProperty("createTime", now());
            home(state).getAsJsonArray("agreements").add(record);
            return null;
        });
    }

    // ---- electronic contracts ----

    private static void contracts(StubServer server) {
        // Contracts of a phone (the login's phone when none is given), paged, in "list".
        server.route("/mc-server/dggapp/contract/getContractByPhone.do", (request, state) -> {
            String phone = request.get("phone");
            if (phone == null || phone.isEmpty()) {
                phone = AccountRoutes.str(AccountRoutes.requireUser(request, state), "phone");
            }
            JsonObject data = new JsonObject();
            data.add("list", contractPage(request, state, "phone", phone));
            return data;
        });
        // Contracts of a user-centre id, paged, in "data".
        server.route("/mc-server/dggapp/order/getOrderContract", (request, state) -> {
            String userId = request.get("userId");
            if (userId == null || userId.isEmpty()) {
                userId = AccountRoutes.str(AccountRoutes.requireUser(request, state), "userCenterId");
            }
            JsonObject data = new JsonObject();
            data.add("data", contractPage(request, state, "userCenterId", userId));
            return data;
        });
        // File of a contract to preview (a draft has none yet).
        server.route("/api/contract/v1/getContractUrl.do", (request, state) -> {
            JsonObject contract = contract(state, request.get("contractNo"));
            if ("DRAFT".equals(str(contract, "struts"))) {
                throw new StubServer.ApiError(400, "合同尚未生成");
            }
            return "https://files.example/contract/" + str(contract, "contractNo") + ".pdf";
        });
        // Signing page of a contract being signed, for the contract's own phone.
        server.route("/api/contract/v1/getSignUrl.do", (request, state) -> {
            JsonObject contract = contract(state, request.get("contractNo"));
            if (!str(contract, "struts").startsWith("SIGNING")) {
                throw new StubServer.ApiError(400, "当前合同状态不可签署");
            }
            if (request.get("phone") != null && !request.get("phone").equals(str(contract, "phone"))) {
                throw new StubServer.ApiError(403, "无权签署该合同");
            }
            return "https://h5.example/contract/sign?contractNo=" + str(contract, "contractNo");
        });
    }

    // ---- helpers ----

    // ---- book page ----

    private static void bookPage(StubServer server) {
        // The vouchers of a company's period (the finance state's), each with the company's name and the
        // period's number of bill pictures as its enclosures; an unknown company is an error.
        server.route("/app/api/financeTaxPlatform/v1/queryVoucher.do", (request, state) -> {
            JsonObject finance = state.getAsJsonObject("finance");
            JsonObject company = finance.getAsJsonObject("companies").getAsJsonObject(String.valueOf(request.get("companyId")));
            if (company == null) {
                throw new StubServer.ApiError(404, "企业不存在");
            }
            String name = "";
            for (JsonObject e : objects(finance.getAsJsonArray("enterprises"))) {
                if (str(e, "enterpriseId").equals(request.get("companyId"))) {
                    name = str(e, "enterpriseName");
                }
            }
            JsonArray vouchers = new JsonArray();
            JsonObject period = company.getAsJsonObject("periods").getAsJsonObject(String.valueOf(request.get("period")));
            if (period != null) {
                String enclosures = String.valueOf(period.getAsJsonArray("bills").size());
                for (JsonObject v : objects(period.getAsJsonArray("vouchers"))) {
                    JsonObject voucher = v.deepCopy();
                    voucher.addProperty("companyName", name);
                    voucher.addProperty("enclosureNum", enclosures);
                    vouchers.add(voucher);
                }
            }
            return vouchers;
        });
    }

    private static JsonObject home(JsonObject state) {
        return state.getAsJsonObject("home");
    }

    private static String str(JsonObject o, String key) {
        return AccountRoutes.str(o, key);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The non-empty parts of a comma-separated value ("A,B," gives A and B). */
    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        for (String part : value == null ? new String[0] : value.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    /** A copy of some fields of an object. */
    private static JsonObject fields(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    /** An integer parameter; the default when absent or not a number. */
    private static int num(StubServer.Request request, String key, int def) {
        try {
            return request.get(key) == null ? def : (int) Double.parseDouble(request.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page "page" (from 1) of "size" items. */
    private static JsonArray slice(List<JsonObject> list, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        for (int i = from; i < Math.min(list.size(), from + Math.max(size, 1)); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static String nextId(JsonObject state, String prefix) {
        int n = home(state).has("seq") ? home(state).get("seq").getAsInt() + 1 : 1001;
        home(state).addProperty("seq", n);
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Cents as yuan ("99900" gives "999.00"). */
    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's city: header X-Req-Area (set after the city picker), else none. */
    private static String city(StubServer.Request request) {
        return request.header("X-Req-Area");
    }

    /** Whether an item with an optional "cities" list is offered in the city (no list: everywhere). */
    private static boolean inCity(JsonObject item, String city) {
        JsonArray cities = item.getAsJsonArray("cities");
        return city == null || city.isEmpty() || cities == null || cities.size() == 0 || cities.contains(new JsonPrimitive(city));
    }

    /** Ads of the slots: adData per slot (code = slot) and a relation tying each slot to its adData. */
    private static JsonObject ads(JsonObject state, String locationCodes, String city) {
        JsonArray adData = new JsonArray();
        JsonArray relation = new JsonArray();
        for (String code : split(locationCodes)) {
            JsonArray items = new JsonArray();
            for (JsonObject item : objects(home(state).getAsJsonObject("ads").getAsJsonArray(code))) {
                if (inCity(item, city)) {
                    items.add(item);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("code", code);
            group.add("data", items);
            adData.add(group);
            JsonObject link = new JsonObject();
            link.addProperty("code", code);
            link.addProperty("ext1", code);
            relation.add(link);
        }
        JsonObject ad = new JsonObject();
        ad.add("adData", adData);
        ad.add("relation", relation);
        return ad;
    }

    /** Menus of the codes: each {code, menuMsgs} (an unknown code has no items). */
    private static JsonArray menus(JsonObject state, JsonArray codes) {
        JsonArray data = new JsonArray();
        for (String code : codes == null ? new ArrayList<String>() : strings(codes)) {
            JsonObject menu = new JsonObject();
            menu.addProperty("code", code);
            JsonArray items = home(state).getAsJsonObject("menus").getAsJsonArray(code);
            menu.add("menuMsgs", items == null ? new JsonArray() : items.deepCopy());
            data.add(menu);
        }
        return data;
    }

    /** A category as the category list reads it. */
    private static JsonObject category(JsonObject c, int level, long parent, int sort) {
        JsonObject cate = fields(c, "cateId", "cateCodeId", "cateName", "cateImg");
        cate.addProperty("cateLeve", level);
        cate.addProperty("catePid", parent);
        cate.addProperty("cateSort", sort);
        cate.addProperty("cateStatus", 1);
        cate.addProperty("wapShow", 1);
        return cate;
    }

    /** Products on sale in the city. */
    private static List<JsonObject> products(JsonObject state, String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : objects(home(state).getAsJsonArray("products"))) {
            if (p.get("status").getAsInt() == 1 && inCity(p, city)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Products of a category given by the cateCodeId of either level (none: all). */
    private static List<JsonObject> inCategory(JsonObject state, String cateId, String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products(state, city)) {
            if (cateId == null || cateId.isEmpty() || cateId.equals(str(p, "cateCodeId")) || cateId.equals(str(p, "cateOneId"))) {
                list.add(p);
            }
        }
        return list;
    }

    private static JsonObject product(JsonObject state, String comId) throws StubServer.ApiError {
        for (JsonObject p : objects(home(state).getAsJsonArray("products"))) {
            if (str(p, "comId").equals(comId)) {
                return p;
            }
        }
        throw new StubServer.ApiError(404, "商品不存在");
    }

    /** The product and SKU whose SKU field key is value; 404 when none. */
    private static JsonObject[] sku(JsonObject state, String key, String value) throws StubServer.ApiError {
        for (JsonObject p : objects(home(state).getAsJsonArray("products"))) {
            for (JsonObject sku : objects(p.getAsJsonArray("skus"))) {
                if (str(sku, key).equals(value)) {
                    return new JsonObject[]{p, sku};
                }
            }
        }
        throw new StubServer.ApiError(404, "商品规格不存在");
    }

    /** Names of a SKU's property values ("标准版,成都"). */
    private static String valueNames(JsonObject product, JsonObject sku) {
        List<String> ids = strings(sku.getAsJsonArray("valIds"));
        List<String> names = new ArrayList<>();
        for (JsonObject prop : objects(product.getAsJsonArray("props"))) {
            for (JsonObject value : objects(prop.getAsJsonArray("values"))) {
                if (ids.contains(str(value, "valId"))) {
                    names.add(str(value, "valName"));
                }
            }
        }
        return String.join(",", names);
    }

    /** A product as the product lists read it (prices in yuan). */
    private static JsonObject recommendation(JsonObject p) {
        JsonObject sku = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        JsonObject item = fields(p, "comId", "comName", "comCode", "comSlogan", "wapDetailsUrl", "startClass");
        item.addProperty("comProId", str(p, "comId"));
        item.addProperty("comCateId", str(p, "cateCodeId"));
        item.addProperty("comDefaultSkuId", str(sku, "skuId"));
        item.addProperty("comDefaultSkuCode", str(sku, "skuCode"));
        item.addProperty("comDefaultSkuImg", str(p, "img"));
        item.addProperty("comAppImg", str(p, "img"));
        item.addProperty("comDefaultSkuPrice", yuan(sku.get("price").getAsLong()));
        item.addProperty("comDefaultSkuPricea", yuan(sku.get("price").getAsLong()));
        item.addProperty("comSkuMarketPrice", yuan(sku.get("marketPrice").getAsLong()));
        item.addProperty("comSalesVolume", str(p, "salesVolume"));
        item.addProperty("comSalesVolumeSum", str(p, "salesVolume"));
        item.addProperty("newComSalesVolumeSum", str(p, "salesVolume"));
        item.addProperty("evaluationCount", str(p, "evaluationCount"));
        item.addProperty("newEvaluationCount", str(p, "evaluationCount"));
        item.addProperty("comServeLabelsName", str(p, "labels"));
        item.add("comLightLabelName", p.get("lightLabels").deepCopy());
        item.addProperty("comStatus", p.get("status").getAsInt());
        return item;
    }

    /** A product as the category offers read it (price in yuan). */
    private static JsonObject classifyItem(JsonObject p) {
        JsonObject full = recommendation(p);
        JsonObject item = fields(full, "comProId", "wapDetailsUrl", "comDefaultSkuCode", "comServeLabelsName", "comName",
                "comCode", "comSlogan", "comDefaultSkuImg", "comSalesVolumeSum", "comDefaultSkuPricea", "comSkuMarketPrice");
        JsonArray light = p.getAsJsonArray("lightLabels");
        item.addProperty("compLabelName", light.size() == 0 ? "" : str(light.get(0).getAsJsonObject(), "name"));
        item.addProperty("comRemark", str(p, "comSlogan"));
        return item;
    }

    /** A product with one SKU chosen, as the SKU picker reads it (SKU prices: selling price in cents in "a"). */
    private static JsonObject commodityDetail(JsonObject product, JsonObject sku) {
        JsonObject commodity = fields(product, "comId", "comCode", "comName", "comSlogan", "comNumRestrict");
        JsonObject first = product.getAsJsonArray("skus").get(0).getAsJsonObject();
        commodity.addProperty("comDefaultSkuId", str(first, "skuId"));
        commodity.addProperty("comDefaultSkuCode", str(first, "skuCode"));
        commodity.addProperty("comDefaultSkuImg", str(product, "img"));
        commodity.addProperty("comDefaultSkuPrice", yuan(first.get("price").getAsLong()));
        commodity.addProperty("comDefaultSkuPricea", str(first, "price"));
        List<String> chosen = strings(sku.getAsJsonArray("valIds"));
        JsonObject skuBean = new JsonObject();
        skuBean.addProperty("skuId", str(sku, "skuId"));
        skuBean.addProperty("skuComId", str(product, "comId"));
        skuBean.addProperty("skuCode", str(sku, "skuCode"));
        skuBean.addProperty("skuSellingPrice", yuan(sku.get("price").getAsLong()));
        skuBean.addProperty("skuSellingPricea", str(sku, "price"));
        skuBean.addProperty("skuMarketPrice", yuan(sku.get("marketPrice").getAsLong()));
        skuBean.addProperty("skuPropertyVid", String.join(",", chosen));
        skuBean.addProperty("skuPropertyVname", valueNames(product, sku));
        skuBean.addProperty("skuStatus", 1);
        JsonArray props = new JsonArray();
        for (JsonObject prop : objects(product.getAsJsonArray("props"))) {
            JsonObject bean = fields(prop, "propId", "propName");
            JsonArray values = new JsonArray();
            for (JsonObject value : objects(prop.getAsJsonArray("values"))) {
                JsonObject v = fields(value, "valId", "valName");
                v.addProperty("valPropId", str(prop, "propId"));
                v.addProperty("isShow", "1");
                v.addProperty("isSelected", chosen.contains(str(value, "valId")) ? "1" : "0");
                if (chosen.contains(str(value, "valId"))) {
                    bean.add("propValId", value.get("valId"));
                    bean.add("propValName", value.get("valName"));
                }
                values.add(v);
            }
            bean.add("commodityPropertyValueList", values);
            props.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("commodity", commodity);
        data.add("commoditySku", skuBean);
        data.add("commodityPropertyBySkuList", props);
        return data;
    }

    /** The user's cart rows, oldest first. */
    private static List<JsonObject> cartOf(JsonObject state, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : objects(home(state).getAsJsonArray("cart"))) {
            if (str(row, "userCenterId").equals(AccountRoutes.str(user, "userCenterId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's rows of the ids ("a,b,"); 404 for an id not in the cart. */
    private static List<JsonObject> rows(JsonObject state, JsonObject user, String shopIds) throws StubServer.ApiError {
        List<JsonObject> found = new ArrayList<>();
        List<String> ids = split(shopIds);
        if (ids.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择商品");
        }
        for (String id : ids) {
            JsonObject match = null;
            for (JsonObject row : cartOf(state, user)) {
                match = str(row, "shopId").equals(id) ? row : match;
            }
            if (match == null) {
                throw new StubServer.ApiError(404, "购物车中没有该商品");
            }
            found.add(match);
        }
        return found;
    }

    /** A quantity within 1 and the product's purchase limit; 400 otherwise. */
    private static int quantity(JsonObject product, int number) throws StubServer.ApiError {
        int limit = product.get("comNumRestrict").getAsInt();
        if (number < 1 || number > limit) {
            throw new StubServer.ApiError(400, "购买数量需在1到" + limit + "之间");
        }
        return number;
    }

    /** A cart row as the cart reads it (prices in cents as strings, "Price" ones in yuan). */
    private static JsonObject cartItem(JsonObject state, JsonObject row) throws StubServer.ApiError {
        JsonObject[] found = sku(state, "skuId", str(row, "skuId"));
        JsonObject p = found[0];
        JsonObject sku = found[1];
        JsonObject item = fields(p, "comId", "comCode", "comName", "comNumRestrict", "wapDetailsUrl");
        item.addProperty("shopId", str(row, "shopId"));
        item.addProperty("shopSkuId", str(sku, "skuId"));
        item.addProperty("skuId", str(sku, "skuId"));
        item.addProperty("skuCode", str(sku, "skuCode"));
        item.addProperty("shopSkuNumber", row.get("number").getAsInt());
        item.addProperty("shopIsSelected", row.get("selected").getAsInt());
        item.addProperty("skuStatus", p.get("status").getAsInt());
        item.addProperty("shopLoseEfficacy", p.get("status").getAsInt() == 1 ? 0 : 1);
        item.addProperty("comAppImg", str(p, "img"));
        item.addProperty("skuImgs", str(p, "img"));
        item.addProperty("skuSellingPricea", str(sku, "price"));
        item.addProperty("skuSellingPrice", yuan(sku.get("price").getAsLong()));
        item.addProperty("skuMarketPrice", yuan(sku.get("marketPrice").getAsLong()));
        item.addProperty("couponPrice", str(sku, "couponPrice"));
        item.addProperty("skuPayPrice", yuan(sku.get("price").getAsLong() - sku.get("couponPrice").getAsLong()));
        item.addProperty("skuPropertyVid", String.join(",", strings(sku.getAsJsonArray("valIds"))));
        item.addProperty("skuPropertyVname", valueNames(p, sku));
        item.addProperty("comCateIdTwo", str(p, "cateCodeId"));
        item.addProperty("routeUrl", str(p, "wapDetailsUrl"));
        item.addProperty("createTime", str(row, "createTime"));
        return item;
    }

    /** Totals of the selected rows on sale, in yuan. */
    private static JsonObject settle(JsonObject state, List<JsonObject> rows) throws StubServer.ApiError {
        long sum = 0;
        long coupon = 0;
        int count = 0;
        for (JsonObject row : rows) {
            JsonObject[] found = sku(state, "skuId", str(row, "skuId"));
            if (row.get("selected").getAsInt() == 1 && found[0].get("status").getAsInt() == 1) {
                int n = row.get("number").getAsInt();
                sum += found[1].get("price").getAsLong() * n;
                coupon += found[1].get("couponPrice").getAsLong() * n;
                count += n;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("moneySum", yuan(sum));
        data.addProperty("yhMoney", yuan(coupon));
        data.addProperty("waitPayMoney", yuan(sum - coupon));
        data.addProperty("selectedCartNum", String.valueOf(count));
        return data;
    }

    /** The user-centre id whose messages are asked (userId, else the login's); 400 without one. */
    private static String messageUser(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        String userId = request.get("userId");
        if (userId == null || userId.isEmpty()) {
            userId = AccountRoutes.str(AccountRoutes.currentUser(request, state), "userCenterId");
        }
        if (userId.isEmpty()) {
            throw new StubServer.ApiError(400, "用户编号不能为空");
        }
        return userId;
    }

    /** The user's messages of a category (null: all), newest first. */
    private static List<JsonObject> messagesOf(JsonObject state, String userId, String code) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objects(home(state).getAsJsonArray("messages"))) {
            if (userId.equals(str(m, "userCenterId")) && (code == null || code.equals(str(m, "code")))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> -m.get("sendTime").getAsLong()));
        return list;
    }

    private static JsonObject message(JsonObject m) {
        return fields(m, "id", "title", "sendTime", "messageContent");
    }

    /** A new unpaid pay party for the orders of "ids", all waiting for payment. */
    private static JsonObject party(StubServer.Request request, JsonObject state, String payWay) throws StubServer.ApiError {
        JsonArray ids = request.json.getAsJsonArray("ids");
        if (ids == null || ids.size() == 0) {
            throw new StubServer.ApiError(400, "请选择要支付的订单");
        }
        long cents = 0;
        for (String id : strings(ids)) {
            JsonObject order = null;
            for (JsonObject o : objects(home(state).getAsJsonArray("orders"))) {
                order = str(o, "orderNo").equals(id) ? o : order;
            }
            if (order == null) {
                throw new StubServer.ApiError(404, "订单不存在：" + id);
            }
            if (!"WAIT_PAY".equals(str(order, "status"))) {
                throw new StubServer.ApiError(400, "订单" + id + "当前不可支付");
            }
            cents += new BigDecimal(str(order, "amount")).movePointRight(2).longValue();
        }
        JsonObject party = new JsonObject();
        party.addProperty("guaguaPayPartyNo", nextId(state, "GP"));
        party.add("ids", ids.deepCopy());
        party.addProperty("amount", yuan(cents));
        party.addProperty("payWay", payWay);
        party.addProperty("status", "0");
        party.addProperty("createTime", now());
        home(state).getAsJsonArray("payParties").add(party);
        return party;
    }

    /** The pay party of guaguaPayPartyNo; 404 when none. */
    private static JsonObject partyOf(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        for (JsonObject party : objects(home(state).getAsJsonArray("payParties"))) {
            if (str(party, "guaguaPayPartyNo").equals(request.get("guaguaPayPartyNo"))) {
                return party;
            }
        }
        throw new StubServer.ApiError(404, "支付单不存在");
    }

    private static JsonObject contract(JsonObject state, String contractNo) throws StubServer.ApiError {
        for (JsonObject c : objects(home(state).getAsJsonArray("contracts"))) {
            if (str(c, "contractNo").equals(contractNo)) {
                return c;
            }
        }
        throw new StubServer.ApiError(404, "合同不存在");
    }

    /** Page (page/limit) of the contracts whose field key is value, as the contract list reads them. */
    private static JsonArray contractPage(StubServer.Request request, JsonObject state, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(home(state).getAsJsonArray("contracts"))) {
            if (value.equals(str(c, key))) {
                list.add(c);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement c : slice(list, num(request, "page", 1), num(request, "limit", 10))) {
            JsonObject bean = c.getAsJsonObject().deepCopy();
            bean.remove("phone");
            bean.remove("userCenterId");
            page.add(bean);
        }
        return page;
    }
}
