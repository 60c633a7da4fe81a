/*
 * Builds the JSON payloads sent to the server from a DggIMMessage and parses lists of acknowledged
 * message ids. getMessageModel copies an outgoing message's fields into a key-value map.
 * getReceivedMessageModel builds a receipt addressed back to the original sender, whose content is
 * itself the JSON string of a ReceivedBean. getReceived turns such a content string back into a
 * ReceivedBean. Gson serializes each HashMap, so the key order in the output is not fixed.
 */
package com.altenex.dggim.msg;

import com.altenex.dggim.SDKManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成json字符串model 类
 */

public class ConvertModelUtils {
    /**
     * 转换为服务器需要的报文格式
     */

    public static String getMessageModel(DggIMMessage imMessage) {
        // A null message still yields the serialized empty map, "{}".
        Map<String, Object> map = new HashMap<>();
        // getMsgTypeEnum and getMsgStatusEnum are dereferenced below, so both must be set before
        // this is called.
        if (imMessage != null) {
            //本地消息id
            map.put("localMsgId", imMessage.getLocalMsgId());
            //发送人帐号
            map.put("sender", imMessage.getSenderCount());
            //发送端类型
            map.put("senderType", imMessage.getSenderType());
            //接收人账号
            map.put("recver", imMessage.getReceiverCount());
            //会话组id
            map.put("groupId", imMessage.getGroupId());
            //源系统编码
            map.put("srcSyscode", imMessage.getSrcSysCode());
            //目标系统编码
            map.put("dstSyscode", imMessage.getDstSysCode());
            //消息体
            map.put("content", imMessage.getContent());
            //接收人类型
            map.put("receiveType", imMessage.getReceiverType());
            //消息类型
            map.put("msgClass", imMessage.getMsgClass());
            //消息类型
            map.put("msgType", imMessage.getMsgTypeEnum().getValue());
            //消息状态
            map.put("msgStatus", imMessage.getMsgStatusEnum().getValue());
            //sdk版本号
            map.put("sdkVersion", imMessage.getSdkVersion());
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * 转换为服务器需要的已收报文格式
     */

    public static String getReceivedMessageModel(DggIMMessage imMessage) {
        Map<String, Object> map = new HashMap<>();
        if (imMessage != null) {
            // Wraps the single id of the received message in a one-element list, the same list
            // shape getReceived parses.
            ReceivedBean receivedBean = new ConvertModelUtils.ReceivedBean();
            List<String> list = new ArrayList<>();
            list.add(imMessage.getMsgId());
            receivedBean.setMsgId(list);
            //本地消息id
            map.put("localMsgId", imMessage.getLocalMsgId());
            //发送人帐号
            map.put("sender", SDKManager.getUserId());
            //消息接收帐号
            map.put("recver", imMessage.getSenderCount());
            //会话组id
            map.put("groupId", imMessage.getGroupId());
            //消息内容为已收消息id列表
            map.put("content", new Gson().toJson(receivedBean));
            //接收人类型
            map.put("receiveType", 5);
            //消息类型
            map.put("msgClass", 4);
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static ReceivedBean getReceived(String recived) {
        ReceivedBean receivedBean = new ReceivedBean();
        try {
            // Expects an object such as {"msgId":["a","b"]}, which gives the list [a, b]; without
            // the msgId key the bean's list stays null.
            JSONObject jsonObject = new JSONObject(recived);
            if (jsonObject.has("msgId")) {
                JSONArray jsonArray = jsonObject.getJSONArray("msgId");
                if (null != jsonArray) {
                    int len = jsonArray.length();
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        data.add(jsonArray.getString(i));
                    }
                    receivedBean.setMsgId(data);
                }
            }
        } catch (JSONException e) {
            // Malformed input or a non-array msgId is only printed, and the bean is returned with
            // its list still null.
            e.printStackTrace();
        }
        return receivedBean;
    }

    /**
     * Gson reads and writes this bean by field name, so msgId is the wire key and renaming the
     * field changes the JSON.
     */
    public static class ReceivedBean {
        public List<String> getMsgId() {
            return msgId;
        }

        public void setMsgId(List<String> msgId) {
            this.msgId = msgId;
        }

        /**
         * 已收消息id列表
         */
        private List<String> msgId;
    }
}
