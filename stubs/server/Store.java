// Stand-in for the app's backend servers: the in-memory store behind StandInServer and StandInSocket.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMUserSig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collections of items keyed by name, as data.json starts them; what the app writes is kept here. The users are the
 * collection "users" (their "id" is the alias id the app keeps), "tokens" maps a token to a user, "marks" holds who
 * liked or followed what; a collection data.json gives as {"tree": file} is that file's tree of nodes (see tree).
 * <p>
 * The route operations, as data.json names them:
 * <ul>
 * <li>list: the items of "of" whose fields "by" match the request's parameters ({"param":"field"}) and that hold the
 * fields of "where" and the words "search" asks for (see found; also in the items "embed" joins), in the order of the
 * field "order" names, newest first when "newest" is set (or, when it gives fields, for a request that holds them), only those the caller marked with "marked" when it names a mark, a page of them when the request names one (page/pageNum and
 * size/limit/pageSize, or offset and limit), each with the items that join it as "embed" asks; "defaults" gives the
 * parameters the request leaves out their values ({"reply_id": "0"}: a post's own comments, not their answers); "without" leaves out
 * the items that items of another collection join (the caller's, with "mine"), "after" only those past the one a
 * parameter names (all when it names none: {"after": "chatId"}, a reader's talks older than that one), "exactly" keeps those whose list
 * holds just the values the request lists, "distinct" keeps the first item of each value of that field (the newest, with "newest"), and "unless"
 * leaves out those that hold the fields it gives for the value a request's parameter has ({"search_page": {"home":
 * {"ban_type": 1}}}: the square leaves out the posts hidden from it); a field that holds a list matches when the list
 * holds the value asked for, "any" names a parameter's value that asks for every item ({"serviceType": "0"}: all
 * services), and "top" keeps those with some of a field, counted as the lists show it, the most first ({"top":
 * "praise_count"}: a post's most-liked replies);</li>
 * <li>detail: the item of "of" whose "key" field (default id; a dotted path reaches into its objects) equals the
 * parameter "param" (default the key), or the first one when the request names none (the first that "by" matches, as a
 * list does: {"course_id": "course_id"}, the first lesson of the course named), with the items that join it as
 * "embed" asks (see embed); with "own" (a chat seen from either side), a parameter that names no item names a user,
 * and the caller's own item (its "key" field is the caller) is the answer; the field "own" names holds the other
 * side's user record: that user for the caller's own item, the caller for an item the request named;</li>
 * <li>create: a new item in "into", from the request's parameters, with a new id ("idField" names its field), the
 * time ("time" names its field), the fields "defaults" gives where the request has none (a dotted name, as in
 * "author", puts it in an object of the item), a parameter under the name "renames" gives it in place of its own, and
 * the caller's fields where "author" puts them ({"user.nickname":"name"} puts the caller's name in the item's user object), and a
 * parameter again under the name "fields" maps it to ({"source_id":"course_id"}; a dotted parameter name is a field of
 * an object parameter: {"biz_content.doctor_id": "doctor_id"}, a number in it an entry of a list: {"images.0":
 * "image"}, the first picture, and a=b the first entry whose field a is b: {"biz_content.type=1.data": "plan_id"},
 * the plan a post was written from); "counts" raises a counter on the item the new one
 * belongs to; "totals" gives fields the sums "total" makes (less the coupons "less" takes off, which the item uses
 * up once it is paid: by "settle", or by pay's "spend"); "dates" gives fields the day of the
 * creation as text in the pattern named; "sums" gives fields the sum of a field over the items of a collection whose
 * fields "same" names equal the new one's ({"data.card.study_seconds": {"of": "plan_logs", "same": {"order_id":
 * "order_id"}, "sum": "study_seconds"}}: the seconds of the tasks done on a plan);
 * with "unique" fields, an item already there with the same values is the
 * answer (updated by the request with "replace"); "copy" takes fields of the item the request names (a dotted
 * "param" names it by a field of an object parameter; "same" the fields that item shares with the new one; see copy), "pick"
 * an id of a collection by a number (or by "turn", the caller's next); "numbers" numbers the entries of a list of
 * the item ({"options": "index"}: each its place from 0, as text, under that name, and an id of its own: a vote's
 * options); "most" refuses a new item past that many
 * with its values of "same" ({"count": 3, "same": ["user_id", "talentId", "step"]}: a fourth ask of a reader, answered
 * as the route's "code" says; without a "code", answered with nothing: a counsellor's auto-reply, sent once to a
 * user); "settle" marks an
 * item with nothing to pay paid (using up its coupons); "then" makes what it makes in other collections (see follow); "embed" joins items to the answer as a detail does; "join" fills each entry of a list the
 * request holds with the fields of the item of another collection it names; "notify"
 * sends the user it concerns a message (see notify);</li>
 * <li>toggle: the caller's mark "mark" on the item of "of" named by "param" flips (or is set: by "set" true or
 * false, or from the parameter "value" when the route names one, 1 marks and 0, or the value "off" names, clears);
 * the item's "flag" field is the caller's mark (1 or 0, true or false with "bool") and its "count" field counts the
 * marks; a mark put on sends a message as "notify" asks, and ends the caller's marks "ends" names on the item (and
 * on a user, that user's on the caller: a block ends a follow both ways); "copy" names the item through another one,
 * as a create's does ({"param": "lesson_id", "of": "lessons", "fields": {"course_id": "course_id"}}: a lesson's course),
 * and "with" names the request's parameters a mark put on keeps (["lesson_id"]: the lesson a course was starred
 * from, which an embed of the caller's marks reads back); with "choice", what the marks kept are entries of the item
 * chosen: {"kept": "option_index", "field": "user_select", "in": "options", "key": "index", "count": "count"} shows
 * the item with what the caller's mark kept under "field", and each entry of its list "in" with the number of marks
 * that kept its "key" under "count" (a vote's options counted, and the caller's pick);</li>
 * <li>update: the request's parameters (also under the names "fields" maps them to, or only under the names
 * "renames" gives) and the fields "set" gives are written into the item of "of" whose "key" field (default id)
 * equals the parameter "param" (with "owner", only the caller's; "time" names a field that takes the time, "since"
 * one that takes the seconds since the time in its "from" field (a call's length), and "ends"
 * one that takes it in milliseconds as the time the item runs until: a service closed now; "step"
 * moves it along its series, see step; "moves" moves a field by the amount a parameter's value names, or by that
 * value), which is the
 * answer; with "all", every item of "of" that "by" and "where" match, as a list does, takes them (but the parameters
 * "by" and "when" name) and the answer is their list; with "only", they take the fields "set" gives and none of the
 * request's parameters (the messages a list shows marked read, without its paging);</li>
 * <li>choose: of the caller's items of "of" (their field "owner" is the caller), those whose id the request's list
 * "param" names get the field "flag" 1, the others 0; the answer is true;</li>
 * <li>total: the sum of the field "price" times the field "count" over the request's list "of", and what is left
 * of it to pay once "less" takes off the coupons the request names ({"total": n, "paid": m}, see paid);</li>
 * <li>delete: the item of "of" whose "key" field (default id) equals the parameter "param" (default the key) goes,
 * when "owner" names a field, only if that field is the caller; the answer says whether it went;</li>
 * <li>count: how many items of "of" there are of each kind (see count);</li>
 * <li>pay (StandInServer's): a coin payment from the caller's balance, with "ends" the time the paid item runs until
 * (see pay);</li>
 * <li>profile: the request's parameters are written into the caller's record (also under the names "fields" maps
 * them to), which is the answer; with "account", the parameters it names (and the fields of "set") are written into
 * each alias of the caller's account under the names it maps them to;</li>
 * <li>user: the caller's record, or the user the parameter "param" names, with the counts "tally" asks for (see tally:
 * with "today", only the items of the day) and the items that join it as "embed" asks (the area its area_code names);</li>
 * <li>aliases: the aliases of the caller's account (the users that share its userId), each with its IM signature;</li>
 * <li>account: the caller's account: its id, phone, whether WeChat is bound, and its aliases.</li>
 * </ul>
 * A route's "self" names a parameter that stands for the caller when the request leaves it out, and its "when" the
 * values the request must hold for the op to run (the answer is null otherwise); its "held" the collections whose items
 * the request's parameters name ({"topic_id": "topics"}), and a request whose parameter names none of them is answered
 * by the route its "else" holds (a theme's article, a news item, that the community's topic routes reach). An
 * embed's "key" may be a dotted path into the answer ("peer.id", the other side "own" put in), and its "until" keeps
 * the items whose time in that field is still to come (see embed).
 * A list, detail or user marks each item with the caller's marks ("flag" fields of the toggles on that collection),
 * and counts the marks in its "count" fields. A route {"same": "other/path"} answers as that route does.
 */
final class Store {
    private final JsonObject collections;
    private final List<JsonObject> toggles = new ArrayList<>();
    private long nextId = 1000;

    Store(JsonObject start, JsonObject routes) {
        collections = start.deepCopy();
        for (Map.Entry<String, JsonElement> r : routes.entrySet()) {
            // with the toggles a route's "else" holds
            for (JsonObject route = r.getValue().getAsJsonObject(); route != null; route = route.has("else") ? route.getAsJsonObject("else") : null) {
                if (route.has("op") && route.get("op").getAsString().equals("toggle")) toggles.add(route);
            }
        }
        for (String name : new String[]{"users", "tokens", "marks"}) {
            if (!collections.has(name)) collections.add(name, name.equals("tokens") ? new JsonObject() : new JsonArray());
        }
        for (Map.Entry<String, JsonElement> c : collections.entrySet()) {
            if (!c.getValue().isJsonArray()) continue;
            for (JsonElement item : c.getValue().getAsJsonArray()) {
                JsonElement id = item.getAsJsonObject().get("id");
                if (id != null && id.isJsonPrimitive()) {
                    try {
                        nextId = Math.max(nextId, Long.parseLong(id.getAsString()) + 1);
                    } catch (NumberFormatException ignored) {
                        // a word id leaves the numbering as it is
                    }
                }
            }
        }
        // a collection kept in a file as a tree (the app's city tree), its nodes' ids left out of the numbering
        for (Map.Entry<String, JsonElement> c : collections.entrySet()) {
            if (c.getValue().isJsonObject() && c.getValue().getAsJsonObject().has("tree")) c.setValue(tree(c.getValue().getAsJsonObject()));
        }
    }

    /**
     * The items of a collection that data.json keeps in a file as a tree: {"tree": "src/main/assets/ky_city_data.json",
     * "under": "children", "id": "code", "names": "name"} makes each node (without its list "under") an item, its id its
     * field "id" names, and its field "names" the "names" fields of the nodes from the top down to it, joined by spaces
     * ("广东省 深圳市", as the region picker writes a place).
     */
    private static JsonArray tree(JsonObject how) {
        JsonArray out = new JsonArray();
        java.nio.file.Path file = java.nio.file.Paths.get(how.get("tree").getAsString());
        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
            nodes(com.google.gson.JsonParser.parseReader(in).getAsJsonArray(), how, null, out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    private static void nodes(JsonArray nodes, JsonObject how, String above, JsonArray out) {
        for (JsonElement n : nodes) {
            JsonObject item = n.getAsJsonObject().deepCopy();
            JsonElement under = item.remove(how.get("under").getAsString());
            String names = (above == null ? "" : above + " ") + text(item, how.get("names").getAsString());
            item.add("id", item.get(how.get("id").getAsString()));
            item.addProperty("names", names);
            out.add(item);
            if (under != null && under.isJsonArray()) nodes(under.getAsJsonArray(), how, names, out);
        }
    }

    synchronized JsonArray list(String name) {
        if (!collections.has(name)) collections.add(name, new JsonArray());
        return collections.getAsJsonArray(name);
    }

    /** Whether each parameter of "held" that the request gives names an item of its collection: {"topic_id": "topics"}. */
    synchronized boolean holds(JsonObject held, JsonObject params) {
        for (Map.Entry<String, JsonElement> h : held.entrySet()) {
            String id = text(params, h.getKey());
            if (id != null && find(h.getValue().getAsString(), "id", id) == null) return false;
        }
        return true;
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- users and tokens

    synchronized boolean hasPhone(String phone) {
        return find("users", "phone", phone) != null;
    }

    /** The user of that phone; a new one, named after the phone's last digits, for a phone not seen before. */
    synchronized String userForPhone(String phone) {
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            String id = newId();
            user.addProperty("id", id);
            user.addProperty("userId", newId());
            user.addProperty("shortId", id);
            user.addProperty("phone", phone);
            user.addProperty("name", "User " + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("avatar", "");
            user.add("identityTags", new JsonArray());
            list("users").add(user);
        }
        return user.get("id").getAsString();
    }

    synchronized String newToken(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        collections.getAsJsonObject("tokens").addProperty(token, user);
        return token;
    }

    /** The user one of the tokens belongs to, or null. */
    synchronized String userOf(List<String> tokens) {
        JsonObject map = collections.getAsJsonObject("tokens");
        for (String t : tokens) {
            if (t != null && map.has(t)) return map.get(t).getAsString();
        }
        return null;
    }

    synchronized JsonObject user(String id) {
        JsonObject user = find("users", "id", id);
        return user == null ? new JsonObject() : user;
    }

    /** The user's record as answers show it: without the phone number and the password. */
    synchronized JsonObject shown(String id) {
        JsonObject user = user(id).deepCopy();
        user.remove("phone");
        user.remove("password");
        return user;
    }

    /** The user's record as their own login shows it: with the IM signature the IM service takes for them. */
    synchronized JsonObject alias(String id) {
        JsonObject alias = shown(id);
        alias.addProperty("imSig", IMUserSig.of(id));
        return alias;
    }

    /** The aliases of the user's account (the users that share its userId), each as its own login shows it. */
    synchronized JsonArray aliases(String id) {
        JsonArray out = new JsonArray();
        String account = text(user(id), "userId");
        for (JsonElement e : list("users")) {
            if (account != null && account.equals(text(e.getAsJsonObject(), "userId"))) out.add(alias(text(e.getAsJsonObject(), "id")));
        }
        return out;
    }

    /** Writes a field of the account (phone, password, WeChat, unregistering) into each of its aliases; null removes it. */
    synchronized void setAccount(String id, String field, JsonElement value) {
        String account = text(user(id), "userId");
        for (JsonElement e : list("users")) {
            if (account == null || !account.equals(text(e.getAsJsonObject(), "userId"))) continue;
            if (value == null || value.isJsonNull()) e.getAsJsonObject().remove(field);
            else e.getAsJsonObject().add(field, value.deepCopy());
        }
    }

    /** A new alias of the user's account, from the request's name, avatar, sex and birthday. */
    synchronized String newAlias(String id, JsonObject params) {
        JsonObject alias = user(id).deepCopy();
        for (String f : new String[]{"sign", "identityTags", "is_talent", "ask_auth"}) alias.remove(f);
        String aliasId = newId();
        alias.addProperty("id", aliasId);
        alias.addProperty("shortId", aliasId);
        alias.add("identityTags", new JsonArray());
        for (String f : new String[]{"name", "avatar", "sex", "birthday"}) {
            if (params.has(f)) alias.add(f, params.get(f).deepCopy());
        }
        list("users").add(alias);
        return aliasId;
    }

    /** The caller's account as its security page reads it: the phone, whether WeChat is bound, and the aliases. */
    synchronized JsonObject account(String id) {
        JsonObject user = user(id);
        JsonObject out = new JsonObject();
        out.add("id", user.get("userId"));
        out.add("shortId", user.get("shortId"));
        out.add("mobile", user.get("phone"));
        out.addProperty("countryCode", user.has("countryCode") ? text(user, "countryCode") : "86");
        out.addProperty("signupType", "mobile");
        out.addProperty("status", "normal");
        out.addProperty("bindWechat", user.has("openid"));
        out.addProperty("bingApple", false);
        JsonArray aliases = aliases(id);
        // the alias the caller is logged in as
        for (JsonElement a : aliases) a.getAsJsonObject().addProperty("isLogin", id.equals(text(a.getAsJsonObject(), "id")));
        out.add("userAlias", aliases);
        return out;
    }

    // ---- the route operations

    synchronized JsonElement apply(String op, JsonObject route, JsonObject params, String user) {
        // the parameter "self" names stands for the caller when the request leaves it out ("my posts")
        if (route.has("self") && user != null && !params.has(route.get("self").getAsString())) {
            params.addProperty(route.get("self").getAsString(), user);
        }
        // the values the request must hold for the op to run: {"when": {"user_id": "0"}}, a request for the whole room
        if (route.has("when") && !has(params, route.getAsJsonObject("when"))) return com.google.gson.JsonNull.INSTANCE;
        switch (op) {
            case "list":
                return list(route, params, user);
            case "detail":
                return detail(route, params, user);
            case "create":
                return create(route, params, user);
            case "toggle":
                return toggle(route, params, user);
            case "delete":
                return delete(route, params, user);
            case "update":
                return update(route, params, user);
            case "choose":
                return choose(route, params, user);
            case "total": {
                JsonObject out = new JsonObject();
                out.addProperty("total", total(route, params));
                out.addProperty("paid", paid(route, params, user, false));
                return out;
            }
            case "count":
                return count(route, params, user);
            case "aliases":
                return user == null ? new JsonArray() : aliases(user);
            case "account":
                return user == null ? new JsonObject() : account(user);
            case "profile":
                if (user == null) return new JsonObject();
                if (route.has("account")) {
                    // the account's fields, kept in each of its aliases: {"account": {"password": "password"}} keeps
                    // the parameter password as the field password; a JSON null value in "set" removes the field
                    for (Map.Entry<String, JsonElement> a : route.getAsJsonObject("account").entrySet()) {
                        if (params.has(a.getKey())) setAccount(user, a.getValue().getAsString(), params.get(a.getKey()));
                    }
                    if (route.has("set")) {
                        for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) setAccount(user, f.getKey(), f.getValue());
                    }
                    return shown(user);
                }
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (e.getKey().equals("id") || e.getKey().equals("token") || e.getKey().equals("userId")) continue;
                    user(user).add(e.getKey(), e.getValue());
                    // the same value under the name the user's record reads it by
                    if (route.has("fields") && route.getAsJsonObject("fields").has(e.getKey())) {
                        user(user).add(route.getAsJsonObject("fields").get(e.getKey()).getAsString(), e.getValue());
                    }
                }
                return shown(user);
            case "user": {
                String param = str(route, "param", "aliasId");
                String id = text(params, param);
                if (id == null || id.isEmpty()) id = user;
                if (id == null) return new JsonObject();
                JsonObject shown = marked("users", shown(id), user);
                if (route.has("tally")) tally(route.getAsJsonObject("tally"), id, shown);
                if (route.has("embed")) embed(route.getAsJsonObject("embed"), user(id), shown, user);
                return shown;
            }
            default:
                return new JsonObject();
        }
    }

    private JsonArray list(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        if (route.has("defaults")) {
            // the values of the parameters the request leaves out: {"reply_id": "0"}, a post's own comments
            params = params.deepCopy();
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("defaults").entrySet()) {
                if (!params.has(d.getKey())) params.add(d.getKey(), d.getValue().deepCopy());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        String marked = route.has("marked") ? route.get("marked").getAsString() : null;
        for (JsonElement e : list(of)) {
            JsonObject item = e.getAsJsonObject();
            if (matches(item, route, params, user) && (!route.has("where") || has(item, route.getAsJsonObject("where")))
                    && (marked == null || hasMark(user, marked, of, text(item, "id")))
                    && (!route.has("without") || !joinedBy(route.getAsJsonObject("without"), item, user))
                    && (!route.has("exactly") || exactly(route.getAsJsonObject("exactly"), item, params))
                    && (!route.has("unless") || !unless(route.getAsJsonObject("unless"), item, params))) {
                found.add(item);
            }
        }
        // "order" sorts them by that field first ({"order": "created_at"}: by their time), and "newest" may be only for a
        // request that holds its values ({"newest": {"sort": 10}}: a plan's history as 最近 asks for it)
        if (route.has("order")) found.sort(java.util.Comparator.comparing(item -> String.valueOf(text(item, route.get("order").getAsString()))));
        JsonElement newest = route.get("newest");
        if (newest != null && (newest.isJsonObject() ? has(params, newest.getAsJsonObject()) : newest.getAsBoolean())) {
            java.util.Collections.reverse(found);
        }
        if (route.has("distinct")) {
            // the first item of each value of the field (the newest, with "newest"): one check-in log a plan's day lists its plan by
            java.util.Set<String> seen = new java.util.HashSet<>();
            found.removeIf(item -> !seen.add(String.valueOf(text(item, route.get("distinct").getAsString()))));
        }
        if (route.has("top")) {
            // those with some of that field, as the lists show it (its marks counted), the most first: a post's most-liked replies
            Map<JsonObject, Integer> most = new java.util.IdentityHashMap<>();
            for (JsonObject item : found) most.put(item, num(marked(of, item, user), 0, route.get("top").getAsString()));
            found.removeIf(item -> most.get(item) <= 0);
            found.sort((a, b) -> most.get(b) - most.get(a));
        }
        if (route.has("after")) {
            // the items past the one the request's parameter names: {"after": "chatId"}, the talks before that one
            String after = text(params, route.get("after").getAsString());
            for (int i = 0; i < found.size(); i++) {
                if (!String.valueOf(after).equals(text(found.get(i), "id"))) continue;
                found = found.subList(i + 1, found.size());
                break;
            }
        }
        JsonObject paging = params.has("pagination") && params.get("pagination").isJsonObject()
                ? params.getAsJsonObject("pagination") : params;
        int size = num(paging, 0, "size", "limit", "pageSize", "page_size", "per_page");
        int from = 0;
        if (size > 0) {
            int page = num(paging, -1, "page", "pageNum", "pageNo", "current");
            int offset = num(paging, -1, "offset");
            from = offset >= 0 ? offset : page >= 1 ? (page - 1) * size : 0;
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < found.size() && (size <= 0 || i < from + size); i++) {
            JsonObject item = marked(of, found.get(i), user);
            if (route.has("embed")) embed(route.getAsJsonObject("embed"), found.get(i), item, user);
            out.add(item);
        }
        return out;
    }

    /**
     * Whether an item of another collection joins the item: {"of": "user_medals", "by": "medal_id", "mine": "user_id"}
     * is there a medal the caller owns that names this one.
     */
    private boolean joinedBy(JsonObject how, JsonObject item, String user) {
        String id = text(item, "id");
        String mine = how.has("mine") ? how.get("mine").getAsString() : null;
        for (JsonElement x : list(how.get("of").getAsString())) {
            JsonObject other = x.getAsJsonObject();
            if (id == null || !id.equals(text(other, how.get("by").getAsString()))) continue;
            if (mine == null || (user != null && user.equals(text(other, mine)))) return true;
        }
        return false;
    }

    /**
     * Whether the item holds the fields "unless" gives for the value the request's parameter has: {"search_page":
     * {"home": {"ban_type": 1}}} a post hidden from the square, when the square's list is asked for.
     */
    private static boolean unless(JsonObject how, JsonObject item, JsonObject params) {
        for (Map.Entry<String, JsonElement> u : how.entrySet()) {
            String value = text(params, u.getKey());
            JsonObject byValue = u.getValue().getAsJsonObject();
            if (value != null && byValue.has(value) && has(item, byValue.getAsJsonObject(value))) return true;
        }
        return false;
    }

    /**
     * Whether the item's list holds just the values the request lists, in any order: {"star_id": "sounds.id"} the ids
     * of the item's sounds are those of the list star_id; a request without that list keeps every item.
     */
    private static boolean exactly(JsonObject how, JsonObject item, JsonObject params) {
        for (Map.Entry<String, JsonElement> e : how.entrySet()) {
            JsonElement asked = params.get(e.getKey());
            if (asked == null || !asked.isJsonArray()) continue;
            String path = e.getValue().getAsString();
            int dot = path.indexOf('.');
            JsonElement have = item.get(dot < 0 ? path : path.substring(0, dot));
            java.util.Set<String> want = new java.util.HashSet<>(), got = new java.util.HashSet<>();
            for (JsonElement a : asked.getAsJsonArray()) want.add(a.getAsString());
            if (have != null && have.isJsonArray()) {
                for (JsonElement h : have.getAsJsonArray()) {
                    JsonElement v = dot < 0 ? h : h.isJsonObject() ? h.getAsJsonObject().get(path.substring(dot + 1)) : null;
                    if (v != null && v.isJsonPrimitive()) got.add(v.getAsString());
                }
            }
            if (!want.equals(got)) return false;
        }
        return true;
    }

    /**
     * The number of items of "of" (those "by" and "where" match) for each name in "names", counted by their field
     * "group": {"sys": 1, "reply": 0, ...}.
     */
    private JsonObject count(JsonObject route, JsonObject params, String user) {
        JsonObject out = new JsonObject();
        for (JsonElement n : route.getAsJsonArray("names")) out.addProperty(n.getAsString(), 0);
        String group = route.get("group").getAsString();
        for (JsonElement e : list(route.get("of").getAsString())) {
            JsonObject item = e.getAsJsonObject();
            if (!matches(item, route, params, user) || !item.has(group)) continue;
            boolean all = true;
            if (route.has("where")) {
                for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                    all &= w.getValue().equals(item.get(w.getKey()));
                }
            }
            String g = item.get(group).getAsString();
            if (all && out.has(g)) out.addProperty(g, out.get(g).getAsInt() + 1);
        }
        return out;
    }

    /**
     * Counts for the user into the answer: {"topic_count": {"of": "topics", "by": "user_id"}} counts the items whose
     * field names the user (only those with the fields of "where"; with "sum": a field, adds up that field of theirs,
     * with the marks it counts, in units of "per" when given: {"per": 100}, hundredths of a coin as coins;
     * with "distinct": a field, counts its different values, of a number divided by "per" when given; with "from": a
     * number, what is left of it; "max" and "plus" keep it to a number and raise it); {"fans_count": {"marks":
     * "follow", "by": "id"}} counts the marks on the user, and with "by": "user" the marks the user made; "today": a
     * field counts only the items whose time there (in seconds) falls on today ({"today": "create_time"}: the day's
     * draws).
     */
    private void tally(JsonObject tally, String id, JsonObject into) {
        for (Map.Entry<String, JsonElement> t : tally.entrySet()) {
            JsonObject how = t.getValue().getAsJsonObject();
            String by = how.get("by").getAsString();
            int n = 0;
            if (how.has("marks")) {
                for (JsonElement e : list("marks")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("mark").getAsString().equals(how.get("marks").getAsString())
                            && (!by.equals("id") || m.get("of").getAsString().equals("users"))
                            && m.get(by).getAsString().equals(id)) n++;
                }
            } else {
                java.util.Set<String> distinct = new java.util.HashSet<>();
                for (JsonElement e : list(how.get("of").getAsString())) {
                    JsonObject x = e.getAsJsonObject();
                    JsonElement v = x.get(by);
                    if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(id)) continue;
                    if (how.has("where") && !has(x, how.getAsJsonObject("where"))) continue;
                    if (how.has("today") && !today(x, how.get("today").getAsString())) continue;
                    // as the lists show it: with the marks a toggle counts in it (the likes of a user's posts)
                    if (how.has("sum")) n += num(marked(how.get("of").getAsString(), x, null), 0, how.get("sum").getAsString());
                    else if (how.has("distinct")) {
                        // "per" counts numbers by their span: 86400 counts the days of a time in seconds
                        String d = how.get("distinct").getAsString();
                        distinct.add(how.has("per") ? String.valueOf(num(x, 0, d) / how.get("per").getAsInt()) : String.valueOf(text(x, d)));
                    }
                    else n++;
                }
                if (how.has("distinct")) n = distinct.size();
            }
            // what is left of a number: {"left_count": {"of": "draws", "by": "user_id", "from": 3}}; a count kept to
            // "max" and raised by "plus": {"max": 1, "plus": 1} is 1 for none and 2 for some
            if (how.has("from")) n = how.get("from").getAsInt() - n;
            if (how.has("max")) n = Math.min(n, how.get("max").getAsInt());
            if (how.has("plus")) n += how.get("plus").getAsInt();
            if (how.has("sum") && how.has("per")) {
                // a sum in units of "per": 3300 hundredths of a coin with "per": 100 are 33 coins (1250 are 12.5)
                double units = (double) n / how.get("per").getAsInt();
                into.add(t.getKey(), new com.google.gson.JsonPrimitive(units == Math.rint(units) ? (Number) (long) units : units));
                continue;
            }
            into.addProperty(t.getKey(), n);
        }
    }

    /** Whether the time in seconds in the item's field falls on today, as the server's clock and zone tell the day. */
    private static boolean today(JsonObject item, String field) {
        JsonElement v = item.get(field);
        if (v == null || !v.isJsonPrimitive()) return false;
        try {
            return java.time.Instant.ofEpochSecond(v.getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                    .equals(java.time.LocalDate.now());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean matches(JsonObject item, JsonObject route, JsonObject params, String user) {
        // with "embed", the words may be in the items it joins: {"keyWord": ["user.name", "remark"]}, a user's name or a remark
        JsonObject searched = route.has("search") && route.has("embed") ? joined(route, route.get("of").getAsString(), item, user) : item;
        if (route.has("search") && !found(searched, route.getAsJsonObject("search"), params)) return false;
        if (!route.has("by")) return true;
        for (Map.Entry<String, JsonElement> by : route.getAsJsonObject("by").entrySet()) {
            String field = by.getValue().getAsString();
            JsonElement have = item.get(field);
            JsonElement asked = params.get(by.getKey());
            if (asked != null && asked.isJsonArray()) {
                // one of the values asked for
                if (asked.getAsJsonArray().size() == 0) continue;
                if (have == null || !asked.getAsJsonArray().contains(have)) return false;
                continue;
            }
            String want = by.getKey().equals("$user") ? user : text(params, by.getKey());
            if (want == null || want.isEmpty()) continue;
            // a value that asks for every item: {"any": {"serviceType": "0"}}
            if (route.has("any") && want.equals(text(route.getAsJsonObject("any"), by.getKey()))) continue;
            // "0,6": one of the values the text lists; a list field holds one of them
            List<String> wanted = java.util.Arrays.asList(want.split(","));
            if (have != null && have.isJsonArray()) {
                boolean held = false;
                for (JsonElement h : have.getAsJsonArray()) held |= h.isJsonPrimitive() && wanted.contains(h.getAsString());
                if (!held) return false;
                continue;
            }
            if (have == null || !have.isJsonPrimitive() || !wanted.contains(have.getAsString())) return false;
        }
        return true;
    }

    /**
     * Whether the item holds the words searched for: {"keyword": ["title", "desc"]} holds when one of those fields (a
     * dotted path reaches into its objects, and into the items the route's "embed" joins to it) contains the request's
     * keyword (any case); a request without it finds every item.
     */
    private static boolean found(JsonObject item, JsonObject search, JsonObject params) {
        for (Map.Entry<String, JsonElement> s : search.entrySet()) {
            String word = text(params, s.getKey());
            if (word == null || word.isEmpty()) continue;
            boolean any = false;
            for (JsonElement f : s.getValue().getAsJsonArray()) {
                JsonElement at = at(item, f.getAsString());
                String v = at != null && at.isJsonPrimitive() ? at.getAsString() : null;
                any |= v != null && v.toLowerCase(java.util.Locale.ROOT).contains(word.toLowerCase(java.util.Locale.ROOT));
            }
            if (!any) return false;
        }
        return true;
    }

    /** The item, or JSON null when the request names one the store doesn't hold. */
    private JsonElement detail(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String key = str(route, "key", "id");
        String id = text(params, str(route, "param", key));
        JsonObject item = id == null ? null : find(of, key, id);
        // "own": the named one is the other side of the caller's own item (a counsellor's chat with a user)
        String other = user;
        if (item == null && route.has("own") && id != null && !id.isEmpty()) {
            item = find(of, key, user);
            other = id;
        }
        if (item == null && (id == null || id.isEmpty())) {
            // the first one, of those "by" matches when it is given: a course's first lesson
            for (JsonElement e : list(of)) {
                if (matches(e.getAsJsonObject(), route, params, user)) {
                    item = e.getAsJsonObject();
                    break;
                }
            }
        }
        if (item == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject answer = marked(of, item, user);
        if (route.has("own") && other != null) answer.add(route.get("own").getAsString(), shown(other));
        if (route.has("embed")) embed(route.getAsJsonObject("embed"), item, answer, user);
        return answer;
    }

    /**
     * The items that join the item, put into the answer: {"lessons": {"of": "lessons", "by": "course_id"}} the items
     * whose field names this item (its id, or its field "key"; "$user" the caller; a dotted path a field of the answer,
     * "peer.id" the other side "own" put in), with "until": a field, only those whose time there (in milliseconds) is
     * still to come (a consult still running), with "group": a field, in groups
     * of the same value ([{"title": value, "list": [...]}]), with "mine": a field, only those whose field is the
     * caller, with "where" only those that hold its fields ({"mark": "follow"}; a list gives the values any one of which
     * will do: {"status": [1, 2]}, an order paid, in service or done), and with "pick": a field, that
     * field of the first of them in place of the list ("$.key": the field this item's field "key" names), with
     * "count": true, how many there are (with "left": a number, or a field of this item that holds one, what is left
     * of it: {"left": "max_limit"}, a party's seats not taken),
     * with "same" only those whose fields equal this item's, with "lift" the fields of one of their objects on
     * themselves, with "stage" their place against the caller's (see stage), with "group" and "count": true the size of
     * each group in place of its list (see sizes);
     * {"course": {"of": "courses", "from": "course_id"}} the one item this item's field names (a dotted "from" a field
     * of the answer's objects or list entries, and a dotted name puts it into that object of the answer:
     * {"biz_content.type=5.vote_option": {"of": "votes", "from": "biz_content.type=5.data"}}, a post's vote in its part).
     */
    private void embed(JsonObject embed, JsonObject item, JsonObject into, String user) {
        for (Map.Entry<String, JsonElement> e : embed.entrySet()) {
            JsonObject how = e.getValue().getAsJsonObject();
            String of = how.get("of").getAsString();
            if (how.has("from")) {
                // the field may be one of an item put in before: "lesson.course_id", or of an entry of a list: "biz_content.type=5.data"
                JsonElement from = at(into, how.get("from").getAsString());
                JsonObject one = from == null || !from.isJsonPrimitive() ? null : find(of, "id", from.getAsString());
                // a dotted name puts it into that object of the answer: "biz_content.type=5.vote_option", a post's vote in its part
                int dot = e.getKey().lastIndexOf('.');
                JsonElement place = dot < 0 ? into : at(into, e.getKey().substring(0, dot));
                if (one != null && place instanceof JsonObject) place.getAsJsonObject().add(e.getKey().substring(dot + 1), marked(of, one, user));
                continue;
            }
            JsonArray many = new JsonArray();
            String key = how.has("key") ? how.get("key").getAsString() : "id";
            // a dotted key reads the answer: "peer.id", the other side "own" put in
            JsonElement keyed = key.contains(".") ? at(into, key) : item.get(key);
            String id = key.equals("$user") ? user : keyed != null && keyed.isJsonPrimitive() ? keyed.getAsString() : null;
            String mine = how.has("mine") ? how.get("mine").getAsString() : null;
            for (JsonElement x : list(of)) {
                JsonElement v = x.getAsJsonObject().get(how.get("by").getAsString());
                if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(id)) continue;
                JsonElement until = how.has("until") ? x.getAsJsonObject().get(how.get("until").getAsString()) : null;
                if (how.has("until") && (until == null || !until.isJsonPrimitive() || until.getAsLong() <= System.currentTimeMillis())) continue;
                if (mine != null && (user == null || !user.equals(text(x.getAsJsonObject(), mine)))) continue;
                if (how.has("where") && !has(x.getAsJsonObject(), how.getAsJsonObject("where"))) continue;
                if (how.has("same") && !same(x.getAsJsonObject(), how.getAsJsonObject("same"), item)) continue;
                JsonObject one = marked(of, x.getAsJsonObject(), user);
                if (how.has("lift") && one.get(how.get("lift").getAsString()) instanceof JsonObject) {
                    // the fields of one of its objects on the item itself: "lift": "data"
                    for (Map.Entry<String, JsonElement> f : one.getAsJsonObject(how.get("lift").getAsString()).entrySet()) one.add(f.getKey(), f.getValue());
                }
                if (how.has("stage")) stage(how.getAsJsonObject("stage"), one, into);
                many.add(one);
            }
            if (how.has("count") && how.get("count").getAsBoolean() && how.has("group")) {
                into.add(e.getKey(), sizes(many, how, item));
                continue;
            }
            if (how.has("count") && how.get("count").getAsBoolean()) {
                // "left": a number, or the field of this item that holds it ({"left": "max_limit"}: a party's seats)
                JsonElement left = how.get("left");
                into.addProperty(e.getKey(), left == null ? many.size()
                        : (left.getAsJsonPrimitive().isNumber() ? left.getAsInt() : num(item, 0, left.getAsString())) - many.size());
                continue;
            }
            if (how.has("pick")) {
                // one field of the first of them, when there is one: "$.key" the one this item's field names
                String pick = how.get("pick").getAsString();
                if (pick.startsWith("$.")) pick = text(item, pick.substring(2));
                JsonElement first = many.size() == 0 || pick == null ? null : many.get(0).getAsJsonObject().get(pick);
                if (first != null) into.add(e.getKey(), first);
                continue;
            }
            into.add(e.getKey(), how.has("group") ? grouped(many, how.get("group").getAsString()) : many);
        }
    }

    /**
     * How many of the items hold each value of the field "group" (those without it are left out), the most first:
     * [{"title": value, "count": n, "total": all counted}], under the names "names" gives ({"title": "percent"}), each
     * with the colour of its place ("color") from the list in the item's field "colors" names: the tally of the MBTI
     * types the posts of a subject picked.
     */
    private static JsonArray sizes(JsonArray items, JsonObject how, JsonObject item) {
        String field = how.get("group").getAsString();
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        int total = 0;
        for (JsonElement x : items) {
            String v = text(x.getAsJsonObject(), field);
            if (v == null || v.isEmpty()) continue;
            counts.merge(v, 1, Integer::sum);
            total++;
        }
        List<Map.Entry<String, Integer>> most = new ArrayList<>(counts.entrySet());
        most.sort((a, b) -> b.getValue() - a.getValue());
        JsonObject names = how.has("names") ? how.getAsJsonObject("names") : new JsonObject();
        JsonElement colors = how.has("colors") ? item.get(how.get("colors").getAsString()) : null;
        JsonArray out = new JsonArray();
        for (int i = 0; i < most.size(); i++) {
            JsonObject g = new JsonObject();
            g.addProperty(str(names, "title", "title"), most.get(i).getKey());
            g.addProperty(str(names, "count", "count"), most.get(i).getValue());
            g.addProperty(str(names, "total", "total"), total);
            if (colors != null && colors.isJsonArray() && colors.getAsJsonArray().size() > 0) {
                g.add("color", colors.getAsJsonArray().get(i % colors.getAsJsonArray().size()).deepCopy());
            }
            out.add(g);
        }
        return out;
    }

    /** Whether the joined item's fields equal the item's: "same": {"date": "date"} (the same day). */
    private static boolean same(JsonObject joined, JsonObject fields, JsonObject item) {
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            String v = text(joined, f.getKey());
            if (v == null || !v.equals(text(item, f.getValue().getAsString()))) return false;
        }
        return true;
    }

    /**
     * A step's place against the caller's: "stage": {"field": "status", "by": "index", "at": "sub_plan_index"} sets
     * the step's "field" to 2 when its "by" comes before the answer's "at" (done), 1 at it (the current one) and 0
     * after it; an answer without "at" (a plan the caller hasn't joined) leaves the step as it is.
     */
    private static void stage(JsonObject how, JsonObject step, JsonObject answer) {
        String at = text(answer, how.get("at").getAsString());
        if (at == null) return;
        int here = num(step, 0, how.get("by").getAsString()), current = (int) Double.parseDouble(at);
        step.addProperty(how.get("field").getAsString(), here < current ? 2 : here == current ? 1 : 0);
    }

    /** The sum of "price" times "count" (1 where it has none) over the list "of" that the request holds. */
    private static long total(JsonObject how, JsonObject params) {
        long sum = 0;
        JsonElement list = params.get(how.get("of").getAsString());
        if (list == null || !list.isJsonArray()) return 0;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            sum += (long) num(e.getAsJsonObject(), 0, how.get("price").getAsString())
                    * (how.has("count") ? num(e.getAsJsonObject(), 1, how.get("count").getAsString()) : 1);
        }
        return sum;
    }

    /**
     * The sum "total" makes, less what "less" takes off, down to 0: {"in": "marketingPolicy", "id": "item.userCouponId",
     * "of": "user_coupons", "key": "userCouponId", "mine": "userId", "amount": "amount", "where": {"used": 0}} takes off
     * the "amount" of each item of "of" whose "key" an entry of the request's list "in" names at "id" (once each; only
     * the caller's, with "mine", and those with the fields of "where": a coupon not used yet); when the sum is spent (an
     * order paid, not a calculation or an order made unpaid), those items take the fields of "use": {"used": 1} (the
     * coupon is used up).
     */
    private long paid(JsonObject how, JsonObject params, String user, boolean spend) {
        long sum = total(how, params);
        JsonObject less = how.has("less") ? how.getAsJsonObject("less") : null;
        JsonElement entries = less == null ? null : params.get(less.get("in").getAsString());
        if (entries == null || !entries.isJsonArray()) return sum;
        java.util.Set<JsonObject> taken = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (JsonElement e : entries.getAsJsonArray()) {
            JsonElement id = e.isJsonObject() ? at(e.getAsJsonObject(), less.get("id").getAsString()) : null;
            JsonObject off = id == null || !id.isJsonPrimitive() ? null : find(less.get("of").getAsString(), less.get("key").getAsString(), id.getAsString());
            if (off == null || !taken.add(off) || (less.has("where") && !has(off, less.getAsJsonObject("where")))
                    || (less.has("mine") && (user == null || !user.equals(text(off, less.get("mine").getAsString()))))) continue;
            sum -= num(off, 0, less.get("amount").getAsString());
            if (spend && less.has("use")) {
                for (Map.Entry<String, JsonElement> f : less.getAsJsonObject("use").entrySet()) off.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        return Math.max(0, sum);
    }

    /** The items in groups of the same value of the field, in the order met: [{"title": value, "list": [...]}]. */
    private static JsonArray grouped(JsonArray items, String field) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement x : items) {
            groups.computeIfAbsent(String.valueOf(text(x.getAsJsonObject(), field)), k -> new JsonArray()).add(x);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", g.getKey());
            group.add("list", g.getValue());
            out.add(group);
        }
        return out;
    }

    private JsonElement create(JsonObject route, JsonObject params, String user) {
        String into = route.get("into").getAsString();
        JsonObject item = params.deepCopy();
        item.remove("token");
        if (route.has("fields")) {
            // the same value under the name the lists read it by
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) {
                JsonElement v = at(params, f.getKey());
                if (v != null) put(item, f.getValue().getAsString(), v.deepCopy());
            }
        }
        if (route.has("renames")) {
            // a parameter kept only under the name the beans read it by: {"type": "famous_vote_result"}
            for (Map.Entry<String, JsonElement> r : route.getAsJsonObject("renames").entrySet()) {
                JsonElement v = item.remove(r.getKey());
                if (v != null) item.add(r.getValue().getAsString(), v);
            }
        }
        // a follow-up item ("then") keeps the id of the item it follows: the order's id is the plan's order id
        if (!route.has("keep") || !item.has(str(route, "idField", "id"))) item.addProperty(str(route, "idField", "id"), newId());
        long now = System.currentTimeMillis();
        item.addProperty(str(route, "time", "created_at"), now / 1000);
        if (route.has("author") && user != null) {
            JsonObject who = user(user);
            for (Map.Entry<String, JsonElement> a : route.getAsJsonObject("author").entrySet()) {
                JsonElement v = who.get(a.getValue().getAsString());
                if (v != null) put(item, a.getKey(), v.deepCopy());
            }
        }
        if (route.has("copy")) copy(route.getAsJsonArray("copy"), item);
        if (route.has("pick")) {
            // the id of one item of a collection, at the place the request's number names: {"box_id": {"of": "boxes",
            // "param": "index"}} picks boxes[index % count] (a draw)
            for (Map.Entry<String, JsonElement> p : route.getAsJsonObject("pick").entrySet()) {
                JsonObject how = p.getValue().getAsJsonObject();
                JsonArray from = list(how.get("of").getAsString());
                if (from.size() == 0) continue;
                // with "turn": a field, the place is how many items of "into" already share the new one's value of it
                // ({"turn": "user_id"}: the caller's next draw, each ask another)
                String turn = how.has("turn") ? how.get("turn").getAsString() : null;
                int n = turn == null ? num(params, 0, how.get("param").getAsString()) : 0;
                for (JsonElement x : turn == null ? new JsonArray() : list(into)) {
                    if (java.util.Objects.equals(text(x.getAsJsonObject(), turn), text(item, turn))) n++;
                }
                int at = Math.floorMod(n, from.size());
                item.add(p.getKey(), from.get(at).getAsJsonObject().get("id").deepCopy());
            }
        }
        if (route.has("defaults")) {
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("defaults").entrySet()) {
                if (!item.has(d.getKey())) put(item, d.getKey(), d.getValue().deepCopy());
            }
        }
        if (route.has("numbers")) {
            // each entry of a list of the item numbered: {"options": "index"}, its place from 0 (as text) and an id of its own
            for (Map.Entry<String, JsonElement> n : route.getAsJsonObject("numbers").entrySet()) {
                JsonElement entries = item.get(n.getKey());
                for (int i = 0; entries != null && entries.isJsonArray() && i < entries.getAsJsonArray().size(); i++) {
                    if (!entries.getAsJsonArray().get(i).isJsonObject()) continue;
                    entries.getAsJsonArray().get(i).getAsJsonObject().addProperty(n.getValue().getAsString(), String.valueOf(i));
                    entries.getAsJsonArray().get(i).getAsJsonObject().addProperty("id", newId());
                }
            }
        }
        if (route.has("join")) {
            // each entry of a list the request holds, filled with the fields of the item it names: {"sounds": {"of": "sounds"}}
            for (Map.Entry<String, JsonElement> j : route.getAsJsonObject("join").entrySet()) {
                JsonElement entries = item.get(j.getKey());
                if (entries == null || !entries.isJsonArray()) continue;
                for (JsonElement e : entries.getAsJsonArray()) {
                    JsonObject one = e.isJsonObject() ? find(j.getValue().getAsJsonObject().get("of").getAsString(), "id", text(e.getAsJsonObject(), "id")) : null;
                    if (one == null) continue;
                    for (Map.Entry<String, JsonElement> f : one.entrySet()) {
                        if (!e.getAsJsonObject().has(f.getKey())) e.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
                    }
                }
            }
        }
        if (route.has("totals")) {
            // a sum over the request's own list: {"paidMoney": {"of": "items", "price": "skuPrice", "count": "num"}}
            for (Map.Entry<String, JsonElement> t : route.getAsJsonObject("totals").entrySet()) {
                item.addProperty(t.getKey(), paid(t.getValue().getAsJsonObject(), params, user, false));
            }
        }
        if (route.has("dates")) {
            // the day (or minute) of the creation as text: {"date": "yyyy-MM-dd", "month": "yyyy-MM"}
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("dates").entrySet()) {
                item.addProperty(d.getKey(), java.time.format.DateTimeFormatter.ofPattern(d.getValue().getAsString())
                        .format(java.time.LocalDateTime.now()));
            }
        }
        if (route.has("sums")) {
            // a field's sum over the items of a collection whose fields equal the new one's: {"study_seconds":
            // {"of": "plan_logs", "same": {"order_id": "order_id"}, "sum": "study_seconds"}}, an order's tasks' seconds
            for (Map.Entry<String, JsonElement> t : route.getAsJsonObject("sums").entrySet()) {
                JsonObject how = t.getValue().getAsJsonObject();
                long sum = 0;
                for (JsonElement x : list(how.get("of").getAsString())) {
                    JsonObject one = x.getAsJsonObject();
                    if (same(one, how.getAsJsonObject("same"), item)) sum += num(one, 0, how.get("sum").getAsString());
                }
                put(item, t.getKey(), new com.google.gson.JsonPrimitive(sum));
            }
        }
        if (route.has("unique")) {
            // one item for these fields: the one already there is the answer (with "replace", updated by this one)
            for (JsonElement e : list(into)) {
                boolean same = true;
                for (JsonElement f : route.getAsJsonArray("unique")) {
                    JsonElement a = e.getAsJsonObject().get(f.getAsString()), b = item.get(f.getAsString());
                    same &= a != null && b != null && a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsString().equals(b.getAsString());
                }
                if (same && route.has("replace") && route.get("replace").getAsBoolean()) {
                    for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                        if (!f.getKey().equals(str(route, "idField", "id"))) e.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                }
                if (same) return joined(route, into, e.getAsJsonObject(), user);
            }
        }
        if (route.has("most")) {
            // at most that many items with the new one's values of "same": no more is made, and the route refuses it
            // (without a "code", it answers nothing)
            int n = 0;
            for (JsonElement e : list(into)) {
                boolean same = true;
                for (JsonElement f : route.getAsJsonObject("most").getAsJsonArray("same")) same &= java.util.Objects.equals(text(e.getAsJsonObject(), f.getAsString()), text(item, f.getAsString()));
                if (same) n++;
            }
            if (n >= route.getAsJsonObject("most").get("count").getAsInt()) return route.has("code") ? null : com.google.gson.JsonNull.INSTANCE;
        }
        // an order with nothing to pay is paid when it is made: {"price": "dot", "status": "status", "paid": 1}
        if (route.has("settle") && num(item, 0, route.getAsJsonObject("settle").get("price").getAsString()) == 0) {
            item.add(route.getAsJsonObject("settle").get("status").getAsString(), route.getAsJsonObject("settle").get("paid").deepCopy());
            // paid, it uses up the coupons its sums take
            for (Map.Entry<String, JsonElement> t : route.has("totals") ? route.getAsJsonObject("totals").entrySet() : new JsonObject().entrySet()) {
                paid(t.getValue().getAsJsonObject(), params, user, true);
            }
        }
        list(into).add(item);
        follow(route, item, user);
        if (route.has("counts")) {
            // the parent's counter goes up: {"param":..., "of":..., "field":...}
            JsonObject c = route.getAsJsonObject("counts");
            JsonObject parent = find(c.get("of").getAsString(), "id", text(params, c.get("param").getAsString()));
            if (parent != null) {
                String field = c.get("field").getAsString();
                parent.addProperty(field, num(parent, 0, field) + 1);
            }
        }
        JsonObject answer = joined(route, into, item, user);
        if (route.has("notify")) notify(route.getAsJsonObject("notify"), answer, user);
        return answer;
    }

    /**
     * Fields of the item the request names, written into the item: [{"param": "product_id", "of": "plans", "when":
     * {"product_type": "3"}, "fields": {"dot": "sku_info.vb.dot"}}], each whose "when" the item holds, in turn (one may
     * name the next); "key" names the field that holds the value in place of id: {"key": "sku_info.vb.id"} (the test of
     * a vb id), and "same" the fields that item shares with this one.
     */
    private void copy(JsonArray copies, JsonObject item) {
        for (JsonElement c : copies) {
            JsonObject how = c.getAsJsonObject();
            if (how.has("when") && !has(item, how.getAsJsonObject("when"))) continue;
            JsonElement named = at(item, how.get("param").getAsString());
            JsonObject from = null;
            for (JsonElement x : list(how.get("of").getAsString())) {
                // "same": of those, the one whose fields equal the item's ({"index": "index"}: the plan's task at that index)
                JsonElement v = at(x.getAsJsonObject(), str(how, "key", "id"));
                if (named != null && named.isJsonPrimitive() && v != null && v.isJsonPrimitive() && v.getAsString().equals(named.getAsString())
                        && (!how.has("same") || same(x.getAsJsonObject(), how.getAsJsonObject("same"), item))) {
                    from = x.getAsJsonObject();
                    break;
                }
            }
            if (from == null) continue;
            for (Map.Entry<String, JsonElement> f : how.getAsJsonObject("fields").entrySet()) {
                JsonElement v = at(from, f.getValue().getAsString());
                if (v != null) put(item, f.getKey(), v.deepCopy());
            }
        }
    }

    /**
     * What a written item makes in other collections: "then" lists creates (with "keep", the same id) whose parameters
     * are the item's fields, each when the item holds the fields of its "when" ({"product_type": "3", "status": 1}: a
     * paid plan order makes the user's plan).
     */
    private void follow(JsonObject route, JsonObject item, String user) {
        if (!route.has("then")) return;
        for (JsonElement t : route.getAsJsonArray("then")) {
            JsonObject then = t.getAsJsonObject();
            if (!then.has("when") || has(item, then.getAsJsonObject("when"))) create(then, item.deepCopy(), user);
        }
    }

    /**
     * A coin payment, the app server's own: the item of "of" named by "param" (its price the field "price") is paid
     * from the caller's balance, the sum of "balance"'s field "sum" over their items ({"of": "wallet_logs", "by":
     * "user_id", "sum": "change"}), which a new item of the negative price lowers (its "title" from the route); its
     * field "state" (default status) becomes "paid", the field "ends" names takes the time it runs until (its "by"
     * the units bought, its "unit" one's milliseconds: a consult's minutes from the payment) and what it makes follows
     * ("then"). An item already paid is the
     * answer as it is, as is one paid by another channel than "coin" names (a request field, {"field": "pay_method",
     * "is": "0"}, or one of a list's, {"in": "paymentInfo", "field": "paymentChannel", "is": "YUELIANGBI"}; billing
     * takes none; coin's "as" names a field of the answer that takes the channel the request named, the first of a
     * list's); "spend" (a sum as "totals" makes it, over the item's own fields) uses up the coupons the item paid takes
     * (see paid); null when the balance doesn't cover the price. With "check", the request is what is paid for (its
     * parameter "price" the price) and nothing is paid: the answer is true when the balance covers it (an auto-pay).
     */
    synchronized JsonElement pay(JsonObject route, JsonObject params, String user) {
        String of = str(route, "of", null);
        JsonObject item = route.has("check") ? params : find(of, str(route, "key", "id"), text(params, str(route, "param", "id")));
        if (item == null) return com.google.gson.JsonNull.INSTANCE;
        String status = str(route, "state", "status");
        boolean coins = true;
        String channel = null;
        if (route.has("coin")) {
            JsonObject coin = route.getAsJsonObject("coin");
            coins = false;
            JsonElement ways = coin.has("in") ? params.get(coin.get("in").getAsString()) : null;
            if (!coin.has("in")) {
                channel = text(params, coin.get("field").getAsString());
                coins = coin.get("is").getAsString().equals(channel);
            }
            if (ways != null && ways.isJsonArray()) {
                for (JsonElement w : ways.getAsJsonArray()) {
                    String way = w.isJsonObject() ? text(w.getAsJsonObject(), coin.get("field").getAsString()) : null;
                    if (channel == null) channel = way;
                    coins |= coin.get("is").getAsString().equals(way);
                }
            }
        }
        if (coins && user != null && !(route.has("paid") && route.get("paid").equals(item.get(status)))) {
            JsonObject balance = route.getAsJsonObject("balance");
            long have = 0;
            for (JsonElement e : list(balance.get("of").getAsString())) {
                if (user.equals(text(e.getAsJsonObject(), balance.get("by").getAsString()))) have += num(e.getAsJsonObject(), 0, balance.get("sum").getAsString());
            }
            int price = num(item, 0, route.get("price").getAsString());
            if (price > have) return null;
            if (route.has("check")) return new com.google.gson.JsonPrimitive(true);
            if (price > 0) {
                JsonObject spent = new JsonObject();
                spent.addProperty("id", newId());
                spent.addProperty(balance.get("by").getAsString(), user);
                spent.addProperty(balance.get("sum").getAsString(), -price);
                spent.addProperty("type", "out");
                spent.add("title", route.get("title"));
                spent.addProperty("created_at", System.currentTimeMillis() / 1000);
                list(balance.get("of").getAsString()).add(spent);
            }
            // without "paid" nothing on the item changes: each request pays again (an exchange)
            if (route.has("paid")) item.add(status, route.get("paid").deepCopy());
            if (route.has("ends")) ends(route.getAsJsonObject("ends"), item);
            if (route.has("spend")) paid(route.getAsJsonObject("spend"), item, user, true);
            follow(route, item, user);
        }
        JsonObject shown = marked(of, item, user);
        // the channel the request paid by, for the answer's shape to build that channel's payment from
        JsonElement as = route.has("coin") ? route.getAsJsonObject("coin").get("as") : null;
        if (as != null) shown.addProperty(as.getAsString(), channel);
        return shown;
    }

    /**
     * The time the item runs until, in milliseconds, into the field "ends" names: as many "unit"s from now as its field
     * "by" holds ({"field": "serviceEndTime", "by": "items.0.num", "unit": 60000}, the minutes a consult bought), or now
     * without "by" (a service closed).
     */
    private static void ends(JsonObject ends, JsonObject item) {
        JsonElement n = ends.has("by") ? at(item, ends.get("by").getAsString()) : new com.google.gson.JsonPrimitive(0);
        if (n != null && n.isJsonPrimitive()) item.addProperty(ends.get("field").getAsString(),
                System.currentTimeMillis() + n.getAsLong() * (ends.has("unit") ? ends.get("unit").getAsLong() : 1));
    }

    /**
     * A message to the user the written item concerns, kept in "messages" for the message lists: {"type": "reply",
     * "to": "topic.user_id", "text": "desc", "title": "Replied to your post"} sends it to the user the item's field
     * (a dotted path through the items joined to it) names, with the item's text and, with "keep", the items joined to
     * it that the message keeps; none goes to the caller themself. With "pattern", the field is a text and each user
     * its first group finds there is sent one: {"type": "at", "to": "desc", "pattern": "@\\[(\\d+),"}, each user a
     * post mentions as @[id,name]. Its card (the title as its tip, the text, the item's
     * image) links to "url", whose {a.b} parts are the item's fields: "kycc://app.example/community/topic?id={id}".
     * "quote" puts the card of the item joined to the written one that it answers in the card's extra ({"card": ...}):
     * {"of": "topic", "text": "desc", "url": "kycc://app.example/community/topic?id={id}"}, the post a reply answers,
     * with that item's text, image and link.
     */
    private void notify(JsonObject how, JsonObject item, String user) {
        JsonElement to = item;
        for (String name : how.get("to").getAsString().split("\\.")) {
            to = to != null && to.isJsonObject() ? to.getAsJsonObject().get(name) : null;
        }
        if (user == null || to == null || !to.isJsonPrimitive()) return;
        java.util.Set<String> told = new java.util.LinkedHashSet<>();
        if (how.has("pattern")) {
            // the field is a text: each user the pattern's first group finds in it is told once
            java.util.regex.Matcher named = java.util.regex.Pattern.compile(how.get("pattern").getAsString()).matcher(to.getAsString());
            while (named.find()) told.add(named.group(1));
        } else {
            told.add(to.getAsString());
        }
        told.remove(user);
        for (String one : told) message(how, item, user, one);
    }

    /** The message "notify" sends the user "to" about the written item, from the caller. */
    private void message(JsonObject how, JsonObject item, String user, String to) {
        JsonObject who = user(user);
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("user_id", to);
        m.addProperty("type", how.get("type").getAsString());
        m.addProperty("sender_id", user);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", user);
        sender.add("nickname", who.get("name"));
        sender.add("avatar", who.get("avatar"));
        m.add("sender", sender);
        m.add("content_id", item.get("id"));
        m.addProperty("is_read", "0");
        long now = System.currentTimeMillis() / 1000;
        m.addProperty("create_time", now);
        m.addProperty("created_at", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.LocalDateTime.now()));
        JsonObject text = new JsonObject();
        text.add("title", how.get("title"));
        text.add("summary", how.has("text") ? item.get(how.get("text").getAsString()) : null);
        JsonObject card = new JsonObject();
        card.add("tip", how.get("title"));
        card.addProperty("summary", text.get("summary") != null && text.get("summary").isJsonPrimitive() ? text.get("summary").getAsString() : "");
        card.addProperty("image", item.get("image") != null && item.get("image").isJsonPrimitive() ? item.get("image").getAsString() : "");
        card.addProperty("url", how.has("url") ? filled(how.get("url").getAsString(), item) : "");
        JsonElement quoted = how.has("quote") ? item.get(how.getAsJsonObject("quote").get("of").getAsString()) : null;
        if (quoted != null && quoted.isJsonObject()) {
            JsonObject q = how.getAsJsonObject("quote"), of = quoted.getAsJsonObject();
            JsonObject inner = new JsonObject();
            String summary = text(of, q.get("text").getAsString());
            inner.addProperty("summary", summary == null ? "" : summary);
            inner.addProperty("image", of.has("image") && of.get("image").isJsonPrimitive() ? of.get("image").getAsString() : "");
            inner.addProperty("url", q.has("url") ? filled(q.get("url").getAsString(), of) : "");
            JsonObject extra = new JsonObject();
            extra.add("card", inner);
            card.add("extra", extra);
        }
        JsonObject data = new JsonObject();
        data.add("text", text);
        data.add("card", card);
        m.add("data", data);
        if (how.has("keep")) {
            // items joined to the written one that the message keeps: {"topic": "topic"}, the post a reply answers
            for (Map.Entry<String, JsonElement> k : how.getAsJsonObject("keep").entrySet()) {
                JsonElement v = item.get(k.getValue().getAsString());
                if (v != null) m.add(k.getKey(), v.deepCopy());
            }
        }
        list("messages").add(m);
    }

    /** The text with each {a.b} in it replaced by that field of the item. */
    static String filled(String template, JsonObject item) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{([^}]+)}").matcher(template);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonElement v = item;
            for (String name : m.group(1).split("\\.")) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(name) : null;
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(v != null && v.isJsonPrimitive() ? v.getAsString() : ""));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The item written, with the items that join it when the route asks for them. */
    private JsonObject joined(JsonObject route, String of, JsonObject item, String user) {
        if (!route.has("embed")) return item;
        JsonObject answer = marked(of, item, user);
        embed(route.getAsJsonObject("embed"), item, answer, user);
        return answer;
    }

    /**
     * Writes the request's parameters (also under the names "fields" maps them to, or only under those "renames" gives)
     * and the fields "set" gives into the
     * item whose "key" field (default id) is the parameter "param" (with "owner", only the caller's); the item is the
     * answer, JSON null when there is none. With "all", into each item that "by" and "where" match; their list is the
     * answer. With "only", the parameters aren't written, just the fields of "set". "ends" ends the item now (see ends),
     * "since" counts the seconds from a time the item holds.
     */
    private JsonElement update(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String key = str(route, "key", "id");
        String id = text(params, str(route, "param", key));
        boolean all = route.has("all") && route.get("all").getAsBoolean();
        // the parameters that pick the items, or move a field, aren't written: {"moves": {"notice_current_show":
        // {"param": "num", "by": {"1": 1, "0": -1}}}} moves the field on for num 1 and back for num 0
        java.util.Set<String> picks = new java.util.HashSet<>(all ? java.util.List.of("token") : java.util.List.of("token", key));
        for (String how : new String[]{"by", "when"}) {
            if (all && route.has(how)) picks.addAll(route.getAsJsonObject(how).keySet());
        }
        JsonObject moves = route.has("moves") ? route.getAsJsonObject("moves") : new JsonObject();
        for (Map.Entry<String, JsonElement> m : moves.entrySet()) picks.add(m.getValue().getAsJsonObject().get("param").getAsString());
        JsonArray written = new JsonArray();
        for (JsonElement e : list(of)) {
            JsonObject item = e.getAsJsonObject();
            if (all ? !matches(item, route, params, user) || (route.has("where") && !has(item, route.getAsJsonObject("where")))
                    : id == null || !id.equals(text(item, key))) continue;
            if (route.has("owner") && (user == null || !user.equals(text(item, route.get("owner").getAsString())))) continue;
            JsonObject renames = route.has("renames") ? route.getAsJsonObject("renames") : new JsonObject();
            boolean only = route.has("only") && route.get("only").getAsBoolean();
            for (Map.Entry<String, JsonElement> p : only ? new JsonObject().entrySet() : params.entrySet()) {
                // a parameter "renames" names is written under that name only: {"status": "top"}
                String name = renames.has(p.getKey()) ? renames.get(p.getKey()).getAsString() : p.getKey();
                if (!picks.contains(p.getKey())) item.add(name, p.getValue().deepCopy());
                // the same value under the name the lists read it by
                if (route.has("fields") && route.getAsJsonObject("fields").has(p.getKey())) {
                    item.add(route.getAsJsonObject("fields").get(p.getKey()).getAsString(), p.getValue().deepCopy());
                }
            }
            if (route.has("set")) {
                for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) item.add(f.getKey(), f.getValue().deepCopy());
            }
            if (route.has("time")) item.addProperty(route.get("time").getAsString(), System.currentTimeMillis() / 1000);
            // the seconds since the time its "from" holds: {"field": "talk_seconds", "from": "start_time"}, a call's length
            if (route.has("since")) item.addProperty(route.getAsJsonObject("since").get("field").getAsString(),
                    System.currentTimeMillis() / 1000 - num(item, 0, route.getAsJsonObject("since").get("from").getAsString()));
            if (route.has("ends")) ends(route.getAsJsonObject("ends"), item);
            if (route.has("step")) step(route.getAsJsonObject("step"), item, params);
            for (Map.Entry<String, JsonElement> m : moves.entrySet()) {
                // without "by", the parameter's value is the amount: {"study_seconds": {"param": "learn_seconds"}}
                JsonObject how = m.getValue().getAsJsonObject();
                String value = text(params, how.get("param").getAsString());
                JsonElement step = how.has("by") ? how.getAsJsonObject("by").get(String.valueOf(value))
                        : value == null ? null : new com.google.gson.JsonPrimitive(num(params, 0, how.get("param").getAsString()));
                if (step != null) item.addProperty(m.getKey(), num(item, 0, m.getKey()) + step.getAsInt());
            }
            if (!all) return marked(of, item, user);
            written.add(marked(of, item, user));
        }
        return all ? written : com.google.gson.JsonNull.INSTANCE;
    }

    /**
     * A step along the item's series: {"field": "sub_plan_index", "from": "index", "count": "finish_count", "until":
     * "sub_plan_count", "done": {"order_status": 2}} moves the item's "field" past the request's number "from" (to that
     * number plus one; never back), raises its "count" when it moves, and writes the fields of "done" once "field"
     * reaches the item's "until": a task finished makes the next one current, and the plan finished after its last.
     */
    private static void step(JsonObject how, JsonObject item, JsonObject params) {
        String field = how.get("field").getAsString();
        int next = num(params, -1, how.get("from").getAsString()) + 1;
        if (next <= num(item, 0, field)) return;
        item.addProperty(field, next);
        if (how.has("count")) item.addProperty(how.get("count").getAsString(), num(item, 0, how.get("count").getAsString()) + 1);
        if (how.has("until") && item.has(how.get("until").getAsString()) && next >= num(item, 0, how.get("until").getAsString())) {
            for (Map.Entry<String, JsonElement> f : how.getAsJsonObject("done").entrySet()) item.add(f.getKey(), f.getValue().deepCopy());
        }
    }

    /**
     * Of the caller's items of "of" (the field "owner" names the caller), those whose id is in the request's list
     * "param" get the field "flag" 1 and the others 0: the medals worn of those owned.
     */
    private JsonElement choose(JsonObject route, JsonObject params, String user) {
        if (user == null) return new com.google.gson.JsonPrimitive(false);
        java.util.Set<String> chosen = new java.util.HashSet<>();
        JsonElement asked = params.get(route.get("param").getAsString());
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement a : asked.getAsJsonArray()) chosen.add(a.getAsString());
        }
        for (JsonElement e : list(route.get("of").getAsString())) {
            JsonObject item = e.getAsJsonObject();
            if (!user.equals(text(item, route.get("owner").getAsString()))) continue;
            item.addProperty(route.get("flag").getAsString(), chosen.contains(text(item, "id")) ? 1 : 0);
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Removes the item whose "key" field (default id) is the parameter "param"; with "owner", only the caller's. */
    private JsonObject delete(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String key = str(route, "key", "id");
        String id = text(params, str(route, "param", key));
        JsonObject gone = null;
        for (JsonElement e : list(of)) {
            JsonObject item = e.getAsJsonObject();
            if (id != null && id.equals(text(item, key))
                    && (!route.has("owner") || (user != null && user.equals(text(item, route.get("owner").getAsString()))))) {
                gone = item;
                break;
            }
        }
        if (gone != null) list(of).remove(gone);
        JsonObject answer = new JsonObject();
        answer.addProperty("deleted", gone != null);
        return answer;
    }

    private JsonObject toggle(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String mark = str(route, "mark", "like");
        // the item named through another one: a lesson's course (see copy)
        if (route.has("copy")) copy(route.getAsJsonArray("copy"), params);
        String id = text(params, str(route, "param", "id"));
        JsonObject item = id == null ? null : find(of, "id", id);
        if (user == null || id == null) return new JsonObject();
        JsonArray marks = list("marks");
        JsonObject existing = null;
        for (JsonElement e : marks) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user").getAsString().equals(user) && m.get("mark").getAsString().equals(mark)
                    && m.get("of").getAsString().equals(of) && m.get("id").getAsString().equals(id)) existing = m;
        }
        boolean on;
        String value = route.has("value") ? text(params, route.get("value").getAsString()) : null;
        if (route.has("set")) {
            on = route.get("set").getAsBoolean();
        } else {
            on = value != null ? !(value.equals("0") || value.equals("false") || value.equals(str(route, "off", "false")))
                    : existing == null;
        }
        if (on && existing == null) {
            JsonObject m = new JsonObject();
            m.addProperty("user", user);
            m.addProperty("mark", mark);
            m.addProperty("of", of);
            m.addProperty("id", id);
            // the request's values the mark keeps ("with"): the lesson a course was starred from
            for (JsonElement w : route.has("with") ? route.getAsJsonArray("with") : new JsonArray()) {
                if (params.has(w.getAsString())) m.add(w.getAsString(), params.get(w.getAsString()).deepCopy());
            }
            marks.add(m);
            if (route.has("notify") && item != null) notify(route.getAsJsonObject("notify"), item, user);
        } else if (!on && existing != null) {
            marks.remove(existing);
        }
        // the marks this one ends between the caller and the item: a block ends a follow
        for (java.util.Iterator<JsonElement> it = marks.iterator(); on && route.has("ends") && it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            String from = m.get("user").getAsString(), to = m.get("id").getAsString();
            if (m.get("mark").getAsString().equals(route.get("ends").getAsString()) && m.get("of").getAsString().equals(of)
                    && ((from.equals(user) && to.equals(id)) || (of.equals("users") && from.equals(id) && to.equals(user)))) it.remove();
        }
        return item == null ? new JsonObject() : marked(of, item, user);
    }

    /** Whether the item holds each of the fields with its value, or with one of the values a list gives. */
    private static boolean has(JsonObject item, JsonObject fields) {
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            JsonElement v = item.get(f.getKey());
            if (v == null || !v.isJsonPrimitive()) return false;
            boolean one = false;
            for (JsonElement w : f.getValue().isJsonArray() ? f.getValue().getAsJsonArray() : List.of(f.getValue())) {
                one |= v.getAsString().equals(w.getAsString());
            }
            if (!one) return false;
        }
        return true;
    }

    /** Whether the user put the mark on the item of that collection. */
    private boolean hasMark(String user, String mark, String of, String id) {
        if (user == null || id == null) return false;
        for (JsonElement e : list("marks")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user").getAsString().equals(user) && m.get("mark").getAsString().equals(mark)
                    && m.get("of").getAsString().equals(of) && m.get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    /** A copy of the item with the caller's marks and the mark counts of the toggles on its collection. */
    private JsonObject marked(String of, JsonObject item, String user) {
        JsonObject copy = item.deepCopy();
        if (of.equals("users")) {
            copy.remove("phone");
            copy.remove("password");
        }
        JsonElement id = item.get("id");
        if (id == null) return copy;
        for (JsonObject toggle : toggles) {
            if (!toggle.get("of").getAsString().equals(of)) continue;
            String mark = str(toggle, "mark", "like");
            int count = 0;
            boolean mine = false;
            // "choice": the entries the marks chose, as each mark kept their keys ("with"), counted
            JsonObject choice = toggle.has("choice") ? toggle.getAsJsonObject("choice") : null;
            Map<String, Integer> chosen = new java.util.HashMap<>();
            for (JsonElement e : list("marks")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("mark").getAsString().equals(mark) && m.get("of").getAsString().equals(of)
                        && m.get("id").getAsString().equals(id.getAsString())) {
                    count++;
                    mine |= m.get("user").getAsString().equals(user);
                    JsonElement kept = choice == null ? null : m.get(choice.get("kept").getAsString());
                    if (kept == null) continue;
                    for (JsonElement k : kept.isJsonArray() ? kept.getAsJsonArray() : List.of(kept)) {
                        if (k.isJsonPrimitive()) chosen.merge(k.getAsString(), 1, Integer::sum);
                    }
                    // the caller's own choice: a vote's user_select
                    if (m.get("user").getAsString().equals(user)) copy.add(choice.get("field").getAsString(), kept.deepCopy());
                }
            }
            JsonElement entries = choice == null ? null : copy.get(choice.get("in").getAsString());
            for (JsonElement x : entries != null && entries.isJsonArray() ? entries.getAsJsonArray() : new JsonArray()) {
                if (x.isJsonObject()) x.getAsJsonObject().addProperty(choice.get("count").getAsString(),
                        chosen.getOrDefault(String.valueOf(text(x.getAsJsonObject(), choice.get("key").getAsString())), 0));
            }
            if (toggle.has("flag")) {
                // 1 or 0, or true or false where the beans read a boolean ("bool")
                if (toggle.has("bool") && toggle.get("bool").getAsBoolean()) copy.addProperty(toggle.get("flag").getAsString(), mine);
                else copy.addProperty(toggle.get("flag").getAsString(), mine ? 1 : 0);
            }
            if (toggle.has("count")) copy.addProperty(toggle.get("count").getAsString(),
                    num(item, 0, toggle.get("count").getAsString()) + count);
        }
        return copy;
    }

    // ---- helpers

    /** Sets a field, or a field of a nested object when the name has dots ("user.nickname"). */
    private static void put(JsonObject item, String name, JsonElement value) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            item.add(name, value);
            return;
        }
        String head = name.substring(0, dot);
        if (!item.has(head) || !item.get(head).isJsonObject()) item.add(head, new JsonObject());
        put(item.getAsJsonObject(head), name.substring(dot + 1), value);
    }

    /**
     * The value at the dotted path ("a.b"; a number is an entry of a list: "images.0", and a=b the first entry whose
     * field a is b: "biz_content.type=1.data") in the item, or null.
     */
    static JsonElement at(JsonElement item, String path) {
        JsonElement v = item;
        for (String name : path.split("\\.")) {
            v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(name)
                    : v != null && v.isJsonArray() && name.matches("\\d+") && Integer.parseInt(name) < v.getAsJsonArray().size()
                    ? v.getAsJsonArray().get(Integer.parseInt(name))
                    : v != null && v.isJsonArray() && name.contains("=") ? entry(v.getAsJsonArray(), name) : null;
        }
        return v;
    }

    /** The first entry of the list whose field holds the value ("type=1"), or null. */
    private static JsonElement entry(JsonArray list, String test) {
        String field = test.substring(0, test.indexOf('=')), value = test.substring(test.indexOf('=') + 1);
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(text(e.getAsJsonObject(), field))) return e;
        }
        return null;
    }

    /** The first item of "of" whose field (a dotted path: "sku_info.vb.id") is the value, or null. */
    JsonObject find(String of, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(of)) {
            JsonElement v = at(e.getAsJsonObject(), field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String text(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement v = o.get(n);
            if (v != null && v.isJsonPrimitive()) return v.getAsString();
        }
        return null;
    }

    static int num(JsonObject o, int otherwise, String... names) {
        String t = text(o, names);
        if (t == null) return otherwise;
        try {
            return (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject route, String name, String otherwise) {
        return route.has(name) ? route.get(name).getAsString() : otherwise;
    }
}
