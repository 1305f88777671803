// Stand-in for the app's backend servers (the API hosts under Urls, NetApi, KYRequestUtil and OkGo, and the WebSocket of
// AppConfig.ws), which can't be had. It answers from an in-memory store that starts from data.json beside this file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.IMExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One HTTP server on 127.0.0.1 for all of the app's API hosts, and its WebSocket on the next port.
 * <p>
 * Paths under {@code /api/} are the hosts whose clients read {"status":"success","result":...} (NetApi's hosts as
 * {@code /api/<host>/}, Urls.BASE_URL and KYRequestUtil as {@code /api/}); every other path is the new domain
 * (Urls.NEW_DOMAIN_BASE_URL), whose clients read {"code":0,"message":"","domain":"","data":...}.
 * <p>
 * data.json holds the collections (lists of items, ids that join) and the routes: for each path the app calls (or
 * "METHOD path"), what it does with the store (list, detail, create, update, delete, toggle, count, total, profile,
 * user, aliases, account, as Store says; sms, login (by SMS code, password or WeChat), alias, switch and mobile (an
 * account's new alias, a switch to another, a new phone), and sts, the OSS client's upload credential, answered without
 * an envelope as "raw" routes are; file, a file of a folder served as it is, a lesson's audio or the share picture;
 * bundle, several routes'
 * answers in one object; accept, the content checks, which pass all; refuse, a payment, answered in the error
 * envelope; pay, a coin payment from the caller's balance, refused as "code" says when it doesn't cover the price, as
 * a create past its "most" is),
 * which collection, and the shape of the answer ("item" and "shape" templates; with "nullable", an answer of nothing
 * stays null in the /api/ envelope). A "stream" route answers as server-sent events, one "data:" line an item, as a
 * streamed reply comes. A route's "socket" ({"room", "event", "content"}, filled from its answer as "shape" is) is an
 * event the app's server tells a tea party room through the socket after the op (StandInSocket.event). A path with no
 * route answers an empty success. Each request is logged: method, path and body.
 */
public final class StandInServer implements AutoCloseable {
    private final HttpServer http;
    private final StandInSocket socket;
    private final Store store;
    private final JsonObject routes;
    /** The log: one line a request, and the SMS codes sent. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Starts the server on 127.0.0.1:port (0 picks a free port, for the socket too) with the content of the data file. */
    public StandInServer(int port, Path data) throws IOException {
        JsonObject file;
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            file = JsonParser.parseReader(in).getAsJsonObject();
        }
        store = new Store(file.getAsJsonObject("collections"), file.getAsJsonObject("routes"));
        routes = file.getAsJsonObject("routes");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        // with port 0 the socket takes a free port of its own too (the one after the server's may be taken)
        socket = new StandInSocket(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : http.getAddress().getPort() + 1), store, this::log);
        socket.start();
        socket.awaitStart();
        try {
            // this server's IM service, with no conversations of an earlier one, and its profiles of the users, as the
            // sender's own copy of a message shows them
            IMExchange.forget();
            IMExchange.profiles(id -> new String[]{Store.text(store.user(id), "name"), Store.text(store.user(id), "avatar")});
        } catch (LinkageError e) {
            log("IM not reachable: " + e);
        }
    }

    /** The data file beside this class in the source tree, as the start runs from the project's root. */
    public static Path defaultData() {
        return Paths.get("stubs", "server", "data.json");
    }

    /** http://127.0.0.1:port */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** ws://127.0.0.1:port+1/ws (a free port of its own when the server took port 0) */
    public String socketAddress() {
        return "ws://127.0.0.1:" + socket.getPort() + "/ws";
    }

    /** The rest of the last log line that starts with the prefix (an SMS code sent, a login), or null. */
    public String lastLogged(String prefix) {
        String found = null;
        for (String line : log) {
            if (line.startsWith(prefix)) found = line.substring(prefix.length()).trim();
        }
        return found;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        boolean status = path.startsWith("/api/");
        String answer;
        try {
            JsonObject params = params(exchange, body);
            String user = store.userOf(tokens(exchange, params));
            String key = path.replaceAll("^/+", "").replaceAll("/+$", "");
            // a route for the method ("GET path") before the one for any method
            JsonObject route = route(exchange.getRequestMethod() + " " + key, params);
            if (route == null) route = route(key, params);
            if (route != null && route.has("op") && route.get("op").getAsString().equals("file")) {
                file(exchange, route, params);
                return;
            }
            // a path some client asks from the host's root, while its beans read the /api/ envelope
            if (route != null && route.has("status")) status = route.get("status").getAsBoolean();
            Answer a = route == null ? Answer.empty(key) : answer(route, params, user);
            // "nullable": an answer of nothing is null (the beans read "none"), not an empty object
            answer = route != null && route.has("raw") ? a.data.toString()
                    : route != null && route.has("stream") ? a.asEvents()
                    : status ? a.asStatus(route != null && route.has("nullable")) : a.asCode();
        } catch (RuntimeException e) {
            log("error " + e);
            answer = (status ? Answer.error(500, String.valueOf(e.getMessage())).asStatus(false)
                    : Answer.error(500, String.valueOf(e.getMessage())).asCode());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A file the app fetches by URL (a lesson's audio, the share picture): the one the parameter "param" (default name)
     * names in the folder "dir", as "type" says, or 404 when there is none.
     */
    private void file(HttpExchange exchange, JsonObject route, JsonObject params) throws IOException {
        Path file = Paths.get(route.get("dir").getAsString(), String.valueOf(Store.text(params,
                route.has("param") ? route.get("param").getAsString() : "name")));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().add("Content-Type", route.has("type") ? route.get("type").getAsString() : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The route of the path ("path" or "METHOD path"): the one of that name, else one whose {name} segments stand for
     * any segment there (their values go into the parameters), else null.
     */
    private JsonObject route(String path, JsonObject params) {
        JsonObject route = match(path, params);
        // a route may name another one: the same answer on another host (in the envelope this one names)
        if (route == null || !route.has("same")) return route;
        JsonObject same = match(route.get("same").getAsString(), params);
        if (same != null && route.has("status")) {
            same = same.deepCopy();
            same.add("status", route.get("status"));
        }
        return same;
    }

    private JsonObject match(String path, JsonObject params) {
        if (routes.has(path)) return routes.getAsJsonObject(path);
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonElement> r : routes.entrySet()) {
            String[] pattern = r.getKey().split("/");
            if (pattern.length != parts.length || !r.getKey().contains("{")) continue;
            JsonObject values = new JsonObject();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.addProperty(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                for (Map.Entry<String, JsonElement> v : values.entrySet()) params.add(v.getKey(), v.getValue());
                return r.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private Answer answer(JsonObject route, JsonObject params, String user) {
        // a parameter that names no item of the collection "held" gives: the route "else" answers (Store's javadoc)
        if (route.has("held") && !store.holds(route.getAsJsonObject("held"), params)) return answer(route.getAsJsonObject("else"), params, user);
        String op = route.get("op").getAsString();
        if (user == null && route.has("login") && route.get("login").getAsBoolean()) {
            return Answer.error(401, "please log in");
        }
        switch (op) {
            case "sms":
                return sms(params, route.has("digits") ? route.get("digits").getAsInt() : 4);
            case "login":
                return login(params);
            case "alias":
                return newAlias(params, user);
            case "switch":
                return switchAlias(params, user);
            case "mobile":
                return changeMobile(params, user);
            case "sts":
                return sts();
            case "refuse":
                // billing: the stand-in takes no payment, so a payment asked for is refused and the order stays unpaid
                return Answer.error(route.get("code").getAsInt(), route.get("message").getAsString());
            case "pay": {
                // a coin payment, the app server's own (Store.pay); refused when the balance doesn't cover the price
                JsonElement paid = store.pay(route, params, user);
                if (paid == null) return Answer.error(route.get("code").getAsInt(), route.get("message").getAsString());
                return Answer.of(shape(route, paid, user, params));
            }
            case "accept":
                // the stand-in holds no word or picture filter: each text and image it is asked about passes
                return Answer.of(shape(route, new JsonPrimitive(true), user, params));
            case "bundle": {
                // several answers in one: {"parts": {"name": route, ...}}, each computed as its own route would be
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> part : route.getAsJsonObject("parts").entrySet()) {
                    Answer a = answer(part.getValue().getAsJsonObject(), params, user);
                    if (a.code != 0) return a;
                    out.add(part.getKey(), a.data);
                }
                return Answer.of(shape(route, out, user, params));
            }
            default:
                JsonElement data = store.apply(op, route, params, user);
                // a create past its "most" is refused as the route's "code" says
                if (data == null) return Answer.error(route.get("code").getAsInt(), route.get("message").getAsString());
                if (route.has("im") && !data.isJsonNull()) {
                    // one message, or several: [{...}, {...}], each to its own side; an answer of nothing sends none, nor
                    // does a message whose "$by" picks none (event 72, a call's length, only for a call answered)
                    JsonElement ims = fill(route.get("im").deepCopy(), data, user, params);
                    for (JsonElement m : ims.isJsonArray() ? ims.getAsJsonArray() : List.of(ims)) if (m.isJsonObject()) im(m.getAsJsonObject());
                }
                if (route.has("socket")) {
                    // what a tea party room is told, filled as "im" is; an answer of nothing (no party of the caller's) tells none
                    JsonObject e = fill(route.get("socket").deepCopy(), data, user, params).getAsJsonObject();
                    if (json(e, "room") != null) socket.event(json(e, "room"), user, e.get("event").getAsInt(), e.get("content"));
                }
                return Answer.of(shape(route, data, user, params));
        }
    }

    /**
     * Fills the route's "item" template for each item of a list (or for the one item of a detail), then its "shape"
     * template: "$" is the store's answer (or the item), "$.a.b" a field of it (a number an entry of a list:
     * "$.service.0"), "$day.a" that time in seconds (or ISO) as its
     * day, "$ms.a" that time in seconds as milliseconds, "$url.a" that path as a URL on this server, "$count" the number of items, "$first" the first item (or null),
     * "$any" whether there is one, "$user" the caller's record ("$user.a" a field of it), "$req.a" the request's
     * parameter a; a key "$all" puts in all the fields of its value, and an object of the one key "$json" is its value
     * filled and written as JSON text (a payment's parameters or a list, which the app reads from a string; null stays
     * null), one of the one key "$form" its fields filled and written as form text, name=value pairs joined by
     * ampersands, the values URL-encoded (an Alipay order string), and one with the key "$by" the template under the
     * key its filled value names (null when none does: a payment's parameters in the form of the channel the request
     * paid by), one with the key "$each" the list its value fills, each entry filled with the template under its key
     * "item" (a course's lessons, each with its audio's URL), and one of the one key "$fill" its value filled, each
     * {a.b} in its texts then the request's parameter at that path (a page's share texts, from the params it shares).
     */
    private JsonElement shape(JsonObject route, JsonElement data, String user, JsonObject params) {
        if (route.has("item") && data.isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) items.add(fill(route.get("item").deepCopy(), e, user, params));
            data = items;
        } else if (route.has("item") && data.isJsonObject()) {
            data = fill(route.get("item").deepCopy(), data, user, params);
        }
        if (!route.has("shape")) return data;
        return fill(route.get("shape").deepCopy(), data, user, params);
    }

    private JsonElement fill(JsonElement template, JsonElement data, String user, JsonObject params) {
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String s = template.getAsString();
            if (s.equals("$")) return data;
            if (s.equals("$count")) return new JsonPrimitive(data.isJsonArray() ? data.getAsJsonArray().size() : 1);
            if (s.equals("$any")) return new JsonPrimitive(data.isJsonArray() ? data.getAsJsonArray().size() > 0 : !data.isJsonNull());
            if (s.equals("$first")) {
                return data.isJsonArray() && data.getAsJsonArray().size() > 0 ? data.getAsJsonArray().get(0) : com.google.gson.JsonNull.INSTANCE;
            }
            if (s.equals("$user")) return user == null ? new JsonObject() : store.shown(user);
            if (s.startsWith("$user.")) return user == null ? com.google.gson.JsonNull.INSTANCE : at(store.shown(user), s.substring(6));
            if (s.startsWith("$.")) return at(data, s.substring(2));
            if (s.startsWith("$req.")) return at(params, s.substring(5));
            if (s.startsWith("$url.")) {
                // a path this server serves (a "file" route) as the full URL the app fetches it by
                JsonElement v = at(data, s.substring(5));
                return v.isJsonPrimitive() && !v.getAsString().isEmpty() ? new JsonPrimitive(address() + "/" + v.getAsString()) : v;
            }
            if (s.startsWith("$ms.")) {
                // a time in seconds as milliseconds
                JsonElement v = at(data, s.substring(4));
                return v.isJsonPrimitive() ? new JsonPrimitive(v.getAsLong() * 1000) : v;
            }
            if (s.startsWith("$day.")) {
                // a time in seconds (or an ISO instant, "2026-12-01T08:00:00.000Z") as the day it falls on
                JsonElement v = at(data, s.substring(5));
                if (!v.isJsonPrimitive()) return v;
                java.time.Instant when = v.getAsJsonPrimitive().isNumber() || v.getAsString().matches("\\d+")
                        ? java.time.Instant.ofEpochSecond(v.getAsLong()) : java.time.Instant.parse(v.getAsString());
                return new JsonPrimitive(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE.format(when.atZone(java.time.ZoneId.systemDefault())));
            }
            return template;
        }
        if (template.isJsonObject() && template.getAsJsonObject().size() == 1 && template.getAsJsonObject().has("$json")) {
            JsonElement v = fill(template.getAsJsonObject().get("$json"), data, user, params);
            return v.isJsonNull() ? v : new JsonPrimitive(v.toString());
        }
        if (template.isJsonObject() && template.getAsJsonObject().size() == 1 && template.getAsJsonObject().has("$form")) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, JsonElement> f : fill(template.getAsJsonObject().get("$form"), data, user, params).getAsJsonObject().entrySet()) {
                String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString();
                form.append(form.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
            return new JsonPrimitive(form.toString());
        }
        if (template.isJsonObject() && template.getAsJsonObject().size() == 1 && template.getAsJsonObject().has("$fill")) {
            return filledIn(fill(template.getAsJsonObject().get("$fill"), data, user, params), params);
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("$each")) {
            // each entry of a list filled with the template "item", as the route's own "item" fills a list's items
            return shape(template.getAsJsonObject(), fill(template.getAsJsonObject().get("$each"), data, user, params), user, params);
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("$by")) {
            JsonElement by = fill(template.getAsJsonObject().get("$by"), data, user, params);
            JsonElement picked = by.isJsonPrimitive() ? template.getAsJsonObject().get(by.getAsString()) : null;
            return picked == null ? com.google.gson.JsonNull.INSTANCE : fill(picked, data, user, params);
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                JsonElement v = fill(e.getValue(), data, user, params);
                if (e.getKey().equals("$all") && v.isJsonObject()) {
                    // all the fields of that object, before the ones the template names
                    for (Map.Entry<String, JsonElement> f : v.getAsJsonObject().entrySet()) out.add(f.getKey(), f.getValue());
                } else {
                    out.add(e.getKey(), v);
                }
            }
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) out.add(fill(e, data, user, params));
            return out;
        }
        return template;
    }

    /** A copy of the value whose texts have each {a.b} in them replaced by the request's parameter at that path. */
    private static JsonElement filledIn(JsonElement value, JsonObject params) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) return new JsonPrimitive(Store.filled(value.getAsString(), params));
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(filledIn(e, params));
            return out;
        }
        if (!value.isJsonObject()) return value;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.add(e.getKey(), filledIn(e.getValue(), params));
        return out;
    }

    /** The value at the dotted path ("a.b"; a number is an entry of a list: "service.0") in the data, or JSON null. */
    private static JsonElement at(JsonElement data, String path) {
        JsonElement v = Store.at(data, path);
        return v == null ? com.google.gson.JsonNull.INSTANCE : v;
    }

    /** A code of that many digits for the phone, printed to the log; the one code that logs that phone in. */
    private Answer sms(JsonObject params, int digits) {
        String phone = Store.text(params, "mobile", "phone");
        if (phone == null || phone.isEmpty()) return Answer.error(1001, "no phone number");
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("isNewUser", !store.hasPhone(phone));
        return Answer.of(data);
    }

    /**
     * A login by the phone's SMS code, by the phone and its password (MD5, as the app sends it and the reset keeps it),
     * or by a WeChat openid; a code login that carries an openid binds that WeChat to the account. An openid bound to
     * no account is error 13, on which the app asks for a phone to bind. The answer lists the account's aliases, and
     * the time until an unregistering account goes (coolDownTime).
     */
    private Answer login(JsonObject params) {
        String phone = Store.text(params, "mobile", "phone");
        String code = Store.text(params, "code", "smsCode");
        String password = Store.text(params, "password");
        String openid = Store.text(params, "openid");
        String user;
        if (code != null) {
            if (phone == null || !code.equals(smsCodes.get(phone))) return Answer.error(1002, "the code is wrong");
            smsCodes.remove(phone);
            boolean known = store.hasPhone(phone);
            user = store.userForPhone(phone);
            // a user made at this login keeps the country code the app sends with the phone ("+86")
            if (!known && params.has("countryCode")) store.setAccount(user, "countryCode", params.get("countryCode"));
            if (openid != null && !openid.isEmpty()) {
                store.setAccount(user, "openid", params.get("openid"));
                store.setAccount(user, "unionid", params.get("unionid"));
            }
        } else if (password != null) {
            JsonObject found = store.find("users", "phone", phone);
            if (found == null || !password.equals(Store.text(found, "password"))) {
                return Answer.error(1003, "the phone or the password is wrong");
            }
            user = Store.text(found, "id");
        } else if (openid != null && !openid.isEmpty()) {
            JsonObject found = store.find("users", "openid", openid);
            if (found == null) return Answer.error(13, "this WeChat is bound to no phone");
            user = Store.text(found, "id");
        } else {
            return Answer.error(1002, "the code is wrong");
        }
        String token = store.newToken(user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("oldToken", token);
        data.addProperty("userId", store.user(user).get("userId").getAsString());
        data.add("userAliasList", store.aliases(user));
        if (store.user(user).has("coolDownTime")) data.add("coolDownTime", store.user(user).get("coolDownTime"));
        log("login " + (phone != null ? phone : "WeChat " + openid) + " as " + user);
        return Answer.of(data);
    }

    /** A new alias of the caller's account, logged in with a new token, as a login answers it. */
    private Answer newAlias(JsonObject params, String user) {
        String alias = store.newAlias(user, params);
        String token = store.newToken(alias);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("oldToken", token);
        JsonArray aliases = new JsonArray();
        aliases.add(store.alias(alias));
        data.add("userAliasList", aliases);
        log("new alias " + alias + " of " + user);
        return Answer.of(data);
    }

    /** Another alias of the caller's account ("aliasId"), logged in with a new token; an alias of another account is refused. */
    private Answer switchAlias(JsonObject params, String user) {
        String alias = Store.text(params, "aliasId");
        String account = Store.text(store.user(user), "userId");
        if (alias == null || account == null || !account.equals(Store.text(store.user(alias), "userId"))) {
            return Answer.error(1004, "no such alias");
        }
        String token = store.newToken(alias);
        JsonObject data = new JsonObject();
        data.add("aliasInfo", store.alias(alias));
        data.addProperty("token", token);
        data.addProperty("oldToken", token);
        log("switch " + user + " to " + alias);
        return Answer.of(data);
    }

    /** The account's phone becomes the one the request names, with the SMS code sent to it. */
    private Answer changeMobile(JsonObject params, String user) {
        String phone = Store.text(params, "mobile", "phone");
        String code = Store.text(params, "code", "smsCode");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return Answer.error(1002, "the code is wrong");
        if (store.hasPhone(phone)) return Answer.error(1005, "the phone belongs to another account");
        smsCodes.remove(phone);
        store.setAccount(user, "phone", new JsonPrimitive(phone));
        if (params.has("countryCode")) store.setAccount(user, "countryCode", params.get("countryCode"));
        log("phone of " + user + " is " + phone);
        return Answer.of(store.shown(user));
    }

    /**
     * Hands a message to the IM service, as the app's server sends one through the service's API: from a user to a
     * user, or into a group (toGroup), a text, or custom data (the JSON the app's custom messages carry) when text is
     * null, with its cloud custom data (the JSON that names the app part it is for, {"appKey": "ly"}) or null, and the
     * sender's name and avatar, as the IM service's profile of them holds them. The IM stand-in (IMExchange) runs in the
     * app's process; run by itself, the server only logs it.
     */
    public void im(String from, String toUser, String toGroup, String text, String custom, String cloud) {
        log("IM " + from + " -> " + (toGroup != null ? "group " + toGroup : toUser) + ": " + (text != null ? text : custom));
        JsonObject sender = store.user(from);
        try {
            IMExchange.deliver(from, Store.text(sender, "name"), Store.text(sender, "avatar"), toUser, toGroup, text,
                    custom == null ? null : custom.getBytes(StandardCharsets.UTF_8), cloud);
        } catch (LinkageError e) {
            log("IM not reachable: " + e);
        }
    }

    /**
     * A route's "im": {"from", "to" or "group", "text" or "custom", "cloud"}, filled from the route's answer as "shape"
     * is ("custom" and "cloud" may be objects, sent as their JSON): the message the server sends through the IM service
     * after the op (a list of them: each message of it), none when the op answers nothing.
     */
    private void im(JsonObject m) {
        im(json(m, "from"), json(m, "to"), json(m, "group"), json(m, "text"), json(m, "custom"), json(m, "cloud"));
    }

    /** A field as text: a string or number as it is, an object or list as its JSON, null when it is missing or null. */
    private static String json(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A temporary upload credential for the OSS client, as its token server hands one out: new keys, an hour long. */
    private Answer sts() {
        JsonObject data = new JsonObject();
        data.addProperty("StatusCode", 200);
        data.addProperty("AccessKeyId", "STS." + Long.toHexString(random.nextLong()));
        data.addProperty("AccessKeySecret", Long.toHexString(random.nextLong()));
        data.addProperty("SecurityToken", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        data.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        log("OSS credential " + data.get("AccessKeyId").getAsString());
        return Answer.of(data);
    }

    private static List<String> tokens(HttpExchange exchange, JsonObject params) {
        List<String> tokens = new ArrayList<>();
        for (String h : new String[]{"Authorization", "KY-AUTH-TOKEN", "token"}) {
            String v = exchange.getRequestHeaders().getFirst(h);
            if (v != null) tokens.add(v);
        }
        String p = Store.text(params, "token");
        if (p != null) tokens.add(p);
        return tokens;
    }

    /** The query, a form body and a JSON object body, as one object of parameters. */
    private static JsonObject params(HttpExchange exchange, String body) {
        JsonObject params = new JsonObject();
        form(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(trimmed).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            form(body, params);
        }
        return params;
    }

    private static void form(String query, JsonObject into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        try {
            IMExchange.profiles(id -> null);
        } catch (LinkageError e) {
            log("IM not reachable: " + e);
        }
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** An answer, written in either envelope. */
    static final class Answer {
        final int code;
        final String message;
        final JsonElement data;

        private Answer(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Answer of(JsonElement data) {
            return new Answer(0, "", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        }

        /** Nothing held: an empty list for a path that names a list, else an empty object. */
        static Answer empty(String path) {
            String last = path.substring(path.lastIndexOf('/') + 1).toLowerCase(java.util.Locale.ROOT);
            return of(last.contains("list") ? new JsonArray() : new JsonObject());
        }

        static Answer error(int code, String message) {
            return new Answer(code, message, null);
        }

        String asCode() {
            JsonObject out = new JsonObject();
            out.addProperty("code", code);
            out.addProperty("message", message);
            out.addProperty("domain", "");
            out.add("data", code == 0 ? data : new JsonObject());
            return out.toString();
        }

        /**
         * As server-sent events, the way a streamed answer comes: each item of a list (or the one answer) in its own
         * "data:" line in the code envelope, then "data: [DONE]".
         */
        String asEvents() {
            StringBuilder out = new StringBuilder();
            JsonArray parts = code == 0 && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
            if (parts.size() == 0) parts.add(code == 0 ? data : com.google.gson.JsonNull.INSTANCE);
            for (JsonElement part : parts) {
                out.append("data: ").append(new Answer(code, message, part).asCode()).append("\n\n");
            }
            return out.append("data: [DONE]\n\n").toString();
        }

        String asStatus(boolean nullable) {
            JsonObject out = new JsonObject();
            if (code == 0) {
                out.addProperty("status", "success");
                out.add("result", data.isJsonNull() && !nullable ? new JsonObject() : data);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("error_code", code);
                error.addProperty("error_msg", message);
                out.addProperty("status", "error");
                out.add("result", error);
            }
            return out.toString();
        }
    }

    /** Runs the stand-in by itself: {@code StandInServer [port] [data file]}; the socket listens on port + 1. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultData();
        StandInServer server = new StandInServer(port, data);
        System.out.println("[stand-in] HTTP on " + server.address() + ", socket on " + server.socketAddress());
    }
}
