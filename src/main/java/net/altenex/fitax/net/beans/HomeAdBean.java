package net.altenex.fitax.net.beans;

import com.altenex.library.data.userinfo.AdCityBean;
import java.util.List;

/**
 * The old home page's answer: ads by slot, product categories and cities. Also cached as JSON, so
 * the field names are the JSON keys.
 */
public class HomeAdBean {

    /**
     * Inherits every field of HomeAllBean.AdBean, so the ad JSON has one shape in both answers,
     * and a change there changes this too.
     */
    private AdBean ad;
    /**
     * This is HomeAdBean's own CateBean, with an id and a select flag, not HomeAllBean.CateBean,
     * which carries only a name.
     */
    private List<CateBean> cate;
    private List<AdCityBean> city;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public List<AdCityBean> getCity() {
        return city;
    }

    public void setCity(List<AdCityBean> city) {
        this.city = city;
    }

    /**
     * The ad part: the same ad blocks and slot relations as the home page's answer.
     */
    public static class AdBean extends HomeAllBean.AdBean {
    }

    /**
     * A product category; select is the local selection state of the category menu.
     */
    public static class CateBean {

        private String cateId;
        private String cateName;
        /**
         * Local only: false after each parse unless the answer has a select key.
         */
        private boolean select;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
