// Stand-in for the app's backend WebSocket (AppConfig.ws, which SocketClientService and WebSApi talk to), on the served
// Java-WebSocket's server classes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The app connects with ?token=; the token names the user. A heartbeat is answered with a heartbeat; user.init with
 * message.offline.list, the messages kept for that user that no connection of theirs has taken yet; message.history
 * with the messages of the conversation asked for (see history); message.send is
 * kept in the store's "chat_messages" (apart from the notices in "messages"; its create_time in milliseconds, as the
 * chats read it), acknowledged to the sender (message.ack
 * with its uuid) and handed to the friend's connections as message.send from the sender (or kept for their next
 * user.init). A message on channel 1 is a line in a tea party room (its friend_id the room): it goes to every
 * connection of a member of that room (the store's "joins" with that room_id), the sender's too, as
 * message.broadcast. What the room's server tells the room (a host's mics closed, the next notice, the end, a member
 * leaving, the mic queue's opening, applications, answers and speakers sent down) goes to the same connections, and the
 * caller's, as an event (see event).
 */
final class StandInSocket extends WebSocketServer {
    private final Store store;
    private final Consumer<String> log;
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    StandInSocket(InetSocketAddress address, Store store, Consumer<String> log) {
        super(address);
        this.store = store;
        this.log = log;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String user = null;
        String query = handshake.getResourceDescriptor();
        int q = query.indexOf("token=");
        if (q >= 0) {
            String token = URLDecoder.decode(query.substring(q + 6).split("&")[0], StandardCharsets.UTF_8);
            user = store.userOf(Collections.singletonList(token));
        }
        log.accept("WS open " + handshake.getResourceDescriptor() + " as " + user);
        if (user != null) users.put(conn, user);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
        String protocol = frame.get("protocol").getAsString();
        if (!protocol.equals("heartbeat")) log.accept("WS " + message.replaceAll("\\s+", " "));
        String user = users.get(conn);
        switch (protocol) {
            case "heartbeat":
                conn.send("{\"protocol\":\"heartbeat\",\"version\":1}");
                break;
            case "user.init":
                conn.send(frame("message.offline.list", offline(user)));
                break;
            case "message.send":
                send(conn, user, frame.getAsJsonObject("data"));
                break;
            case "message.history":
                conn.send(frame("message.history", history(user, frame.getAsJsonObject("data"))));
                break;
            default:
                break;
        }
    }

    /** {"list": [...]} of the messages to the user that no connection of theirs has taken yet. */
    private JsonObject offline(String user) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.list("chat_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (!String.valueOf(user).equals(m.get("to_user_id").getAsString()) || m.has("taken")) continue;
                m.addProperty("taken", true);
                JsonObject copy = m.deepCopy();
                copy.remove("taken");
                out.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", out);
        return data;
    }

    /**
     * {"list": [...]}, oldest first, of the conversation the request names: on channel 0 the messages between the user
     * and friend_id, on channel 1 those of the room friend_id, a consult session's each with its room {id, type 1} (a
     * tea party room's keep the empty room they were sent with: no consult room); with a uuid of one of
     * them, those before it (a room's up to it, with it: the consult stops asking once a page holds one it has).
     */
    private JsonObject history(String user, JsonObject asked) {
        int channel = asked.has("channel") ? asked.get("channel").getAsInt() : 0;
        String friend = String.valueOf(Store.text(asked, "friend_id")), cursor = Store.text(asked, "uuid");
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.list("chat_messages")) {
                JsonObject m = e.getAsJsonObject();
                String from = m.get("from_user_id").getAsString(), to = m.get("to_user_id").getAsString();
                boolean ours = channel == 1 ? friend.equals(to)
                        : (String.valueOf(user).equals(from) && friend.equals(to)) || (String.valueOf(user).equals(to) && friend.equals(from));
                if (m.get("channel").getAsInt() != channel || !ours) continue;
                boolean last = m.get("uuid").getAsString().equals(cursor);
                if (last && channel == 0) break;
                JsonObject copy = m.deepCopy();
                copy.remove("taken");
                if (channel == 1 && store.find("consult_sessions", "room_id", to) != null) {
                    JsonObject room = new JsonObject();
                    room.addProperty("id", Long.parseLong(to));
                    room.addProperty("type", 1);
                    copy.add("room", room);
                }
                out.add(copy);
                if (last) break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", out);
        return data;
    }

    private void send(WebSocket conn, String user, JsonObject data) {
        if (user == null) return;
        JsonObject m = new JsonObject();
        synchronized (store) {
            m.addProperty("id", Long.parseLong(store.newId()));
            m.addProperty("chat_id", 0);
            m.addProperty("channel", data.has("channel") ? data.get("channel").getAsInt() : 0);
            m.addProperty("type", data.has("type") ? data.get("type").getAsInt() : 0);
            m.addProperty("uuid", data.get("uuid").getAsString());
            m.add("content", data.get("content"));
            m.addProperty("create_time", System.currentTimeMillis());
            m.addProperty("from_user_id", Long.parseLong(user));
            m.add("to_user_id", data.get("friend_id"));
            m.addProperty("friend_id", Long.parseLong(user));
            m.add("room", new JsonObject());
            store.list("chat_messages").add(m);
        }
        JsonObject ack = new JsonObject();
        ack.addProperty("uuid", m.get("uuid").getAsString());
        conn.send(frame("message.ack", ack));
        if (m.get("channel").getAsInt() == 1) {
            broadcast(m);
            return;
        }
        for (Map.Entry<WebSocket, String> c : users.entrySet()) {
            if (c.getValue().equals(m.get("to_user_id").getAsString()) && c.getKey().isOpen()) {
                m.addProperty("taken", true);
                JsonObject copy = m.deepCopy();
                copy.remove("taken");
                c.getKey().send(frame("message.send", copy));
            }
        }
    }

    /** The members of the room: the users with a join to it. */
    private java.util.Set<String> members(String room) {
        java.util.Set<String> members = new java.util.HashSet<>();
        synchronized (store) {
            for (JsonElement e : store.list("joins")) {
                JsonObject join = e.getAsJsonObject();
                if (join.has("room_id") && room.equals(join.get("room_id").getAsString())) members.add(join.get("id").getAsString());
            }
        }
        return members;
    }

    /**
     * An event of a tea party room, {"protocol": "event", "data": {"event", "room_id", "content", ...}}, to each
     * connection of the room's members and of the user whose request it follows (who may just have left the room).
     */
    void event(String room, String user, int event, JsonElement content) {
        JsonObject data = new JsonObject();
        data.addProperty("channel", 1);
        data.addProperty("event", event);
        data.addProperty("uuid", java.util.UUID.randomUUID().toString());
        data.addProperty("room_id", Long.parseLong(room));
        data.addProperty("friend_id", Long.parseLong(room));
        if (user != null) data.addProperty("from_user_id", Long.parseLong(user));
        data.add("content", content);
        java.util.Set<String> to = members(room);
        if (user != null) to.add(user);
        log.accept("WS event " + event + " to room " + room + " " + content);
        for (Map.Entry<WebSocket, String> c : users.entrySet()) {
            if (to.contains(c.getValue()) && c.getKey().isOpen()) c.getKey().send(frame("event", data));
        }
    }

    /** A room line to the connections of the room's members (those with a join to the room), the sender's too. */
    private void broadcast(JsonObject m) {
        String room = m.get("to_user_id").getAsString();
        java.util.Set<String> members = members(room);
        JsonObject line = m.deepCopy();
        line.addProperty("room_id", Long.parseLong(room));
        line.add("friend_id", m.get("to_user_id"));
        line.remove("room");
        for (Map.Entry<WebSocket, String> c : users.entrySet()) {
            if (members.contains(c.getValue()) && c.getKey().isOpen()) c.getKey().send(frame("message.broadcast", line));
        }
    }

    private static String frame(String protocol, JsonObject data) {
        JsonObject f = new JsonObject();
        f.addProperty("protocol", protocol);
        f.addProperty("version", 1);
        f.add("data", data);
        return f.toString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log.accept("WS error " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Waits until the socket listens (its port is then known), at most five seconds. */
    void awaitStart() {
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
