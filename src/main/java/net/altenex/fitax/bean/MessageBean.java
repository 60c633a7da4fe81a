/*
 * Plain data holder for one message. It has no logic or checks and is read and written only
 * through its getters and setters. The nested MessageContentBean carries the body text together
 * with the route that a tap opens, so a message and its destination travel as one object, for
 * example as the latest message of a MessageClassifyBean.
 */
package net.altenex.fitax.bean;

/**
 * One message of a message category.
 */
public class MessageBean {

    private String id;
    private String title;
    /**
     * Milliseconds since the epoch; 0 when the category has no message yet.
     */
    private long sendTime;
    /**
     * Nothing here creates the content object, so it stays null until setMessageContent is called.
     */
    private MessageContentBean messageContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public MessageContentBean getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContentBean messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * The message body and the route it opens: the native route, its parameters and the systems the
     * message comes from.
     */
    public static class MessageContentBean {

        private String content;
        private String androidRoute;
        /**
         * Unlike MenuMsgsBean's url, which holds its route as escaped JSON text, the parameters
         * here are a typed AndroidParamsBean object.
         */
        private AndroidParamsBean androidParams;
        private String sysCode;
        private String fromSysCode;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAndroidRoute() {
            return androidRoute;
        }

        public void setAndroidRoute(String androidRoute) {
            this.androidRoute = androidRoute;
        }

        public AndroidParamsBean getAndroidParams() {
            return androidParams;
        }

        public void setAndroidParams(AndroidParamsBean androidParams) {
            this.androidParams = androidParams;
        }

        public String getSysCode() {
            return sysCode;
        }

        public void setSysCode(String sysCode) {
            this.sysCode = sysCode;
        }

        public String getFromSysCode() {
            return fromSysCode;
        }

        public void setFromSysCode(String fromSysCode) {
            this.fromSysCode = fromSysCode;
        }
    }
}
