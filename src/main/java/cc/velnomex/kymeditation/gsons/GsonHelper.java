package cc.velnomex.kymeditation.gsons;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonHelper {

    private static final Gson GSON = new Gson();

    /**
     * A JSON array as a list of clazz; a single object gives a list of one; empty text an empty list.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                list.add(GSON.fromJson(item, clazz));
            }
        } else if (element.isJsonObject()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static <T> T fromObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
