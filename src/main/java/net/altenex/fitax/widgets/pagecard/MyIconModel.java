package net.altenex.fitax.widgets.pagecard;

/**
 * 分页宫格里的一项：名称、图标地址和可选的角标。
 */
public class MyIconModel {

    private String name;
    private String iconId;
    private String iconLableId;
    /**
     * A label with an empty title is not drawn either.
     */
    private LableMessage lableMessage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The icon's image url.
     */
    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    /**
     * Raw label or link text that came with the icon.
     */
    public void setIconLableId(String iconLableId) {
        this.iconLableId = iconLableId;
    }

    /**
     * The corner label; null shows none.
     */
    public LableMessage getLableMessage() {
        return lableMessage;
    }

    public void setLableMessage(LableMessage lableMessage) {
        this.lableMessage = lableMessage;
    }

    /**
     * 角标：文字和背景色（如 "#FF6600"），由菜单的 filed1 JSON 解析而来。
     */
    public static class LableMessage {
        private String title;
        /**
         * PageGridView passes this to Color.parseColor and keeps its default colour when the value
         * is null or malformed.
         */
        private String color;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }
    }
}
