/*
 * Holds a group-related system notice and converts it to and from a JSON string. toJson writes
 * each field under its own key, with the member list as a JSON array, and buildMessage reads those
 * keys back, setting only values that are present and non-empty. JSON errors are printed rather
 * than thrown.
 */
package com.altenex.dggim.msg;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessage implements IMsgContent{

	private String groupId;
	private String groupIcon;
    private String groupName;
	private List<String> groupUsers;
	private String imUserId;
	private String groupManagerNewId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getGroupUsers() {
        return groupUsers;
    }

    public void setGroupUsers(List<String> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getGroupManagerNewId() {
        return groupManagerNewId;
    }

    public void setGroupManagerNewId(String groupManagerNewId) {
        this.groupManagerNewId = groupManagerNewId;
    }

    @Override
	public String toJson() {
		JSONObject jsonObject = new JSONObject();
		try{
			// A null field is left out of the output, because put with a null value removes the
			// key instead of writing JSON null.
			jsonObject.put("groupId",groupId);
			jsonObject.put("groupIcon",groupIcon);
            jsonObject.put("groupName",groupName);
			// Wrapping the list in a JSONArray makes it serialize as an array of strings; an empty
			// list gives [].
			jsonObject.put("groupUsers",groupUsers == null ? null : new JSONArray(groupUsers));
			jsonObject.put("imUserId",imUserId);
			jsonObject.put("groupManagerNewId",groupManagerNewId);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return jsonObject.toString();
	}


	/**
	 * If any read throws, the fields after it stay unset and the partly filled message is still
	 * returned.
	 */
	public static SystemMessage buildMessage(String content){
		SystemMessage message = new SystemMessage();
		try{
			JSONObject jsonObject = new JSONObject(content);
			if(jsonObject.has("groupId")){
				String groupId = jsonObject.getString("groupId");
				// Empty strings are skipped, so an empty value and a missing key both leave the
				// field null.
				if(!TextUtils.isEmpty(groupId)){
					message.setGroupId(groupId);
				}
			}

            if(jsonObject.has("groupIcon")){
				String groupIcon = jsonObject.getString("groupIcon");
				if(!TextUtils.isEmpty(groupIcon)){
					message.setGroupIcon(groupIcon);
				}
			}

            if(jsonObject.has("groupName")){
				String groupName = jsonObject.getString("groupName");
				if(!TextUtils.isEmpty(groupName)){
					message.setGroupName(groupName);
				}
			}

            if(jsonObject.has("groupUsers")){
				// getJSONArray throws when the value is not an array, which also stops the
				// imUserId and groupManagerNewId reads that follow.
				JSONArray groupUsers = jsonObject.getJSONArray("groupUsers");
				if(groupUsers != null){
					int size = groupUsers.length();
					List<String> users = new ArrayList<String>();
					for(int i=0;i<size;i++){
						// getString turns non-string elements such as numbers into their text, so
						// [1,"a"] becomes "1" and "a".
						users.add(groupUsers.getString(i));
					}
					message.setGroupUsers(users);
				}
			}
			if(jsonObject.has("imUserId")){
				String imUserId = jsonObject.getString("imUserId");
				if(!TextUtils.isEmpty(imUserId)){
					message.setImUserId(imUserId);
				}
			}
			if(jsonObject.has("groupManagerNewId")){
				String groupManagerNewId = jsonObject.getString("groupManagerNewId");
				if(!TextUtils.isEmpty(groupManagerNewId)){
					message.setGroupManagerNewId(groupManagerNewId);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return message;
	}
}
