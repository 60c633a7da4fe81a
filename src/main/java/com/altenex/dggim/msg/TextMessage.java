package com.altenex.dggim.msg;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息
 */

public class TextMessage implements IMsgContent {

    /**
     * 文本内容（表情以 "[微笑]" 这样的标签写在文本中）.
     */
    private String text;

    /**
     * 扩展信息.
     */
    private String ext;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Writes "text" and "ext"; an empty ext is kept as "" while a null one is left out.
     */
    @Override
    public String toJson() {
        // For a null field, org.json's put removes the key, so a null text or ext is left out of
        // the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            //文本内容
            jsonObject.put("text", text);
            //扩展信息
            jsonObject.put("ext", ext);
        } catch (JSONException e) {
            // put declares the checked JSONException, so it has to be caught even for plain
            // strings.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Never returns null; empty or malformed content gives a message without text.
     */
    public static TextMessage buildMessage(String json) {
        TextMessage message = new TextMessage();
        // Null or empty input gives a message with text and ext both null.
        if (TextUtils.isEmpty(json)) {
            return message;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String temp;

            //文本内容
            if (jsonObject.has("text")) {
                // getString also accepts a non-string value and returns its text, e.g. 5 becomes
                // "5".
                temp = jsonObject.getString("text");
                // An empty text stays null, so after a round trip "" becomes a missing "text" key.
                if (!TextUtils.isEmpty(temp)) {
                    message.setText(temp);
                }
            }

            //扩展信息
            if (jsonObject.has("ext")) {
                temp = jsonObject.getString("ext");
                if (!TextUtils.isEmpty(temp)) {
                    message.setExt(temp);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON ends parsing here, keeping whatever was set so far; the message is
            // still returned.
            e.printStackTrace();
        }
        return message;
    }
}
