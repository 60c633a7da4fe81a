package net.altenex.fitax.net.beans;

import com.altenex.library.data.userinfo.AdCityBean;
import java.util.List;

/**
 * Everything the new home page shows, in one answer: ads by slot, trade broadcasts, adviser labels,
 * case categories, cities, portal articles and popular words. The same JSON is cached and read
 * back, so the field names are the JSON keys.
 */
public class HomeAllBean {

    /**
     * Cached JSON is read back into this class, so renaming a field makes an older cache read that
     * field as null.
     */
    private AdBean ad;
    /**
     * Null when the answer has no broadcast key.
     */
    private List<BroadcastBean> broadcast;
    /**
     * The labels' choose flags start false unless the answer sets them.
     */
    private List<LabelBean> label;
    /**
     * HomeAllBean.CateBean carries only a name. HomeAdBean.CateBean, with the same simple name,
     * has an id and a selection flag.
     */
    private List<CateBean> cate;
    /**
     * The library's AdCityBean, the same type HomeAdBean uses.
     */
    private List<AdCityBean> city;
    private ArticlePortalBean articlePortal;
    /**
     * Null when the answer has no popular key.
     */
    private List<PopularBean> popular;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<BroadcastBean> getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(List<BroadcastBean> broadcast) {
        this.broadcast = broadcast;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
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

    public ArticlePortalBean getArticlePortal() {
        return articlePortal;
    }

    public void setArticlePortal(ArticlePortalBean articlePortal) {
        this.articlePortal = articlePortal;
    }

    public List<PopularBean> getPopular() {
        return popular;
    }

    public void setPopular(List<PopularBean> popular) {
        this.popular = popular;
    }

    /**
     * The ad part: ad blocks plus the relations that place each block in a slot.
     */
    public static class AdBean {

        /**
         * To look up a slot, find the relation whose code is the slot, then the block whose code
         * equals that relation's ext1. Example: relation {code "A", ext1 "B"} and block "B" put
         * block B's items in slot A.
         */
        private List<AdDataBean> adData;
        /**
         * A relation whose ext1 matches no block code finds no items.
         */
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
            /**
             * Null when the block has no data key.
             */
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

                /**
                 * Unlike RelationBean.ext1, which names a block, this ext1 is a route to open.
                 */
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
     * One trade broadcast line: who in which city bought which product.
     */
    public static class BroadcastBean {

        private String city;
        /**
         * Already masked by the server.
         */
        private String phone_number;
        private String product;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * The underscore name is the JSON key; renaming the field stops it mapping. The value is
         * shown as sent, with no masking on this side.
         */
        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }

    /**
     * An adviser label; choose is the local selection state and not part of the answer.
     */
    public static class LabelBean {

        private String name;
        /**
         * Boxed: the initializer gives false, but setChoose(null) is accepted and a later unboxing
         * of getChoose() then throws; pass only true or false.
         */
        private Boolean choose = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getChoose() {
            return choose;
        }

        public void setChoose(Boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * A case category shown as a search word on the case page.
     */
    public static class CateBean {

        private String cateName;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }

    /**
     * The portal's article page: its rows and the route of the "more" link.
     */
    public static class ArticlePortalBean {

        private List<RowsBean> rows;
        /**
         * Route of the "more" link, kept as text; null when absent.
         */
        private String route;

        /**
         * Null when the portal returns no rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        /**
         * One article title with the id used to open it.
         */
        public static class RowsBean {

            /**
             * A string id, passed on as it is to open the article.
             */
            private String id;
            private String articleTitle;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }
        }
    }

    /**
     * A popular service word.
     */
    public static class PopularBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
