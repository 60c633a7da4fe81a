/*
 * Describes a video attachment: besides the file fields inherited from FileEntity it keeps a
 * thumbnail link, a local thumbnail path and a duration. toJson flattens the inherited and own
 * fields into one JSON object, and buildMessage reads the same keys back into a new instance,
 * keeping only non-empty strings. JSON errors are printed rather than thrown, so a bad string
 * yields a partly filled message.
 */
package com.altenex.dggim.msg;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMessage extends FileEntity implements IMsgContent{

	/* 视频缩略图*/
	private String thumbUrl;
	/* 视频时长*/
	private long duration;
	/* 视频缩略图的本地地址*/
	private String localThumbUrl;

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getLocalThumbUrl() {
		return localThumbUrl;
	}

	public void setLocalThumbUrl(String localThumbUrl) {
		this.localThumbUrl = localThumbUrl;
	}

    @Override
    public String toJson(){
        JSONObject jsonObject = new JSONObject();
        try{
            // Null string values are left out of the output, since put with a null value removes
            // the key.
            jsonObject.put("ext",getExt());
            jsonObject.put("fileId",getFileId());
            jsonObject.put("fileName",getFileName());
            jsonObject.put("fileUrl",getFileUrl());
            jsonObject.put("fileSize",getFileSize());
            jsonObject.put("fileType",getFileType());
            jsonObject.put("filePath",getFilePath());
            jsonObject.put("thumbUrl",thumbUrl);
			jsonObject.put("localThumbUrl",localThumbUrl);
			// duration is a primitive long, so it is always written, as 0 when never set.
			jsonObject.put("duration",duration);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Mirrors toJson.
     */
    public static VideoMessage buildMessage(String content){
        // Keys are read in a different order from toJson, which matters only when a read throws
        // and skips everything after it.
        VideoMessage message = new VideoMessage();
        try{
            JSONObject jsonObject = new JSONObject(content);
            if(jsonObject.has("ext")){
                String ext = jsonObject.getString("ext");
                // Empty strings are ignored, so the setter is not called and the field keeps
                // whatever value it already had.
                if(!TextUtils.isEmpty(ext)){
                    message.setExt(ext);
                }
            }
            if(jsonObject.has("filePath")){
                String filePath = jsonObject.getString("filePath");
                if(!TextUtils.isEmpty(filePath)){
                    message.setFilePath(filePath);
                }
            }

            if(jsonObject.has("fileId")){
                String fileId = jsonObject.getString("fileId");
                if(!TextUtils.isEmpty(fileId)){
                    message.setFileId(fileId);
                }
            }
            // optLong returns 0 when fileSize is missing or not numeric, so this read never stops
            // parsing.
            message.setFileSize(jsonObject.optLong("fileSize"));

            if(jsonObject.has("fileUrl")){
                String fileUrl = jsonObject.getString("fileUrl");
                if(!TextUtils.isEmpty(fileUrl)){
                    message.setFileUrl(fileUrl);
                }
            }

            if(jsonObject.has("fileName")){
                String fileName = jsonObject.getString("fileName");
                if(!TextUtils.isEmpty(fileName)){
                    message.setFileName(fileName);
                }
            }
			if(jsonObject.has("duration")){
				// getLong accepts a number or a numeric string; anything else throws, leaving
				// fileType, thumbUrl and localThumbUrl unset.
				long duration = jsonObject.getLong("duration");
				message.setDuration(duration);
			}

            if(jsonObject.has("fileType")){
                String fileType = jsonObject.getString("fileType");
                if(!TextUtils.isEmpty(fileType)){
                    message.setFileType(fileType);
                }
            }

            if(jsonObject.has("thumbUrl")){
                String thumbUrl = jsonObject.getString("thumbUrl");
                if(!TextUtils.isEmpty(thumbUrl)){
                    message.setThumbUrl(thumbUrl);
                }
            }

			if(jsonObject.has("localThumbUrl")){
				String localThumbUrl = jsonObject.getString("localThumbUrl");
				if(!TextUtils.isEmpty(localThumbUrl)){
					message.setLocalThumbUrl(localThumbUrl);
				}
			}
        }catch(JSONException e){
            e.printStackTrace();
        }
        return message;
    }

}
