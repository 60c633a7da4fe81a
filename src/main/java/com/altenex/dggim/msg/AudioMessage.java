/*
 * Carries the body of a voice message: the shared FileEntity fields plus a duration, converted to
 * and from a flat JSON object. toJson writes every field under fixed keys and buildMessage reads
 * the same keys back, so a key added or renamed on one side must change on the other.
 */
package com.altenex.dggim.msg;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频消息
 */

public class AudioMessage extends FileEntity implements IMsgContent {


    /**
     * Length of the recording, stored and sent exactly as given; no unit conversion happens here.
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJson() {
        // Android's org.json drops a key when put receives a null value, so unset string fields
        // are left out of the output rather than written as null.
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
            //语音长度
            jsonObject.put("duration",duration);

        } catch (JSONException e) {
            // The error is only printed; whatever was put before the failure is still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Starts from an empty message and copies only keys that are present; empty strings are
     * skipped and leave the default.
     */
    public static AudioMessage buildMessage(String json) {
        AudioMessage message = new AudioMessage();
        try {
            // Input that is not a JSON object jumps to the catch and yields the still-empty
            // message.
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

            //文件第三方Id
            if (jsonObject.has("fileId")) {
                temp = jsonObject.getString("fileId");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileId(temp);
                }
            }

            //文件大小
            if (jsonObject.has("fileSize")) {
                // optLong gives 0 instead of throwing when the value is not a number.
                message.setFileSize(jsonObject.optLong("fileSize"));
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
             //文件语音长度
             if (jsonObject.has("duration")) {
               // Unlike fileSize, getLong throws on a non-numeric value; the catch then ends
               // parsing here, so fileType below stays unset while the fields above keep their
               // values.
               long  duraion =jsonObject.getLong("duration");
                 message.setDuration(duraion);
             }

            //文件类型
            if (jsonObject.has("fileType")) {
                temp = jsonObject.getString("fileType");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileType(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();


        }
        return message;
    }
}
