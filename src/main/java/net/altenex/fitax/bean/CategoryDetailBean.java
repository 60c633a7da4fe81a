/*
 * Holds one item's detail data as plain mutable state: a single SKU record, a property list whose
 * entries each carry their own value list, a separate list of chosen property values, and an empty
 * activity holder. Every member is a getter/setter pair that stores and returns references without
 * copying or checks. Lists and nested objects are null until set. No code here links the chosen
 * values back to the full property list, so callers match them by id themselves.
 */
package net.altenex.fitax.bean;

import java.util.List;

public class CategoryDetailBean {

    private CommoditySkuBean commoditySku;
    /**
     * ActivitysBean has no fields, so this reference only shows whether a value was set and
     * carries no data.
     */
    private ActivitysBean activitys;
    /**
     * Null until it is set. The setter keeps the caller's list itself, so later changes to that
     * list show through the getter.
     */
    private List<CommodityPropertyBySkuListBean> commodityPropertyBySkuList;
    /**
     * Has the same four fields as the list rows above but is a separate type without a value list,
     * so the two kinds cannot be assigned to each other.
     */
    private List<SelectCommodityPropertyBySkuBean> selectCommodityPropertyBySku;

    public ActivitysBean getActivitys() {
        return activitys;
    }

    public void setActivitys(ActivitysBean activitys) {
        this.activitys = activitys;
    }

    public CommoditySkuBean getCommoditySku() {
        return commoditySku;
    }

    /**
     * The setter keeps the given reference, so changes made later through that object show through
     * getCommoditySku.
     */
    public void setCommoditySku(CommoditySkuBean commoditySku) {
        this.commoditySku = commoditySku;
    }

    public List<CommodityPropertyBySkuListBean> getCommodityPropertyBySkuList() {
        return commodityPropertyBySkuList;
    }

    public void setCommodityPropertyBySkuList(List<CommodityPropertyBySkuListBean> commodityPropertyBySkuList) {
        this.commodityPropertyBySkuList = commodityPropertyBySkuList;
    }

    public List<SelectCommodityPropertyBySkuBean> getSelectCommodityPropertyBySku() {
        return selectCommodityPropertyBySku;
    }

    public void setSelectCommodityPropertyBySku(List<SelectCommodityPropertyBySkuBean> selectCommodityPropertyBySku) {
        this.selectCommodityPropertyBySku = selectCommodityPropertyBySku;
    }

    public static class CommoditySkuBean {

        /**
         * skuId and skuComId are separate ids, and nothing here checks either one for null or
         * format.
         */
        private String skuId;
        private String skuComId;
        private String skuPropertyId;
        private String skuPropertyName;
        private String skuPropertyVid;
        private String skuPropertyVname;
        private String skuCode;
        /**
         * All price fields are Strings stored verbatim, so parse them before comparing, since text
         * order differs from numeric order. For example, "9.00" sorts after "10.00" as a String.
         */
        private String skuFloorPrice;
        private String skuRetailPrice;
        private String skuMarketPrice;
        private String skuSellingPrice;
        private String skuSellingPricea;
        /**
         * These flag and ordering fields are doubles, so test them numerically, e.g. skuStatus ==
         * 1.0. Casting to int truncates, so (int) 1.9 gives 1.
         */
        private double skuIsDefault;
        private double skuSort;
        private double skuStatus;
        private double skuFlag;
        private double skuIsDiscuss;
        /**
         * Put-away and down-away dates are raw Strings, with no parsing or format check here.
         */
        private String skuPutawayDate;
        private String skuDownawayDate;
        /**
         * skuServeLabelsName is a single String, and any list it holds is not split here.
         */
        private String skuServeLabelsName;
        /**
         * The update fields are stored as given and never set automatically when another setter
         * runs.
         */
        private String updateTime;
        private String updaterId;
        private String updaterName;
        private String updaterOrgId;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuComId() {
            return skuComId;
        }

        public void setSkuComId(String skuComId) {
            this.skuComId = skuComId;
        }

        public String getSkuPropertyId() {
            return skuPropertyId;
        }

        public void setSkuPropertyId(String skuPropertyId) {
            this.skuPropertyId = skuPropertyId;
        }

        public String getSkuPropertyName() {
            return skuPropertyName;
        }

        public void setSkuPropertyName(String skuPropertyName) {
            this.skuPropertyName = skuPropertyName;
        }

        public String getSkuPropertyVid() {
            return skuPropertyVid;
        }

        public void setSkuPropertyVid(String skuPropertyVid) {
            this.skuPropertyVid = skuPropertyVid;
        }

        public String getSkuPropertyVname() {
            return skuPropertyVname;
        }

