package net.altenex.fitax.net.beans;

import com.altenex.library.data.userinfo.AdCityBean;
import java.util.List;

/**
 * The old home page's answer: ads by slot, product categories and cities. Also cached as JSON, so
 * the field names are the JSON keys.
 */
public class HomeAdBean {

    private AdBean ad;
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
     * The ad part: ad blocks plus the relations that place each block in a slot.
     */
    public static class AdBean {

        private List<AdDataBean> adData;
        private List<RelationBean> relation;

        public List<AdDataBean> getAdData() {
            return adData;
        }

        public void setAdData(List<AdDataBean> adData) {
            this.adData = adData;
        }

        public List<RelationBean> getRelation() {
            return relation;
        }

        public void setRelation(List<RelationBean> relation) {
            this.relation = relation;
        }

        /**
         * One ad block, named by its code.
         */
        public static class AdDataBean {

            /**
             * Matched against the ext1 of a relation.
             */
            private String code;
            private List<DataBean> data;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One ad item of a block.
             */
            public static class DataBean {

                /**
                 * The image address of the ad, or the text for text-only slots.
                 */
                private String adMaterial;
                private String adMaterialLink;
                private String adMaterialName;
                private String adMaterialDes;
                /**
                 * The route (a JSON route string or a link) opened when the ad is tapped.
                 */
                private String ext1;

                public String getAdMaterial() {
                    return adMaterial;
                }

                public void setAdMaterial(String adMaterial) {
                    this.adMaterial = adMaterial;
                }

                public String getAdMaterialLink() {
                    return adMaterialLink;
                }

                public void setAdMaterialLink(String adMaterialLink) {
                    this.adMaterialLink = adMaterialLink;
                }

                public String getAdMaterialName() {
                    return adMaterialName;
                }

                public void setAdMaterialName(String adMaterialName) {
                    this.adMaterialName = adMaterialName;
                }

                public String getAdMaterialDes() {
                    return adMaterialDes;
                }

                public void setAdMaterialDes(String adMaterialDes) {
                    this.adMaterialDes = adMaterialDes;
                }

                public String getExt1() {
                    return ext1;
                }

                public void setExt1(String ext1) {
                    this.ext1 = ext1;
                }
            }
        }

        /**
         * Places an ad block in a slot: code is the slot, ext1 the code of the block.
         */
        public static class RelationBean {

            private String code;
            private String ext1;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getExt1() {
                return ext1;
            }

            public void setExt1(String ext1) {
                this.ext1 = ext1;
            }
        }
    }

    /**
     * A product category; select is the local selection state of the category menu.
     */
    public static class CateBean {

        private String cateId;
        private String cateName;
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
