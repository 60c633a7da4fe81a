package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the IM websocket of the app's backend (see {@link StubServer}): a Java-WebSocket server on its own
 * free port of 127.0.0.1 (the JDK HTTP server can't take over a connection for a websocket), path
 * {@code dggimwebsocket?token=&sysCode=&terminal=&alias=}.
 * <p>
 * A connection is the user its token was tied to (else the alias, which the app sets to the user id); it gets
 * {@code {"code":7000}} on open, or 7002 without a user, and an older connection of the same user gets 202. A chat
 * frame is stored in its group's history (state "im", through {@link ImRoutes}) and comes back to the sender as
 * {@code {"code":200,"data":IMMessage}} with a new msgId and the same localMsgId, and goes to the group's other
 * connected members the same way; a refused frame comes back with 203/204. A read receipt (receiveType 5,
 * msgClass 4) marks the listed messages read by the sender and goes to their senders.
 */
final class ImSocketServer extends WebSocketServer {

    /** The setting that tells the app the websocket's base URL (ws://127.0.0.1:port/). */
    static final String PROPERTY = "dgg.im.socket";

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The open connection of each user. */
    private final Map<String, WebSocket> online = new ConcurrentHashMap<>();

    private ImSocketServer(StubServer server) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.server = server;
    }

    /** Starts the websocket server and waits until it listens. */
    static ImSocketServer start(StubServer server) {
        ImSocketServer socket = new ImSocketServer(server);
        socket.setReuseAddr(true);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("IM websocket did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return socket;
    }

    String baseUrl() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    boolean isOnline(String userId) {
        WebSocket conn = online.get(userId);
        return conn != null && conn.isOpen();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        int q = resource.indexOf('?');
        if (!(q < 0 ? resource : resource.substring(0, q)).endsWith("dggimwebsocket")) {
            conn.close(CloseFrame.POLICY_VALIDATION, "no such path: " + resource);
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : q < 0 ? new String[0] : resource.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String token = params.getOrDefault("token", "");
        String userId;
        synchronized (server) {
            JsonObject state = server.state();
            userId = token.isEmpty() ? null : ImRoutes.userOfToken(state, token);
            if (userId == null && !token.isEmpty() && !params.getOrDefault("alias", "").isEmpty()) {
                userId = params.get("alias");
            }
            if (userId != null) {
                ImRoutes.login(state, token, userId, params.get("sysCode"));
            }
        }
        if (userId == null) {
            conn.send(frame(7002, "鉴权失败", null));
            conn.close();
            return;
        }
        conn.setAttachment(userId);
        WebSocket older = online.put(userId, conn);
        if (older != null && older != conn && older.isOpen()) {
            older.send(frame(202, "您在另一个设备登录", null));
        }
        conn.send(frame(7000, "连接成功", null));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String userId = conn.getAttachment();
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(frame(203, "消息格式错误", null));
            return;
        }
        if (userId == null) {
            return;
        }
        message.addProperty("sender", userId);
        if (number(message, "receiveType") == 5 && number(message, "msgClass") == 4) {
            Set<String> senders;
            synchronized (server) {
                senders = ImRoutes.receipt(server.state(), userId, message);
            }
            conn.send(frame(200, "成功", message));
            for (String sender : senders) {
                deliver(sender, frame(200, "成功", message));
            }
            return;
        }
        JsonObject stored;
        Iterable<String> others;
        try {
            synchronized (server) {
                stored = ImRoutes.send(server.state(), userId, message);
                others = ImRoutes.othersInGroup(server.state(), stored.get("groupId").getAsString(), userId);
            }
        } catch (StubServer.ApiError e) {
            conn.send(frame(e.code, e.getMessage(), message));
            return;
        }
        conn.send(frame(200, "成功", stored));
        for (String other : others) {
            deliver(other, frame(200, "成功", stored));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String userId = conn.getAttachment();
        if (userId != null) {
            online.remove(userId, conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("IM websocket: " + ex);
    }

    private void deliver(String userId, String frame) {
        WebSocket conn = online.get(userId);
        if (conn != null && conn.isOpen()) {
            conn.send(frame);
        }
    }

    private static int number(JsonObject object, String key) {
        JsonElement e = object.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static String frame(int code, String msg, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("code", code);
        frame.addProperty("msg", msg);
        if (data != null) {
            frame.add("data", data);
        }
        return frame.toString();
    }
}