        public void setSkuPropertyVname(String skuPropertyVname) {
            this.skuPropertyVname = skuPropertyVname;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuFloorPrice() {
            return skuFloorPrice;
        }

        public void setSkuFloorPrice(String skuFloorPrice) {
            this.skuFloorPrice = skuFloorPrice;
        }

        public String getSkuRetailPrice() {
            return skuRetailPrice;
        }

        public void setSkuRetailPrice(String skuRetailPrice) {
            this.skuRetailPrice = skuRetailPrice;
        }

        public String getSkuMarketPrice() {
            return skuMarketPrice;
        }

        public void setSkuMarketPrice(String skuMarketPrice) {
            this.skuMarketPrice = skuMarketPrice;
        }

        public String getSkuSellingPrice() {
            return skuSellingPrice;
        }

        public void setSkuSellingPrice(String skuSellingPrice) {
            this.skuSellingPrice = skuSellingPrice;
        }

        public String getSkuSellingPricea() {
            return skuSellingPricea;
        }

        public void setSkuSellingPricea(String skuSellingPricea) {
            this.skuSellingPricea = skuSellingPricea;
        }

        public double getSkuIsDefault() {
            return skuIsDefault;
        }

        public void setSkuIsDefault(double skuIsDefault) {
            this.skuIsDefault = skuIsDefault;
        }

        public double getSkuSort() {
            return skuSort;
        }

        public void setSkuSort(double skuSort) {
            this.skuSort = skuSort;
        }

        public double getSkuStatus() {
            return skuStatus;
        }

        public void setSkuStatus(double skuStatus) {
            this.skuStatus = skuStatus;
        }

        public double getSkuFlag() {
            return skuFlag;
        }

        public void setSkuFlag(double skuFlag) {
            this.skuFlag = skuFlag;
        }

        public double getSkuIsDiscuss() {
            return skuIsDiscuss;
        }

        public void setSkuIsDiscuss(double skuIsDiscuss) {
            this.skuIsDiscuss = skuIsDiscuss;
        }

        public String getSkuPutawayDate() {
            return skuPutawayDate;
        }

        public void setSkuPutawayDate(String skuPutawayDate) {
            this.skuPutawayDate = skuPutawayDate;
        }

        public String getSkuDownawayDate() {
            return skuDownawayDate;
        }

        public void setSkuDownawayDate(String skuDownawayDate) {
            this.skuDownawayDate = skuDownawayDate;
        }

        public String getSkuServeLabelsName() {
            return skuServeLabelsName;
        }

        public void setSkuServeLabelsName(String skuServeLabelsName) {
            this.skuServeLabelsName = skuServeLabelsName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(String updaterId) {
            this.updaterId = updaterId;
        }

        public String getUpdaterName() {
            return updaterName;
        }

        public void setUpdaterName(String updaterName) {
            this.updaterName = updaterName;
        }

        public String getUpdaterOrgId() {
            return updaterOrgId;
        }

        public void setUpdaterOrgId(String updaterOrgId) {
            this.updaterOrgId = updaterOrgId;
        }
    }

    /**
     * Empty holder, so an instance carries nothing beyond the fact that it exists.
     */
    public static class ActivitysBean {
    }

    public static class CommodityPropertyBySkuListBean {

        private String propId;
        private String propName;
        private String propValId;
        private String propValName;
        /**
         * Nested value list for this property, null until set and stored by reference.
         */
        private List<CommodityPropertyValueListBean> commodityPropertyValueList;

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getPropValId() {
            return propValId;
        }

        public void setPropValId(String propValId) {
            this.propValId = propValId;
        }

        public String getPropValName() {
            return propValName;
        }

        public void setPropValName(String propValName) {
            this.propValName = propValName;
        }

        public List<CommodityPropertyValueListBean> getCommodityPropertyValueList() {
            return commodityPropertyValueList;
        }

        public void setCommodityPropertyValueList(List<CommodityPropertyValueListBean> commodityPropertyValueList) {
            this.commodityPropertyValueList = commodityPropertyValueList;
        }

        /**
         * One selectable value. valPropId is its own field, and nothing here ties it to the
         * enclosing row's propId, so consumers pair them themselves.
         */
        public static class CommodityPropertyValueListBean {

            private String valId;
            private String valPropId;
            private String valName;
            private String groupIds;
            /**
             * isShow and isSelected are Strings rather than booleans, so test them with equals on
             * the expected text. A null value needs a check before equals is called on it.
             */
            private String isShow;
            private String isSelected;

            public String getValId() {
                return valId;
            }

            public void setValId(String valId) {
                this.valId = valId;
            }

            public String getValPropId() {
                return valPropId;
            }

            public void setValPropId(String valPropId) {
                this.valPropId = valPropId;
            }

            public String getValName() {
                return valName;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            public String getGroupIds() {
                return groupIds;
            }

            public void setGroupIds(String groupIds) {
                this.groupIds = groupIds;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }
    }

    /**
     * Shares propId, propName, propValId and propValName with CommodityPropertyBySkuListBean but
     * is not a subclass of it, so converting between the two means copying each field.
     */
    public static class SelectCommodityPropertyBySkuBean {

        private String propId;
        private String propName;
        private String propValId;
        private String propValName;

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        /**
         * propValId holds a single value id here. Matching it against a
         * CommodityPropertyValueListBean valId is left to callers, since no code in this class
         * does it.
         */
        public String getPropValId() {
            return propValId;
        }

        public void setPropValId(String propValId) {
            this.propValId = propValId;
        }

        public String getPropValName() {
            return propValName;
        }

        public void setPropValName(String propValName) {
            this.propValName = propValName;
        }
    }
}
