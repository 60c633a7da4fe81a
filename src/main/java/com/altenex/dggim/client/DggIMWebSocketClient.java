package com.altenex.dggim.client;

import com.altenex.dggim.utils.LogUtils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The IM websocket (Java-WebSocket, RFC 6455). Users override onMessage to handle the server's
 * frames; open, close and error are logged here, and onOpen/onClose are called through by the
 * overriding classes.
 */
public abstract class DggIMWebSocketClient extends WebSocketClient {

    public DggIMWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Java-WebSocket calls these handlers on its own connection thread, not the caller's.
        LogUtils.i("websocket onOpen: " + handshakedata.getHttpStatus() + " " + handshakedata.getHttpStatusMessage());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the server closed the connection, and false when this side did.
        LogUtils.i("websocket onClose: code=" + code + " reason=" + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e("websocket onError: " + ex);
    }
}
