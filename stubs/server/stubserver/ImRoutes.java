package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes of the stand-in server (see {@link StubServer}) for the IM service of com.altenex.dggim: licence check,
 * conversations, history, users and groups (state "im" of seed/im.json), the adviser's order list of the IM
 * manager page, and the file host (/oss/ upload and download, see {@link #fileHost}). The IM websocket is
 * {@link ImSocketServer}, started here on its own port.
 * <p>
 * Users are told apart by the IM user id; a request's "token" header is tied to the user that a request or the
 * websocket named first (state "sessions"), for the calls that carry no user id.
 */
final class ImRoutes {

    /** Message types the SDK reads (MsgTypeEnum's constant names). */
    static final Set<String> MSG_TYPES = new HashSet<>(Arrays.asList("unknown", "text", "image", "voice", "video",
            "location", "file", "special", "avchat", "link", "notification", "tip", "robot", "im_tmplate",
            "bus_template", "sys_msg", "commond", "platform_msg", "custom"));

    /** The IM websocket started with the server; its connections tell who is online. */
    private static ImSocketServer socket;

    private ImRoutes() {
    }

    static void register(StubServer server) {
        socket = ImSocketServer.start(server);
        System.setProperty(ImSocketServer.PROPERTY, socket.baseUrl());

        // Licence check of the SDK: this licence server grants no licence, so every app is refused ("0").
        server.route("/api/v1/sdk/check_sdk_use.do", (request, state) -> {
            required(request, "sdkId");
            required(request, "packageName");
            required(request, "appKey");
            return new JsonPrimitive("0");
        });
        // Recent conversations of a user, newest (and topped) first, one page.
        server.route("/imserver/msg_group/get_msg_list.do", (request, state) -> {
            String userId = required(request, "imUserId");
            bind(request, state, userId);
            List<JsonElement> contacts = new ArrayList<>();
            for (JsonObject group : groupsOf(state, userId)) {
                contacts.add(contact(state, group, userId));
            }
            contacts.sort(Comparator.comparingLong((JsonElement c) -> c.getAsJsonObject().get("groupOrder").getAsLong())
                    .thenComparingLong(c -> c.getAsJsonObject().get("lastMsgTime").getAsLong()).reversed());
            return list(page(contacts, number(request, "pageIndex", 1), number(request, "pageSize", 20)));
        });
        // The caller's conversations whose group has a tag containing the text.
        server.route("/imserver/msg_group/group_tag_search.do", (request, state) -> {
            String text = required(request, "tagValue");
            String userId = me(request, state);
            JsonArray found = new JsonArray();
            for (JsonObject group : groupsOf(state, userId)) {
                for (JsonElement tag : group.getAsJsonArray("tags")) {
                    if (str(tag.getAsJsonObject(), "tagValue").contains(text)) {
                        found.add(contact(state, group, userId));
                        break;
                    }
                }
            }
            return found;
        });
        // Marks the group's messages from others read for opeId, up to lastMsgTime (all when 0) or havePushId.
        server.route("/imserver/msg_group/update_group_msg_time.do", (request, state) -> {
            String userId = required(request, "opeId");
            bind(request, state, userId);
            JsonObject group = member(state, required(request, "groupId"), userId);
            long upTo = number(request, "lastMsgTime", 0) > 0 ? number(request, "lastMsgTime", 0) : Long.MAX_VALUE;
            JsonObject pushed = request.get("havePushId") == null ? null : messageById(state, request.get("havePushId"));
            if (pushed != null && upTo != Long.MAX_VALUE) {
                upTo = Math.max(upTo, pushed.get("createTime").getAsLong());
            }
            for (JsonObject message : messagesOf(state, str(group, "groupId"))) {
                if (!userId.equals(str(message, "sender")) && message.get("createTime").getAsLong() <= upTo) {
                    markRead(message, userId);
                }
            }
            return null;
        });
        // History of a group, newest first, older than localPoint (the yyyyMMddHHmmss time of the oldest shown).
        server.route("/imserver/msg_ope/pull_im_msg.do", (request, state) -> {
            JsonObject group = group(state, required(request, "groupId"));
            long before = number(request, "localPoint", Long.MAX_VALUE);
            List<JsonElement> messages = new ArrayList<>();
            for (JsonObject message : messagesOf(state, str(group, "groupId"))) {
                if (dateTime(message.get("createTime").getAsLong()) < before) {
                    messages.add(message(group, message));
                }
            }
            messages.sort(Comparator.comparingLong((JsonElement m) -> m.getAsJsonObject().get("createTime").getAsLong())
                    .reversed());
            return list(page(messages, number(request, "pageNumber", 1), number(request, "pageSize", 20)));
        });
        server.route("/imserver/msg_user/get_base_user_msg.do", (request, state) ->
                userInfo(state, existingUser(state, required(request, "imUserId")), session(request, state)));
        // Nickname, icon and push setting of one's own IM user; a user the IM service doesn't know yet is added.
        server.route("/imserver/msg_user/set_base_user_msg.do", (request, state) -> {
            String userId = required(request, "imUserId");
            String opeId = request.get("opeId");
            if (opeId != null && !opeId.isEmpty() && !opeId.equals(userId)) {
                throw new StubServer.ApiError(403, "只能修改自己的资料");
            }
            bind(request, state, userId);
            JsonObject user = user(state, userId, request.header("sysCode"));
            for (String key : new String[]{"nickName", "userIcon", "acceptJpush"}) {
                if (request.get(key) != null && !request.get(key).isEmpty()) {
                    user.addProperty(key, request.get(key));
                }
            }
            return userInfo(state, user, userId);
        });
        // The two users' one-to-one conversation: the existing one, else a new one.
        server.route("/imserver/msg_group/create_two_group.do", (request, state) -> {
            List<String> pair = strings(request, "groupUsers");
            if (pair.size() != 2 || pair.contains("") || pair.get(0).equals(pair.get(1))) {
                throw new StubServer.ApiError(400, "单聊需要两个不同的用户");
            }
            bind(request, state, request.header("imUserId"));
            for (JsonObject group : objects(im(state).getAsJsonArray("groups"))) {
                List<String> users = strings(group.getAsJsonArray("users"));
                if (group.get("groupType").getAsInt() == 2 && users.size() == 2 && users.containsAll(pair)) {
                    return new JsonPrimitive(str(group, "groupId"));
                }
            }
            String owner = pair.contains(request.header("imUserId")) ? request.header("imUserId") : pair.get(1);
            return new JsonPrimitive(str(newGroup(state, 2, "", owner, pair, request.header("sysCode")), "groupId"));
        });
        // A group conversation of the caller and the given users.
        server.route("/imserver/msg_group/create_group.do", (request, state) -> {
            String userId = me(request, state);
            List<String> users = new ArrayList<>();
            users.add(userId);
            for (String other : strings(request, "groupUsers")) {
                if (!other.isEmpty() && !users.contains(other)) {
                    users.add(other);
                }
            }
            String name = request.get("groupName") == null ? "群聊" : request.get("groupName");
            JsonObject group = newGroup(state, 3, name, userId, users, request.header("sysCode"));
            JsonObject created = new JsonObject();
            for (String key : new String[]{"groupId", "groupType", "groupIcon", "groupOwnerId"}) {
                created.add(key, group.get(key));
            }
            return created;
        });
        server.route("/imserver/msg_group/group_upset.do", (request, state) -> {
            String userId = me(request, state);
            member(state, required(request, "groupId"), userId).getAsJsonObject("top")
                    .addProperty(userId, System.currentTimeMillis());
            return null;
        });
        server.route("/imserver/msg_group/group_upset_cancle.do", (request, state) -> {
            String userId = me(request, state);
            member(state, required(request, "groupId"), userId).getAsJsonObject("top").remove(userId);
            return null;
        });
        server.route("/imserver/msg_group/add_group_user.do", (request, state) -> {
            JsonObject group = team(state, required(request, "groupId"));
            List<String> added = strings(request, "groupUsers");
            if (added.isEmpty()) {
                throw new StubServer.ApiError(400, "没有要添加的成员");
            }
            for (String userId : added) {
                user(state, userId, request.header("sysCode"));
                if (!strings(group.getAsJsonArray("users")).contains(userId)) {
                    group.getAsJsonArray("users").add(userId);
                }
            }
            return null;
        });
        server.route("/imserver/msg_group/remove_group_user.do", (request, state) -> {
            String userId = required(request, "imUserId");
            JsonObject group = team(state, required(request, "groupId"));
            if (!group.getAsJsonArray("users").remove(new JsonPrimitive(userId))) {
                throw new StubServer.ApiError(404, "该用户不在群中");
            }
            if (userId.equals(str(group, "groupOwnerId")) && group.getAsJsonArray("users").size() > 0) {
                group.add("groupOwnerId", group.getAsJsonArray("users").get(0));
            }
            return null;
        });
        // Disbanding, by the group's owner only.
        server.route("/imserver/msg_group/remove_group.do", (request, state) -> {
            JsonObject group = team(state, required(request, "groupId"));
            if (!me(request, state).equals(str(group, "groupOwnerId"))) {
                throw new StubServer.ApiError(403, "只有群主可以解散群聊");
            }
            group.addProperty("disbanded", true);
            return null;
        });
        server.route("/imserver/msg_group/group_info.do", (request, state) -> {
            JsonObject group = group(state, required(request, "groupId"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"groupId", "groupType", "groupName", "groupIcon", "groupOwnerId"}) {
                info.add(key, group.get(key));
            }
            return info;
        });
        server.route("/imserver/msg_group/update_group_owner.do", (request, state) -> {
            String owner = required(request, "groupManagerNewId");
            member(state, required(request, "groupId"), owner).addProperty("groupOwnerId", owner);
            return null;
        });
        server.route("/imserver/msg_group/update_group_info.do", (request, state) -> {
            JsonObject group = group(state, required(request, "groupId"));
            if (request.get("groupName") == null && request.get("groupIcon") == null) {
                throw new StubServer.ApiError(400, "没有要修改的群资料");
            }
            for (String key : new String[]{"groupName", "groupIcon"}) {
                if (request.get(key) != null) {
                    group.addProperty(key, request.get(key));
                }
            }
            return null;
        });
        // New tags of a group; each gets an id.
        server.route("/imserver/msg_group/group_tag_create.do", (request, state) -> {
            JsonObject group = group(state, required(request, "groupId"));
            JsonArray created = new JsonArray();
            JsonElement tags = request.json.get("tagList");
            for (JsonObject tag : objects(tags != null && tags.isJsonArray() ? tags.getAsJsonArray() : new JsonArray())) {
                if (str(tag, "tagValue").isEmpty()) {
                    throw new StubServer.ApiError(400, "标签内容不能为空");
                }
                JsonObject saved = new JsonObject();
                saved.addProperty("tagId", "t" + nextId(state));
                saved.addProperty("tagValue", str(tag, "tagValue"));
                group.getAsJsonArray("tags").add(saved);
                created.add(saved);
            }
            return created;
        });
        server.route("/imserver/msg_group/group_tag_remove.do", (request, state) -> {
            JsonObject group = group(state, required(request, "groupId"));
            List<String> ids = strings(request, "tagId");
            JsonArray tags = group.getAsJsonArray("tags");
            int before = tags.size();
            for (JsonObject tag : objects(tags)) {
                if (ids.contains(str(tag, "tagId"))) {
                    tags.remove(tag);
                }
            }
            if (tags.size() == before) {
                throw new StubServer.ApiError(404, "标签不存在");
            }
            return null;
        });
        // Whether each asked user has an open IM websocket.
        server.route("/imserver/msg_user/user_online_case.do", (request, state) -> {
            JsonArray answer = new JsonArray();
            for (String userId : strings(request, "imUserIds")) {
                JsonObject online = new JsonObject();
                online.addProperty("imUserId", userId);
                online.addProperty("online", socket.isOnline(userId));
                answer.add(online);
            }
            return answer;
        });
        // The caller's note name for another user; an empty name removes it.
        server.route("/imserver/msg_user/set_user_notename.do", (request, state) -> {
            String userId = required(request, "imUserId");
            String target = str(existingUser(state, required(request, "targetId")), "imUserId");
            JsonObject names = im(state).getAsJsonObject("noteNames");
            if (!names.has(userId)) {
                names.add(userId, new JsonObject());
            }
            String noteName = request.get("noteName") == null ? "" : request.get("noteName");
            if (noteName.isEmpty()) {
                names.getAsJsonObject(userId).remove(target);
            } else {
                names.getAsJsonObject(userId).addProperty(target, noteName);
            }
            return null;
        });
        // Orders that one adviser (serviceStaffId, the adviser's IM user id) serves, for the customer when given.
        server.route("/csc/v1/find_customer_order_by_staff.do", (request, state) -> {
            String staffId = required(request, "serviceStaffId");
            String customerId = request.get("customerId");
            JsonArray orders = new JsonArray();
            for (JsonObject order : objects(im(state).getAsJsonArray("staffOrders"))) {
                if (staffId.equals(str(order, "serviceStaffId"))
                        && (customerId == null || customerId.equals(str(order, "customerId")))) {
                    JsonObject bean = new JsonObject();
                    for (String key : new String[]{"orderNo", "orderProduct", "status"}) {
                        bean.add(key, order.get(key));
                    }
                    orders.add(bean);
                }
            }
            return orders;
        });
    }

    // ---- the websocket's part (called by ImSocketServer while holding the server's lock) ----

    /** Ties a token to a user (a login), adding the user to the IM service when it's new. */
    static void login(JsonObject state, String token, String userId, String sysCode) {
        user(state, userId, sysCode);
        im(state).getAsJsonObject("sessions").addProperty(token, userId);
    }

    /** The user that a token was tied to; null when none. */
    static String userOfToken(JsonObject state, String token) {
        JsonElement userId = im(state).getAsJsonObject("sessions").get(token);
        return userId == null ? null : userId.getAsString();
    }

    /**
     * Takes a chat message sent by sender over the websocket: checks it, stores it with a new msgId and the
     * server's time, and returns it as the IMMessage that goes back to the sender and to the group's other members.
     */
    static JsonObject send(JsonObject state, String sender, JsonObject frame) throws StubServer.ApiError {
        JsonObject group = groupOrNull(state, str(frame, "groupId"));
        if (group == null || !strings(group.getAsJsonArray("users")).contains(sender)) {
            throw new StubServer.ApiError(204, "您已不在此群中,无法发送消息!");
        }
        if (!MSG_TYPES.contains(str(frame, "msgType")) || str(frame, "content").isEmpty()) {
            throw new StubServer.ApiError(203, "禁止发送消息");
        }
        JsonObject stored = frame.deepCopy();
        stored.addProperty("msgId", "m" + nextId(state));
        stored.addProperty("sender", sender);
        stored.addProperty("createTime", System.currentTimeMillis());
        stored.add("readedList", new JsonArray());
        stored.remove("msgStatus");
        im(state).getAsJsonArray("messages").add(stored);
        return message(group, stored);
    }

    /**
     * Takes a read receipt (receiveType 5, msgClass 4; content {"msgId":[...]}) from reader: the listed messages
     * get the reader in their read list. Returns the ids of the users to tell (the messages' senders).
     */
    static Set<String> receipt(JsonObject state, String reader, JsonObject frame) {
        Set<String> senders = new HashSet<>();
        JsonObject content;
        try {
            content = JsonParser.parseString(str(frame, "content")).getAsJsonObject();
        } catch (RuntimeException e) {
            return senders;
        }
        JsonElement ids = content.get("msgId");
        for (String msgId : ids != null && ids.isJsonArray() ? strings(ids.getAsJsonArray()) : new ArrayList<String>()) {
            JsonObject message = messageById(state, msgId);
            if (message != null && !reader.equals(str(message, "sender"))) {
                markRead(message, reader);
                senders.add(str(message, "sender"));
            }
        }
        return senders;
    }

    /** The other members of the frame's group (who get a message sent there). */
    static List<String> othersInGroup(JsonObject state, String groupId, String sender) {
        JsonObject group = groupOrNull(state, groupId);
        List<String> others = group == null ? new ArrayList<>() : strings(group.getAsJsonArray("users"));
        others.remove(sender);
        return others;
    }

    // ---- the file host ----

    /**
     * The file host's handler (context "/oss/"): POST .../oss/upload takes a multipart file (field "file") into
     * state "im.files" and answers {code:200, data:{filepath, fileid, filename, size}}; GET .../oss/download?fileId=
     * and GET .../oss/files/{fileId}/{name} (the filepath given out) answer the bytes as they were uploaded. PUT
     * .../oss/{bucket}/{key} (the OSS helper's upload) stores the body under the id "{bucket}/{key}", which GET of the
     * same URL answers.
     */
    static HttpHandler fileHost(StubServer server) {
        return exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (path.endsWith("/oss/upload") && "POST".equals(exchange.getRequestMethod())) {
                    JsonObject data;
                    synchronized (server) {
                        data = upload(server.state(), exchange, body);
                    }
                    sendJson(exchange, 200, "成功", data);
                    return;
                }
                String key = path.substring(path.indexOf("/oss/") + 5);
                if ("PUT".equals(exchange.getRequestMethod())) {
                    JsonObject file = new JsonObject();
                    file.addProperty("filename", key.substring(key.lastIndexOf('/') + 1));
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    file.addProperty("contentType", type == null ? "application/octet-stream" : type);
                    file.addProperty("data", Base64.getEncoder().encodeToString(body));
                    synchronized (server) {
                        im(server.state()).getAsJsonObject("files").add(key, file);
                    }
                    sendJson(exchange, 200, "成功", null);
                    return;
                }
                String fileId = path.contains("/oss/files/") ? path.substring(path.indexOf("/oss/files/") + 11).split("/")[0]
                        : path.endsWith("/oss/download") ? query(exchange.getRequestURI().getRawQuery(), "fileId") : key;
                JsonObject file;
                synchronized (server) {
                    JsonElement found = fileId == null ? null : im(server.state()).getAsJsonObject("files").get(fileId);
                    file = found == null ? null : found.getAsJsonObject();
                }
                if (file == null || !"GET".equals(exchange.getRequestMethod())) {
                    sendJson(exchange, 404, "文件不存在", null);
                    return;
                }
                byte[] bytes = Base64.getDecoder().decode(str(file, "data"));
                exchange.getResponseHeaders().set("Content-Type", str(file, "contentType"));
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                        + URLEncoder.encode(str(file, "filename"), StandardCharsets.UTF_8).replace("+", "%20"));
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (StubServer.ApiError e) {
                sendJson(exchange, 200, e.getMessage(), null, e.code);
            }
        };
    }

    /** Stores the multipart request's "file" part; the answer's filepath points at this host. */
    private static JsonObject upload(JsonObject state, HttpExchange exchange, byte[] body) throws StubServer.ApiError {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new StubServer.ApiError(400, "需要 multipart/form-data 上传");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1))
                    .getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                byte[] bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
                String name = headerValue(headers, "filename=\"", "\"");
                name = name == null || name.isEmpty() ? "file" : name.substring(name.replace('\\', '/').lastIndexOf('/') + 1);
                String contentType = headerValue(headers, "Content-Type:", "\r\n");
                String fileId = "f" + nextId(state);
                JsonObject file = new JsonObject();
                file.addProperty("filename", name);
                file.addProperty("contentType", contentType == null ? "application/octet-stream" : contentType.trim());
                file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
                im(state).getAsJsonObject("files").add(fileId, file);
                String host = exchange.getRequestHeaders().getFirst("Host");
                JsonObject data = new JsonObject();
                data.addProperty("filepath", (exchange instanceof HttpsExchange ? "https://" : "http://") + host
                        + "/oss/files/" + fileId + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
                data.addProperty("fileid", fileId);
                data.addProperty("filename", name);
                data.addProperty("size", bytes.length);
                return data;
            }
            start = next + 2;
        }
        throw new StubServer.ApiError(400, "没有上传的文件(file)");
    }

    private static void sendJson(HttpExchange exchange, int status, String message, JsonObject data) throws IOException {
        sendJson(exchange, status, message, data, status);
    }

    private static void sendJson(HttpExchange exchange, int status, String message, JsonObject data, int code)
            throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.addProperty("msg", message);
        envelope.add("data", data);
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String headerValue(String headers, String start, String end) {
        int from = headers.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = headers.indexOf(end, from);
        return headers.substring(from, to < 0 ? headers.length() : to);
    }

    private static String query(String rawQuery, String key) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---- state helpers ----

    static JsonObject im(JsonObject state) {
        return state.getAsJsonObject("im");
    }

    private static long nextId(JsonObject state) {
        long id = im(state).get("nextId").getAsLong() + 1;
        im(state).addProperty("nextId", id);
        return id;
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String required(StubServer.Request request, String key) throws StubServer.ApiError {
        String value = request.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.ApiError(400, "缺少参数 " + key);
        }
        return value;
    }

    private static long number(StubServer.Request request, String key, long fallback) throws StubServer.ApiError {
        String value = request.get(key);
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "参数 " + key + " 不是数字");
        }
    }

    private static List<String> strings(StubServer.Request request, String key) {
        JsonElement e = request.json.get(key);
        if (e == null || e.isJsonNull()) {
            return new ArrayList<>();
        }
        if (e.isJsonArray()) {
            return strings(e.getAsJsonArray());
        }
        return new ArrayList<>(Arrays.asList(e.getAsString()));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.isJsonNull() ? "" : e.getAsString());
        }
        return list;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject page = new JsonObject();
        page.add("list", items);
        return page;
    }

    private static JsonArray page(List<JsonElement> items, long page, long size) {
        JsonArray slice = new JsonArray();
        for (long i = Math.max(page - 1, 0) * size; i < items.size() && i < page * size; i++) {
            slice.add(items.get((int) i));
        }
        return slice;
    }

    /** The user a request's token was tied to; null when none. */
    private static String session(StubServer.Request request, JsonObject state) {
        String token = request.header("token");
        return token == null || token.isEmpty() ? null : userOfToken(state, token);
    }

    private static String me(StubServer.Request request, JsonObject state) throws StubServer.ApiError {
        String userId = session(request, state);
        if (userId == null) {
            throw new StubServer.ApiError(401, "IM用户未登录");
        }
        return userId;
    }

    private static void bind(StubServer.Request request, JsonObject state, String userId) {
        String token = request.header("token");
        if (token != null && !token.isEmpty() && userId != null && !userId.isEmpty()) {
            login(state, token, userId, request.header("sysCode"));
        }
    }

    /** The IM user, added (named by its id) when the IM service doesn't know it yet. */
    private static JsonObject user(JsonObject state, String userId, String sysCode) {
        for (JsonObject user : objects(im(state).getAsJsonArray("users"))) {
            if (userId.equals(str(user, "imUserId"))) {
                return user;
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("imUserId", userId);
        user.addProperty("userName", userId);
        user.addProperty("nickName", userId);
        user.addProperty("userIcon", "");
        user.addProperty("sysCode", sysCode == null || sysCode.isEmpty() ? "dggapp" : sysCode);
        im(state).getAsJsonArray("users").add(user);
        return user;
    }

    private static JsonObject existingUser(JsonObject state, String userId) throws StubServer.ApiError {
        for (JsonObject user : objects(im(state).getAsJsonArray("users"))) {
            if (userId.equals(str(user, "imUserId"))) {
                return user;
            }
        }
        throw new StubServer.ApiError(404, "用户不存在");
    }

    /** IMUserInfo of a user, with the viewer's note name for it. */
    private static JsonObject userInfo(JsonObject state, JsonObject user, String viewer) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"imUserId", "userName", "nickName", "userIcon", "sysCode"}) {
            info.add(key, user.get(key));
        }
        String noteName = noteName(state, viewer, str(user, "imUserId"));
        if (noteName != null) {
            info.addProperty("noteName", noteName);
        }
        return info;
    }

    private static String noteName(JsonObject state, String viewer, String target) {
        JsonObject names = viewer == null ? null : im(state).getAsJsonObject("noteNames").getAsJsonObject(viewer);
        return names == null || !names.has(target) ? null : names.get(target).getAsString();
    }

    private static JsonObject groupOrNull(JsonObject state, String groupId) {
        for (JsonObject group : objects(im(state).getAsJsonArray("groups"))) {
            if (groupId.equals(str(group, "groupId")) && !group.has("disbanded")) {
                return group;
            }
        }
        return null;
    }

    private static JsonObject group(JsonObject state, String groupId) throws StubServer.ApiError {
        JsonObject group = groupOrNull(state, groupId);
        if (group == null) {
            throw new StubServer.ApiError(404, "群聊不存在");
        }
        return group;
    }

    /** A group with several members (type 3), which members can join and leave. */
    private static JsonObject team(JsonObject state, String groupId) throws StubServer.ApiError {
        JsonObject group = group(state, groupId);
        if (group.get("groupType").getAsInt() != 3) {
            throw new StubServer.ApiError(400, "单聊不能修改成员");
        }
        return group;
    }

    private static JsonObject member(JsonObject state, String groupId, String userId) throws StubServer.ApiError {
        JsonObject group = group(state, groupId);
        if (!strings(group.getAsJsonArray("users")).contains(userId)) {
            throw new StubServer.ApiError(403, "您已不在此群中");
        }
        return group;
    }

    private static List<JsonObject> groupsOf(JsonObject state, String userId) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : objects(im(state).getAsJsonArray("groups"))) {
            if (!group.has("disbanded") && strings(group.getAsJsonArray("users")).contains(userId)) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static JsonObject newGroup(JsonObject state, int type, String name, String owner, List<String> users,
                                       String sysCode) {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", "g" + nextId(state));
        group.addProperty("groupType", type);
        group.addProperty("groupName", name);
        group.addProperty("groupIcon", "");
        group.addProperty("groupOwnerId", owner);
        JsonArray members = new JsonArray();
        for (String userId : users) {
            user(state, userId, sysCode);
            members.add(userId);
        }
        group.add("users", members);
        group.add("tags", new JsonArray());
        group.add("top", new JsonObject());
        group.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        group.addProperty("sysCode", sysCode == null || sysCode.isEmpty() ? "dggapp" : sysCode);
        im(state).getAsJsonArray("groups").add(group);
        return group;
    }

    private static List<JsonObject> messagesOf(JsonObject state, String groupId) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : objects(im(state).getAsJsonArray("messages"))) {
            if (groupId.equals(str(message, "groupId"))) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static JsonObject messageById(JsonObject state, String msgId) {
        for (JsonObject message : objects(im(state).getAsJsonArray("messages"))) {
            if (msgId.equals(str(message, "msgId"))) {
                return message;
            }
        }
        return null;
    }

    private static void markRead(JsonObject message, String userId) {
        if (!strings(message.getAsJsonArray("readedList")).contains(userId)) {
            message.getAsJsonArray("readedList").add(userId);
        }
    }

    /** The yyyyMMddHHmmss number of a time, as the SDK writes createDatetime. */
    private static long dateTime(long millis) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis)));
    }

    /** A stored message as the SDK's IMMessage reads it (readedList and aite as JSON text, no local id). */
    private static JsonObject message(JsonObject group, JsonObject stored) {
        boolean team = group.get("groupType").getAsInt() == 3;
        List<String> others = strings(group.getAsJsonArray("users"));
        others.remove(str(stored, "sender"));
        JsonObject message = new JsonObject();
        message.addProperty("msgId", str(stored, "msgId"));
        message.addProperty("localMsgId", stored.has("localMsgId") ? str(stored, "localMsgId") : "s" + str(stored, "msgId"));
        message.addProperty("msgClass", stored.has("msgClass") ? stored.get("msgClass").getAsInt() : 5);
        message.addProperty("msgType", str(stored, "msgType"));
        message.addProperty("srcSyscode", stored.has("srcSyscode") ? str(stored, "srcSyscode") : str(group, "sysCode"));
        message.addProperty("dstSyscode", stored.has("dstSyscode") ? str(stored, "dstSyscode") : str(group, "sysCode"));
        message.addProperty("sender", str(stored, "sender"));
        message.addProperty("senderType", stored.has("senderType") ? str(stored, "senderType") : "pc");
        message.addProperty("recver", stored.has("recver") ? str(stored, "recver")
                : team || others.isEmpty() ? str(group, "groupId") : others.get(0));
        long createTime = stored.get("createTime").getAsLong();
        message.addProperty("createTime", createTime);
        message.addProperty("createDatetime", dateTime(createTime));
        message.addProperty("content", str(stored, "content"));
        message.addProperty("receiveType", stored.has("receiveType") ? stored.get("receiveType").getAsInt() : team ? 2 : 1);
        message.addProperty("msgStatus", 0);
        message.addProperty("groupId", str(group, "groupId"));
        message.addProperty("aite", stored.has("aite") ? stored.get("aite").toString() : "[]");
        message.addProperty("readedList", stored.getAsJsonArray("readedList").toString());
        message.addProperty("isDelete", 0);
        message.addProperty("sdkVersion", stored.has("sdkVersion") ? stored.get("sdkVersion").getAsInt() : 2);
        return message;
    }

    /** A group as one user's RecentContact: the other user for a one-to-one chat, else the group. */
    private static JsonObject contact(JsonObject state, JsonObject group, String userId) {
        boolean team = group.get("groupType").getAsInt() == 3;
        List<String> users = strings(group.getAsJsonArray("users"));
        users.remove(userId);
        JsonObject other = team || users.isEmpty() ? null : user(state, users.get(0), null);
        JsonObject owner = user(state, str(group, "groupOwnerId"), null);
        JsonObject c = new JsonObject();
        for (String key : new String[]{"groupId", "groupOwnerId", "groupName", "groupIcon", "groupType", "createTime"}) {
            c.add(key, group.get(key));
        }
        c.addProperty("groupOwnerName", str(owner, "nickName"));
        c.addProperty("receiveId", other == null ? str(group, "groupId") : str(other, "imUserId"));
        c.addProperty("receiveName", other == null ? str(group, "groupName") : str(other, "userName"));
        String noteName = other == null ? null : noteName(state, userId, str(other, "imUserId"));
        if (other != null) {
            c.addProperty("nickName", noteName != null ? noteName : str(other, "nickName"));
            c.addProperty("userIcon", str(other, "userIcon"));
        } else {
            c.addProperty("userIcon", str(group, "groupIcon"));
        }
        if (noteName != null) {
            c.addProperty("noteName", noteName);
        }
        c.addProperty("isSpeak", 1);
        c.addProperty("noSpeakUser", "[]");
        c.addProperty("srcSyscode", str(group, "sysCode"));
        c.addProperty("dstSyscode", str(group, "sysCode"));
        c.addProperty("inGroup", 0);
        JsonElement top = group.getAsJsonObject("top").get(userId);
        c.addProperty("groupOrder", top == null ? 0 : top.getAsLong());
        int unread = 0;
        JsonObject last = null;
        for (JsonObject message : messagesOf(state, str(group, "groupId"))) {
            if (!userId.equals(str(message, "sender")) && !strings(message.getAsJsonArray("readedList")).contains(userId)) {
                unread++;
            }
            if (last == null || message.get("createTime").getAsLong() >= last.get("createTime").getAsLong()) {
                last = message;
            }
        }
        c.addProperty("unReadNum", unread);
        c.addProperty("lastTime", last == null ? 0 : last.get("createTime").getAsLong());
        c.addProperty("lastMsgTime", last == null ? 0 : last.get("createTime").getAsLong());
        if (last != null) {
            c.addProperty("hasPushId", str(last, "msgId"));
            c.addProperty("msgType", str(last, "msgType"));
            c.addProperty("lastContent", str(last, "content"));
        }
        return c;
    }
}
