package com.altenex.dggim.net.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.parse.Parser;

/**
 * Reads the file host's answer to an upload. The host answers in the gateway envelope
 * {"code":..,"message":..,"data":{..}}, with code 0 or 2xx for success; the data object is read
 * as the given type, any other code fails the upload with the host's message.
 *
 * @param <T> type of the data object
 */
public class FileParser<T> implements Parser<T> {

    /**
     * One shared instance is enough, because Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    private final Class<T> type;

    public FileParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads the whole body and closes it, so the body can be read only once. A
        // missing body becomes "", which fails below as not an object.
        String text = body == null ? "" : body.string();
        JsonObject envelope;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            // An array or a bare value at the top level fails, and the message carries the HTTP
            // status and the raw text.
            if (!parsed.isJsonObject()) {
                throw new IOException("HTTP " + response.code() + ": " + text);
            }
            envelope = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new IOException("HTTP " + response.code() + ": " + text, e);
        }
        // A missing or null code reads as −1, which counts as failure.
        int code = readInt(envelope, "code");
        // Success means 0 or 200–299: for example 201 passes, while 1 and 500 fail.
        if (code != 0 && (code < 200 || code >= 300)) {
            // The message comes from "message", then "msg", then falls back to "code N".
            String message = readString(envelope, "message");
            if (message == null) {
                message = readString(envelope, "msg");
            }
            throw new IOException(message != null ? message : "code " + code);
        }
        JsonElement data = envelope.get("data");
        // Even with a success code, a missing, null or non-object data fails the upload.
        if (data == null || !data.isJsonObject()) {
            throw new IOException("No file in the answer of " + response.request().url());
        }
        try {
            // Keys without a matching field are ignored, and fields without a key keep their
            // defaults.
            return GSON.fromJson(data, type);
        } catch (JsonParseException e) {
            throw new IOException("Unreadable file in the answer of " + response.request().url(), e);
        }
    }

    private static int readInt(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? -1 : element.getAsInt();
    }

    private static String readString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
