package net.altenex.fitax.uitls;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the page caches and route parameters (Gson). A null or empty text gives null
 * (an empty list for getArray); malformed JSON throws JsonSyntaxException, which the callers
 * catch.
 */
public class GsonUtils {

    /**
     * A Gson instance is thread-safe, so one is shared by all calls.
     */
    private static final Gson gson = new Gson();

    /**
     * Parses a JSON object into a bean.
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a cached JSON object into a bean.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list of beans; empty for a null or empty text.
     */
    public static <T> List<T> getArray(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // A top level that is not an array throws IllegalStateException here, not
        // JsonSyntaxException.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            // Each element is converted on its own; a JSON null element adds a null entry.
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * Writes a bean (or list) as JSON, e.g. to cache it.
     */
    public static String parseJsonToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses a flat JSON object into a map of strings (route parameters); numbers and booleans
     * come back as their text.
     */
    public static Map<String, String> gsonToString(String json) {
        // The anonymous TypeToken subclass keeps the type Map<String, String> available at
        // runtime.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
