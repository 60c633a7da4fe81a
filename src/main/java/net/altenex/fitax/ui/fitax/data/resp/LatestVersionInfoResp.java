/*
 * Describes an app version record. It holds version metadata, fields on who created and updated
 * the record, and a list of AppChannel entries. Each AppChannel has its own url, type and os.
 * Every string field defaults to empty and appChannels starts as an empty list, so unset values
 * read as empty rather than null.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.ArrayList;

public class LatestVersionInfoResp {

    public String appName = "";
    /**
     * appVersion is text, so comparing versions needs parsing, e.g. "1.10" sorts before "1.9" as a
     * string.
     */
    public String appVersion = "";
    /**
     * Status values come in pairs of a code and a display name: channelStatus with
     * channelStatusName, status with statusName.
     */
    public String channelStatus = "";
    public String channelStatusName = "";
    public String contentDetail = "";
    public String contentDigest = "";
    public String id = "";
    public String status = "";
    public String statusName = "";
    /**
     * The outer class has updaterOrgName but no createrOrgName; AppChannel has both.
     */
    public String createrId = "";
    public String createrOrgId = "";
    public String createrName = "";
    public String createTime = "";
    public String updaterId = "";
    public String updaterOrgId = "";
    public String updaterName = "";
    public String updateTime = "";
    public String updaterOrgName = "";
    public ArrayList<AppChannel> appChannels = new ArrayList<>();

    /**
     * Each channel carries its own url, type and os strings, so code that picks a channel must
     * compare these fields itself.
     */
    public static class AppChannel {

        /**
         * appVersionId is a plain string with no reference to the outer object.
         */
        public String appVersionId = "";
        public String channelName = "";
        public String id = "";
        public String createrId = "";
        public String url = "";
        public String createrOrgId = "";
        public String createrName = "";
        public String createTime = "";
        public String updaterId = "";
        public String updaterOrgId = "";
        public String updaterName = "";
        public String updateTime = "";
        public String updaterOrgName = "";
        public String createrOrgName = "";
        public String type = "";
        public String os = "";

        @Override
        public String toString() {
            return "AppChannel{" +
                    "appVersionId='" + appVersionId + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", id='" + id + '\'' +
                    ", createrId='" + createrId + '\'' +
                    ", url='" + url + '\'' +
                    ", createrOrgId='" + createrOrgId + '\'' +
                    ", createrName='" + createrName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updaterId='" + updaterId + '\'' +
                    ", updaterOrgId='" + updaterOrgId + '\'' +
                    ", updaterName='" + updaterName + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", updaterOrgName='" + updaterOrgName + '\'' +
                    ", createrOrgName='" + createrOrgName + '\'' +
                    ", type='" + type + '\'' +
                    ", os='" + os + '\'' +
                    '}';
        }
    }

    /**
     * Prints appChannels first, then every outer field.
     */
    @Override
    public String toString() {
        return "LatestVersionInfoResp{" +
                "appChannels=" + appChannels +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", channelStatus='" + channelStatus + '\'' +
                ", channelStatusName='" + channelStatusName + '\'' +
                ", contentDetail='" + contentDetail + '\'' +
                ", contentDigest='" + contentDigest + '\'' +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", createrId='" + createrId + '\'' +
                ", createrOrgId='" + createrOrgId + '\'' +
                ", createrName='" + createrName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updaterId='" + updaterId + '\'' +
                ", updaterOrgId='" + updaterOrgId + '\'' +
                ", updaterName='" + updaterName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updaterOrgName='" + updaterOrgName + '\'' +
                '}';
    }
}
