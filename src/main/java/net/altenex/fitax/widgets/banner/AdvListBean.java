package net.altenex.fitax.widgets.banner;

/**
 * 轮播图数据：图片地址、背景色、广告链接和点击跳转的路由（ext1）。
 * <p>
 * color is parsed with Color.parseColor by the home page when the banner changes.
 */
public class AdvListBean {

    private String imgUrl;
    /**
     * Color.parseColor throws on a string it cannot parse, so this needs a form like "#RRGGBB".
     */
    private String color;
    private String adMaterialLink;
    /**
     * The getter is documented as the route json, not a plain link.
     */
    private String ext1;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAdMaterialLink() {
        return adMaterialLink;
    }

    public void setAdMaterialLink(String adMaterialLink) {
        this.adMaterialLink = adMaterialLink;
    }

    /**
     * Route json opened when the banner is tapped.
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
