package com.altenex.wallet.bean;

/**
 * One notice of the wallet's message list (查询消息列表); the wallet home shows the newest one's
 * title and content in its notice bar.
 */
public class NoticeInfoBean {

    private String id;
    private String title;   //标题
    private String content;   //内容
    /**
     * Kept as the text sent; it is not parsed here.
     */
    private String createTime;   //时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The title and content come straight from the answer; neither is trimmed or checked here.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
