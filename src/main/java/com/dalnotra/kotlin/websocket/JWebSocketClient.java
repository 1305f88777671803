package com.dalnotra.kotlin.websocket;

import com.dalnotra.kotlin.utils.JLog;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Map;

/**
 * The websocket client of JWebSocketClientService: connects to the given URI with the given
 * headers and logs the connection events; the service overrides them to handle messages.
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        JLog.d("JWebSocketClient onOpen()");
    }

    @Override
    public void onMessage(String message) {
        JLog.d("JWebSocketClient onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        JLog.d("JWebSocketClient onClose() " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        JLog.d("JWebSocketClient onError() " + ex);
    }
}
