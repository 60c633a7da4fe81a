/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * Message, one message of the bridge in either direction.
 */
package com.github.lzyzsd.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the bridge, in either direction. A call carries handlerName (empty for the
 * default handler), data and, when the caller wants an answer, a callbackId; the answer carries
 * responseId (the callbackId it answers) and responseData.
 */
public class Message {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * JSON object text with the fields that are set.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(CALLBACK_ID, callbackId);
            object.putOpt(DATA, data);
            object.putOpt(HANDLER_NAME, handlerName);
            object.putOpt(RESPONSE_DATA, responseData);
            object.putOpt(RESPONSE_ID, responseId);
        } catch (JSONException e) {
            // putOpt only fails on non-finite numbers, and every value here is a string.
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    /**
     * The messages of a JSON array as sent by the page's queue; text that is not such an array
     * gives an empty list.
     */
    public static List<Message> toArrayList(String jsonStr) {
        List<Message> list = new ArrayList<>();
        if (jsonStr == null || jsonStr.length() == 0) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Message message = new Message();
                message.setHandlerName(optString(object, HANDLER_NAME));
                message.setCallbackId(optString(object, CALLBACK_ID));
                message.setResponseData(optString(object, RESPONSE_DATA));
                message.setResponseId(optString(object, RESPONSE_ID));
                message.setData(optString(object, DATA));
                list.add(message);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * A missing or null key gives null; an object or array value (pages may pass them instead of
     * text) is kept as its JSON text.
     */
    private static String optString(JSONObject object, String key) {
        if (!object.has(key) || object.isNull(key)) {
            return null;
        }
        return String.valueOf(object.opt(key));
    }
}
