package com.altenex.dggim.kit.emoji;

/**
 * 表情：名称、在文本中代表它的标签（如 "[微笑]"）和图片资源.
 * A blank grid cell is a bean with empty strings and resource 0.
 */
public class EmojiBean {

    /**
     * 表情名称（如 "emoticon_emoji_face1"）.
     */
    private final String name;

    /**
     * 文本标签，消息中以它代表该表情.
     */
    private final String tag;

    /**
     * 图片资源id，0 表示空白.
     */
    private final int file;

    /**
     * Takes values without checks. A blank cell passes "" for name and tag and 0 for the resource.
     */
    public EmojiBean(String name, String tag, int file) {
        this.name = name;
        this.tag = tag;
        this.file = file;
    }

    public String getTag() {
        return tag;
    }

    public int getFile() {
        return file;
    }
}
