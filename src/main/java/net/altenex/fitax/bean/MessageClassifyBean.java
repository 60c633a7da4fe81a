package net.altenex.fitax.bean;

/**
 * A message category of the message centre: its code and name, icon, unread count and its latest
 * message.
 */
public class MessageClassifyBean {

    /**
     * code identifies the category. codeName is the name shown and headImg is the icon address.
     */
    private String code;
    private String codeName;
    private String headImg;
    /**
     * Unread messages in the category.
     */
    private int count;
    /**
     * The latest message of the category; its send time is 0 when there is none.
     */
    private MessageBean message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * An empty category still carries a message object. Test its send time for 0 rather than
     * testing the message for null.
     */
    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }
}
