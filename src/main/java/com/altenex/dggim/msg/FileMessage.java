/*
 * Carries a plain file message body, the FileEntity fields only, converted to and from a flat JSON
 * object whose keys toJson and buildMessage must keep matched.
 */
package com.altenex.dggim.msg;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件消息
 */

public class FileMessage extends FileEntity implements IMsgContent {

    @Override
    public String toJson() {
        // A null field value makes Android's org.json drop that key rather than write null.
        JSONObject jsonObject = new JSONObject();
        try {
            //扩展信息
            jsonObject.put("ext", getExt());
            //文件第三方Id
            jsonObject.put("fileId", getFileId());
            //文件名称
            jsonObject.put("fileName", getFileName());
            //文件原始地址
            jsonObject.put("fileUrl", getFileUrl());
            //文件大小
            jsonObject.put("fileSize", getFileSize());
            //文件类型
            jsonObject.put("fileType", getFileType());
            //文件路径
            jsonObject.put("filePath", getFilePath());
        } catch (JSONException e) {
            // Only printed; the fields put so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Present, non-empty string keys overwrite the defaults of a new message; absent or empty ones
     * leave them untouched.
     */
    public static FileMessage buildMessage(String json) {
        FileMessage message = new FileMessage();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String temp;

            //扩展信息
            if (jsonObject.has("ext")) {
                temp = jsonObject.getString("ext");
                if (!TextUtils.isEmpty(temp)) {
                    message.setExt(temp);
                }
            }

            //文件路径
            if (jsonObject.has("filePath")) {
                temp = jsonObject.getString("filePath");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFilePath(temp);
                }
            }

            //文件原始地址
            if (jsonObject.has("fileUrl")) {
                temp = jsonObject.getString("fileUrl");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileUrl(temp);
                }
            }

            //文件名称
            if (jsonObject.has("fileName")) {
                temp = jsonObject.getString("fileName");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileName(temp);
                }
            }

            //文件类型
            if (jsonObject.has("fileType")) {
                temp = jsonObject.getString("fileType");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileType(temp);
                }
            }
            //文件第三方id
            if (jsonObject.has("fileId")) {
                temp = jsonObject.getString("fileId");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileId(temp);
                }
            }
            //文件大小
            if (jsonObject.has("fileSize")) {
                // getLong throws on a non-numeric value; since fileSize is read last, the catch
                // then keeps every field already set.
                long   fileSize = jsonObject.getLong("fileSize");
                message.setFileSize(fileSize);
            }
        } catch (JSONException e) {
            // Unparseable JSON returns the empty message created above.
            e.printStackTrace();


        }
        return message;


    }
}
