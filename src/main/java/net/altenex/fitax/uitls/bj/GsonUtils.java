package net.altenex.fitax.uitls.bj;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON for the web bridge and the route beans. Unlike a plain Gson, toJson writes null fields
 * (as null) and leaves characters such as '<', '=' and '&' unescaped, so the web pages receive
 * every key and URLs as they are.
 */
public final class GsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null for a null or empty text; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * For generic types, e.g. from a TypeToken.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
