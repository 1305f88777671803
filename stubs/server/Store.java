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
 * liked or followed what.
 * <p>
 * The route operations, as data.json names them:
 * <ul>
 * <li>list: the items of "of" whose fields "by" match the request's parameters ({"param":"field"}) and that hold the
 * fields of "where", newest first when "newest" is set, only those the caller marked with "marked" when it names a
 * mark, a page of them when the request names one (page/pageNum and size/limit/pageSize, or offset and limit), each
 * with the items that join it as "embed" asks;</li>
 * <li>detail: the item of "of" whose "key" field (default id) equals the parameter "param" (default the key),
 * or the first one when the request names none, with the items that join it as "embed" asks (see embed);</li>
 * <li>create: a new item in "into", from the request's parameters, with a new id ("idField" names its field), the
 * time ("time" names its field), the fields "defaults" gives where the request has none (a dotted name, as in
 * "author", puts it in an object of the item), and the caller's fields
 * where "author" puts them ({"user.nickname":"name"} puts the caller's name in the item's user object), and a
 * parameter again under the name "fields" maps it to ({"source_id":"course_id"}); "counts" raises a counter on the
 * item the new one belongs to; "totals" gives fields the sums "total" makes; "dates" gives fields the day of the
 * creation as text in the pattern named; with "unique" fields, an item already there with the same values is the
 * answer (updated by the request with "replace"); "embed" joins items to the answer as a detail does; "notify"
 * sends the user it concerns a message (see notify);</li>
 * <li>toggle: the caller's mark "mark" on the item of "of" named by "param" flips (or is set: by "set" true or
 * false, or from the parameter "value" when the route names one, 1 marks and 0, or the value "off" names, clears);
 * the item's "flag" field is the caller's mark (1 or 0, true or false with "bool") and its "count" field counts the
 * marks; a mark put on sends a message as "notify" asks;</li>
 * <li>update: the request's parameters and the fields "set" gives are written into the item of "of" whose "key"
 * field (default id) equals the parameter "param" (with "owner", only the caller's; "time" names a field that takes
 * the time), which is the answer;</li>
 * <li>total: the sum of the field "price" times the field "count" over the request's list "of" ({"total": n});</li>
 * <li>delete: the item of "of" whose "key" field (default id) equals the parameter "param" (default the key) goes,
 * when "owner" names a field, only if that field is the caller; the answer says whether it went;</li>
 * <li>count: how many items of "of" there are of each kind (see count);</li>
 * <li>profile: the request's parameters are written into the caller's record (also under the names "fields" maps
 * them to), which is the answer;</li>
 * <li>user: the caller's record, or the user the parameter "param" names, with the counts "tally" asks for.</li>
 * </ul>
 * A route's "self" names a parameter that stands for the caller when the request leaves it out.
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
            JsonObject route = r.getValue().getAsJsonObject();
            if (route.has("op") && route.get("op").getAsString().equals("toggle")) toggles.add(route);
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
    }

    synchronized JsonArray list(String name) {
        if (!collections.has(name)) collections.add(name, new JsonArray());
        return collections.getAsJsonArray(name);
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

    /** The user's record as answers show it: without the phone number. */
    synchronized JsonObject shown(String id) {
        JsonObject user = user(id).deepCopy();
        user.remove("phone");
        return user;
    }

    /** The user's record as their own login shows it: with the IM signature the IM service takes for them. */
    synchronized JsonObject alias(String id) {
        JsonObject alias = shown(id);
        alias.addProperty("imSig", IMUserSig.of(id));
        return alias;
    }

    // ---- the route operations

    synchronized JsonElement apply(String op, JsonObject route, JsonObject params, String user) {
        // the parameter "self" names stands for the caller when the request leaves it out ("my posts")
        if (route.has("self") && user != null && !params.has(route.get("self").getAsString())) {
            params.addProperty(route.get("self").getAsString(), user);
        }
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
            case "total": {
                JsonObject out = new JsonObject();
                out.addProperty("total", total(route, params));
                return out;
            }
            case "count":
                return count(route, params, user);
            case "profile":
                if (user == null) return new JsonObject();
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (e.getKey().equals("id") || e.getKey().equals("token")) continue;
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
                return shown;
            }
            default:
                return new JsonObject();
        }
    }

    private JsonArray list(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        List<JsonObject> found = new ArrayList<>();
        String marked = route.has("marked") ? route.get("marked").getAsString() : null;
        for (JsonElement e : list(of)) {
            JsonObject item = e.getAsJsonObject();
            if (matches(item, route, params, user) && (!route.has("where") || has(item, route.getAsJsonObject("where")))
                    && (marked == null || hasMark(user, marked, of, text(item, "id")))) {
                found.add(item);
            }
        }
        if (route.has("newest") && route.get("newest").getAsBoolean()) {
            java.util.Collections.reverse(found);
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
     * field names the user (only those with the fields of "where"; with "sum": a field, adds up that field of theirs;
     * with "distinct": a field, counts its different values, of a number divided by "per" when given; with "from": a
     * number, what is left of it; "max" and "plus" keep it to a number and raise it); {"fans_count": {"marks":
     * "follow", "by": "id"}} counts the marks on the user, and with "by": "user" the marks the user made.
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
                    if (how.has("sum")) n += num(x, 0, how.get("sum").getAsString());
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
            into.addProperty(t.getKey(), n);
        }
    }

    private boolean matches(JsonObject item, JsonObject route, JsonObject params, String user) {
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
            // "0,6": one of the values the text lists
            if (have == null || !have.isJsonPrimitive() || !java.util.Arrays.asList(want.split(",")).contains(have.getAsString())) return false;
        }
        return true;
    }

    /** The item, or JSON null when the request names one the store doesn't hold. */
    private JsonElement detail(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String key = str(route, "key", "id");
        String id = text(params, str(route, "param", key));
        JsonObject item = id == null ? null : find(of, key, id);
        if (item == null && (id == null || id.isEmpty()) && list(of).size() > 0) {
            item = list(of).get(0).getAsJsonObject();
        }
        if (item == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject answer = marked(of, item, user);
        if (route.has("embed")) embed(route.getAsJsonObject("embed"), item, answer, user);
        return answer;
    }

    /**
     * The items that join the item, put into the answer: {"lessons": {"of": "lessons", "by": "course_id"}} the items
     * whose field names this item (its id, or its field "key"), with "group": a field, in groups of the same value
     * ([{"title": value, "list": [...]}]), with "mine": a field, only those whose field is the caller, and with
     * "pick": a field, that field of the first of them in place of the list, with "count": true, how many there are;
     * {"course": {"of": "courses", "from": "course_id"}} the one item this item's field names.
     */
    private void embed(JsonObject embed, JsonObject item, JsonObject into, String user) {
        for (Map.Entry<String, JsonElement> e : embed.entrySet()) {
            JsonObject how = e.getValue().getAsJsonObject();
            String of = how.get("of").getAsString();
            if (how.has("from")) {
                // the field may be one of an item put in before: "lesson.course_id"
                JsonElement from = into;
                for (String name : how.get("from").getAsString().split("\\.")) {
                    from = from != null && from.isJsonObject() ? from.getAsJsonObject().get(name) : null;
                }
                JsonObject one = from == null || !from.isJsonPrimitive() ? null : find(of, "id", from.getAsString());
                if (one != null) into.add(e.getKey(), marked(of, one, user));
                continue;
            }
            JsonArray many = new JsonArray();
            String id = text(item, how.has("key") ? how.get("key").getAsString() : "id");
            String mine = how.has("mine") ? how.get("mine").getAsString() : null;
            for (JsonElement x : list(of)) {
                JsonElement v = x.getAsJsonObject().get(how.get("by").getAsString());
                if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(id)) continue;
                if (mine != null && (user == null || !user.equals(text(x.getAsJsonObject(), mine)))) continue;
                many.add(marked(of, x.getAsJsonObject(), user));
            }
            if (how.has("count") && how.get("count").getAsBoolean()) {
                into.addProperty(e.getKey(), many.size());
                continue;
            }
            if (how.has("pick")) {
                // one field of the first of them, when there is one
                JsonElement first = many.size() == 0 ? null : many.get(0).getAsJsonObject().get(how.get("pick").getAsString());
                if (first != null) into.add(e.getKey(), first);
                continue;
            }
            into.add(e.getKey(), how.has("group") ? grouped(many, how.get("group").getAsString()) : many);
        }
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

    private JsonObject create(JsonObject route, JsonObject params, String user) {
        String into = route.get("into").getAsString();
        JsonObject item = params.deepCopy();
        item.remove("token");
        if (route.has("fields")) {
            // the same value under the name the lists read it by
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) {
                if (params.has(f.getKey())) item.add(f.getValue().getAsString(), params.get(f.getKey()).deepCopy());
            }
        }
        item.addProperty(str(route, "idField", "id"), newId());
        long now = System.currentTimeMillis();
        item.addProperty(str(route, "time", "created_at"), now / 1000);
        if (route.has("author") && user != null) {
            JsonObject who = user(user);
            for (Map.Entry<String, JsonElement> a : route.getAsJsonObject("author").entrySet()) {
                JsonElement v = who.get(a.getValue().getAsString());
                if (v != null) put(item, a.getKey(), v.deepCopy());
            }
        }
        if (route.has("defaults")) {
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("defaults").entrySet()) {
                if (!item.has(d.getKey())) put(item, d.getKey(), d.getValue().deepCopy());
            }
        }
        if (route.has("totals")) {
            // a sum over the request's own list: {"paidMoney": {"of": "items", "price": "skuPrice", "count": "num"}}
            for (Map.Entry<String, JsonElement> t : route.getAsJsonObject("totals").entrySet()) {
                item.addProperty(t.getKey(), total(t.getValue().getAsJsonObject(), params));
            }
        }
        if (route.has("dates")) {
            // the day of the creation as text: {"date": "yyyy-MM-dd", "month": "yyyy-MM"}
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("dates").entrySet()) {
                item.addProperty(d.getKey(), java.time.format.DateTimeFormatter.ofPattern(d.getValue().getAsString())
                        .format(java.time.LocalDate.now()));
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
        list(into).add(item);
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
     * A message to the user the written item concerns, kept in "messages" for the message lists: {"type": "reply",
     * "to": "topic.user_id", "text": "desc", "title": "Replied to your post"} sends it to the user the item's field
     * (a dotted path through the items joined to it) names, with the item's text and, with "keep", the items joined to
     * it that the message keeps; none goes to the caller themself.
     */
    private void notify(JsonObject how, JsonObject item, String user) {
        JsonElement to = item;
        for (String name : how.get("to").getAsString().split("\\.")) {
            to = to != null && to.isJsonObject() ? to.getAsJsonObject().get(name) : null;
        }
        if (user == null || to == null || !to.isJsonPrimitive() || to.getAsString().equals(user)) return;
        JsonObject who = user(user);
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("user_id", to.getAsString());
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
        JsonObject data = new JsonObject();
        data.add("text", text);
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

    /** The item written, with the items that join it when the route asks for them. */
    private JsonObject joined(JsonObject route, String of, JsonObject item, String user) {
        if (!route.has("embed")) return item;
        JsonObject answer = marked(of, item, user);
        embed(route.getAsJsonObject("embed"), item, answer, user);
        return answer;
    }

    /**
     * Writes the request's parameters and the fields "set" gives into the item whose "key" field (default id) is the
     * parameter "param" (with "owner", only the caller's); the item is the answer, JSON null when there is none.
     */
    private JsonElement update(JsonObject route, JsonObject params, String user) {
        String of = route.get("of").getAsString();
        String key = str(route, "key", "id");
        String id = text(params, str(route, "param", key));
        for (JsonElement e : list(of)) {
            JsonObject item = e.getAsJsonObject();
            if (id == null || !id.equals(text(item, key))) continue;
            if (route.has("owner") && (user == null || !user.equals(text(item, route.get("owner").getAsString())))) continue;
            for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                if (!p.getKey().equals("token") && !p.getKey().equals(key)) item.add(p.getKey(), p.getValue().deepCopy());
            }
            if (route.has("set")) {
                for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) item.add(f.getKey(), f.getValue().deepCopy());
            }
            if (route.has("time")) item.addProperty(route.get("time").getAsString(), System.currentTimeMillis() / 1000);
            return marked(of, item, user);
        }
        return com.google.gson.JsonNull.INSTANCE;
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
            marks.add(m);
            if (route.has("notify") && item != null) notify(route.getAsJsonObject("notify"), item, user);
        } else if (!on && existing != null) {
            marks.remove(existing);
        }
        JsonObject answer = item == null ? new JsonObject() : marked(of, item, user);
        return answer;
    }

    /** Whether the item holds each of the fields with its value. */
    private static boolean has(JsonObject item, JsonObject fields) {
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            JsonElement v = item.get(f.getKey());
            if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(f.getValue().getAsString())) return false;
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
        if (of.equals("users")) copy.remove("phone");
        JsonElement id = item.get("id");
        if (id == null) return copy;
        for (JsonObject toggle : toggles) {
            if (!toggle.get("of").getAsString().equals(of)) continue;
            String mark = str(toggle, "mark", "like");
            int count = 0;
            boolean mine = false;
            for (JsonElement e : list("marks")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("mark").getAsString().equals(mark) && m.get("of").getAsString().equals(of)
                        && m.get("id").getAsString().equals(id.getAsString())) {
                    count++;
                    mine |= m.get("user").getAsString().equals(user);
                }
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

    JsonObject find(String of, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(of)) {
            JsonElement v = e.getAsJsonObject().get(field);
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
