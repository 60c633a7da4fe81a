/*
 * Carries the body of an image message: the FileEntity fields plus a thumbnail address and pixel
 * dimensions, converted to and from a flat JSON object. toJson and buildMessage share the same key
 * names, so a key renamed on one side must be renamed on the other. MessageBuilder's
 * createImageMessage fills only filePath and fileType, so a message built there goes out with
 * width and height of 0 unless set later.
 */
package com.altenex.dggim.msg;

import android.text.TextUtils;

import com.altenex.dggim.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */

public class ImageMessage extends FileEntity implements IMsgContent {

    /**
     * 缩略图路径
     */
    private String thumbUrl;

    /**
     * 图片宽度
     */
    private int pictureWidth;

    /**
     * 图片高度
     */
    private int pictureHeight;

    @Override
    public String toJson() {
        // Width and height are ints defaulting to 0, so they always appear; null strings such as
        // an unset thumbUrl are dropped by org.json's put.
        JSONObject jsonObject = new JSONObject();
        try {
            //缩略图路径
            jsonObject.put("thumbUrl", thumbUrl);
            //图片宽度
            jsonObject.put("pictureWidth", pictureWidth);
            //图片高度
            jsonObject.put("pictureHeight", pictureHeight);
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
            // Logs the file type at info level on every serialization.
            LogUtils.i("imagemsg=" + getFileType());
            //文件类型
            jsonObject.put("fileType", getFileType());
            //文件路径
            jsonObject.put("filePath", getFilePath());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }


    /**
     * String keys are copied only when present and non-empty; the numeric fields are read
     * afterwards without a has check.
     */
    public static ImageMessage buildMessage(String json) {
        ImageMessage message = new ImageMessage();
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
            //文件id
            if (jsonObject.has("fileId")) {
                temp = jsonObject.getString("fileId");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileId(temp);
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

            //缩略图路径
            if (jsonObject.has("thumbUrl")) {
                temp = jsonObject.getString("thumbUrl");
                if (!TextUtils.isEmpty(temp)) {
                    message.setThumbUrl(temp);
                }
            }

            //文件类型
            if (jsonObject.has("fileType")) {
                temp = jsonObject.getString("fileType");
                if (!TextUtils.isEmpty(temp)) {
                    message.setFileType(temp);
                }
            }

            //图片宽高、文件大小
            message.setPictureWidth(jsonObject.optInt("pictureWidth"));
            // Like the width above, optInt and optLong return 0 for a missing or non-numeric key
            // instead of throwing, so height and size fall back to 0.
            message.setPictureHeight(jsonObject.optInt("pictureHeight"));
            message.setFileSize(jsonObject.optLong("fileSize"));
        } catch (JSONException e) {
            // Input that is not a JSON object lands here and the still-empty message is returned.
            e.printStackTrace();


        }
        return message;
    }
}
