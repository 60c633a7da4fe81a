/*
 * Holds one nested JSON payload about a commodity, its SKUs, its property choices, service notes
 * and labels, three category lists and an activity map, as plain objects that Gson fills by
 * reflection. Gson builds the root object, then fills each field from the JSON key of the same
 * name, recursing into the static nested classes for objects and into ArrayLists for arrays.
 * Nothing here validates, converts or links values, and no method calls another. Every getter
 * returns exactly what was parsed or last set, so absent keys surface as null or 0.0 and callers
 * must check for them.
 */
package net.altenex.fitax.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the object graph that Gson instantiates through the implicit no-argument constructor.
 * Each field is matched to a JSON key by its exact, case-sensitive name, except the one annotated
 * field further down. A key present in the JSON but without a field here is skipped silently. A
 * field whose key is absent keeps its Java default: null for the String and List fields. A JSON
 * value of the wrong shape, such as an array where an object is declared, makes Gson throw for the
 * whole parse instead of leaving one field empty.
 */
public class CategoryBean {
    /**
     * Kept as the raw String from the payload; nothing here maps it to fixed cases, so compare it
     * with equals and handle null when the key is absent.
     */
    private String showType;

    /**
     * Two-level structure: each element is one property group, and each group carries its own
     * nested list of values. An absent key leaves null, while a JSON [] gives an empty list, so
     * callers must handle both before iterating.
     */
    private List<CommodityPropertyBySkuListBean> commodityPropertyBySkuList;

    /**
     * Filled from a JSON array of objects; each element becomes one CommodityServerExplainListBean
     * in array order, and no sorting or de-duplication happens here.
     */
    private List<CommodityServerExplainListBean> commodityServerExplainList;

    /**
     * Array of label records, one bean per element in JSON order; the label sort value inside each
     * element is not applied to this list by any code here.
     */
    private List<CommodityServeLabelListBean> commodityServeLabelList;

    /**
     * Same element layout as a property group minus its value list, so it can carry one
     * property/value pair per element without the full set of choices.
     */
    private List<SelectCommodityPropertyBySkuBean> selectCommodityPropertyBySku;

    /**
     * Three category lists are declared with three distinct element types even though their fields
     * nearly match; a CateListTwoBean cannot be put into cateListOne without copying field by
     * field.
     */
    private List<CateListTwoBean> cateListTwo;

    /**
     * Parsed independently of cateListTwo and cateListTree; nothing here checks that the parent
     * ids in one list point to entries in another.
     */
    private List<CateListOneBean> cateListOne;

    /**
     * The wildcard element type gives Gson no class to bind to, so elements come back as its
     * generic values: maps for JSON objects, Double for numbers, String, Boolean or nested lists.
     * Callers must cast each element and check its type first.
     */
    private List<?> commodityPropertyByLableList;

    /**
     * Third category list, parsed on its own; see CateListTreeBean for how its elements differ
     * from the other two.
     */
    private List<CateListTreeBean> cateListTree;

    /**
     * A single JSON object, not an array; its one field is bound to a fixed literal key rather
     * than to its own name.
     */
    private ActivitysBean activitys;

    /**
     * A single object; if the payload sends an array or a string under this key, Gson fails the
     * whole parse rather than leaving this field null.
     */
    private CommodityBean commodity;

    /**
     * One SKU object rather than a list, so only one SKU's prices and details are carried at this
     * level of the payload.
     */
    private CommoditySkuBean commoditySku;

    /**
     * Top-level value, separate from the fields of the same name inside each category bean; the
     * two are filled from different nesting levels of the JSON and may differ.
     */
    private String onlineContact;

    public String getOnlineContact() {
        return onlineContact;
    }

    public void setOnlineContact(String onlineContact) {
        this.onlineContact = onlineContact;
    }

    /**
     * Returns the parsed object itself, so changes made through its setters are seen by every
     * holder of this CategoryBean.
     */
    public CommodityBean getCommodity() {
        return commodity;
    }

    /**
     * Replaces the whole object reference; passing null clears it, and nothing here keeps or
     * merges the previous value.
     */
    public void setCommodity(CommodityBean commodity) {
        this.commodity = commodity;
    }

    public CommoditySkuBean getCommoditySku() {
        return commoditySku;
    }

    public void setCommoditySku(CommoditySkuBean commoditySku) {
        this.commoditySku = commoditySku;
    }

    /**
     * Returns null when the activitys key is absent or explicitly null, so callers must check
     * before asking for the activity list.
     */
    public ActivitysBean getActivitys() {
        return activitys;
    }

    public void setActivitys(ActivitysBean activitys) {
        this.activitys = activitys;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Returns the stored list reference, not a copy; adding or removing elements through it
     * changes this bean's contents directly.
     */
    public List<CommodityPropertyBySkuListBean> getCommodityPropertyBySkuList() {
        return commodityPropertyBySkuList;
    }

    /**
     * Stores the caller's list as-is without copying, so later changes to that list by the caller
     * show through the getter.
     */
    public void setCommodityPropertyBySkuList(List<CommodityPropertyBySkuListBean> commodityPropertyBySkuList) {
        this.commodityPropertyBySkuList = commodityPropertyBySkuList;
    }

    public List<CommodityServerExplainListBean> getCommodityServerExplainList() {
        return commodityServerExplainList;
    }

    public void setCommodityServerExplainList(List<CommodityServerExplainListBean> commodityServerExplainList) {
        this.commodityServerExplainList = commodityServerExplainList;
    }

    public List<CommodityServeLabelListBean> getCommodityServeLabelList() {
        return commodityServeLabelList;
    }

    public void setCommodityServeLabelList(List<CommodityServeLabelListBean> commodityServeLabelList) {
        this.commodityServeLabelList = commodityServeLabelList;
    }

    public List<SelectCommodityPropertyBySkuBean> getSelectCommodityPropertyBySku() {
        return selectCommodityPropertyBySku;
    }

    public void setSelectCommodityPropertyBySku(List<SelectCommodityPropertyBySkuBean> selectCommodityPropertyBySku) {
        this.selectCommodityPropertyBySku = selectCommodityPropertyBySku;
    }

    public List<CateListTwoBean> getCateListTwo() {
        return cateListTwo;
    }

    public void setCateListTwo(List<CateListTwoBean> cateListTwo) {
        this.cateListTwo = cateListTwo;
    }

    public List<CateListOneBean> getCateListOne() {
        return cateListOne;
    }

    public void setCateListOne(List<CateListOneBean> cateListOne) {
        this.cateListOne = cateListOne;
    }

    /**
     * Elements are untyped; for example a JSON number 3 arrives as the Double 3.0, and a JSON
     * object arrives as a map keyed by its field names.
     */
    public List<?> getCommodityPropertyByLableList() {
        return commodityPropertyByLableList;
    }

    /**
     * Accepts a list of any element type; the compiler cannot check what the elements are, so a
     * list set here may hold anything.
     */
    public void setCommodityPropertyByLableList(List<?> commodityPropertyByLableList) {
        this.commodityPropertyByLableList = commodityPropertyByLableList;
    }

    public List<CateListTreeBean> getCateListTree() {
        return cateListTree;
    }

    public void setCateListTree(List<CateListTreeBean> cateListTree) {
        this.cateListTree = cateListTree;
    }

    /**
     * One property group: its own id and name, a chosen value id and name, and the full list of
     * values available for it. Gson fills it from each element of commodityPropertyBySkuList;
     * being a static nested class, it needs no CategoryBean instance to be created.
     */
    public static class CommodityPropertyBySkuListBean {
        /**
         * Plain String key; it is never compared here against the valPropId of the nested values,
         * so any matching between them is up to the caller.
         */
        private String propId;
        private String propName;
        /**
         * The value id and name held at group level are separate Strings from the entries in the
         * nested list; nothing here ensures that the id appears among those entries.
         */
        private String propValId;
        private String propValName;
        /**
         * Null when the group's JSON object has no value list, empty when it has []; iterate only
         * after checking both.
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

        /**
         * Returns the live nested list; sorting or filtering it in place reorders what every later
         * caller sees.
         */
        public List<CommodityPropertyValueListBean> getCommodityPropertyValueList() {
            return commodityPropertyValueList;
        }

        /**
         * Stores the reference without copying, the same ownership rule as the top-level list
         * setters.
         */
        public void setCommodityPropertyValueList(List<CommodityPropertyValueListBean> commodityPropertyValueList) {
            this.commodityPropertyValueList = commodityPropertyValueList;
        }

        /**
         * One selectable value inside a property group. Every field is a String, including the
         * ones that look like flags, so a caller tests them with equals against the expected text
         * rather than treating them as booleans.
         */
        public static class CommodityPropertyValueListBean {
            /**
             * One String holding the whole JSON value; no splitting or parsing of its content
             * happens here.
             */
            private String groupIds;
            /**
             * A String, not a boolean; comparing it with == against a literal compares references
             * and can fail even when the text matches, so use equals.
             */
            private String isSelected;
            /**
             * Same String-flag rule as isSelected; null when the key is missing, which callers
             * must treat explicitly rather than as either state.
             */
            private String isShow;
            /**
             * Value identifier kept as text, so leading zeros and digits beyond what a number type
             * could hold keep exactly their received form.
             */
            private String valId;
            private String valName;
            /**
             * Refers back to a property id by plain String; nothing in this class follows or
             * checks that reference.
             */
            private String valPropId;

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

            /**
             * Returns the raw String; any list or format inside it has to be parsed by the caller.
             */
            public String getGroupIds() {
                return groupIds;
            }

            public void setGroupIds(String groupIds) {
                this.groupIds = groupIds;
            }

            /**
             * May return null as well as any text the server sent; this class does not restrict it
             * to particular values.
             */
            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            /**
             * Returns the raw selection text; a caller building a selection state reads this per
             * value, since the group only stores its chosen value id separately.
             */
            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }
    }

    /**
     * Explanation entry: three String fields plus one numeric type code, filled from each element
     * of commodityServerExplainList.
     */
    public static class CommodityServerExplainListBean {
        private String expId;
        /**
         * Kept as text and not tied to any CommodityBean object; matching it to the commodity's
         * own id is a String comparison by the caller.
         */
        private String expComId;
        private String expExplain;
        /**
         * A double, so a JSON integer such as 2 becomes 2.0; comparing with an int via == still
         * works through numeric promotion, since 2.0 == 2 is true.
         */
        private double expType;

        public String getExpId() {
            return expId;
        }

        public void setExpId(String expId) {
            this.expId = expId;
        }

        public String getExpComId() {
            return expComId;
        }

        public void setExpComId(String expComId) {
            this.expComId = expComId;
        }

        public String getExpExplain() {
            return expExplain;
        }

        public void setExpExplain(String expExplain) {
            this.expExplain = expExplain;
        }

        /**
         * Returns 0.0 when the key is absent, which cannot be told apart from an explicit 0 sent
         * by the server.
         */
        public double getExpType() {
            return expType;
        }

        public void setExpType(double expType) {
            this.expType = expType;
        }
    }

    /**
     * Label record with identifiers, display text, numeric sort, flag, status and type codes, and
     * audit fields. One instance is made per element of commodityServeLabelList.
     */
    public static class CommodityServeLabelListBean {
        private String labId;
        /**
         * Code kept as text; comparisons must use equals and handle null.
         */
        private String labCodeNo;
        private String labName;
        private String labExplain;
        private String labCateId;
        /**
         * Sort key stored as a double; Double.compare(a.getLabSort(), b.getLabSort()) orders
         * labels, e.g. 1.0 before 2.0. The list itself is never sorted here.
         */
        private double labSort;
        /**
         * Numeric flag parsed into a double; an absent key reads as 0.0, the same as an explicit
         * 0.
         */
        private double labFlag;
        /**
         * Status code as a double; a JSON 1 arrives as 1.0, so getLabStatus() == 1 holds.
         */
        private double labStatus;
        /**
         * Generic type code, also a double with the 0.0 default when missing.
         */
        private double type;
        /**
         * Timestamps are kept as the received text; no date parsing or time zone handling happens
         * here, so a caller must parse them with a format matching the payload.
         */
        private String createTime;
        /**
         * Audit text is stored verbatim alongside createTime; the update fields below follow the
         * same String rule.
         */
        private String createrName;
        private String updateTime;
        private String updaterName;

        public String getLabId() {
            return labId;
        }

        public void setLabId(String labId) {
            this.labId = labId;
        }

        public String getLabCodeNo() {
            return labCodeNo;
        }

        public void setLabCodeNo(String labCodeNo) {
            this.labCodeNo = labCodeNo;
        }

        public String getLabName() {
            return labName;
        }

        public void setLabName(String labName) {
            this.labName = labName;
        }

        public String getLabExplain() {
            return labExplain;
        }

        public void setLabExplain(String labExplain) {
            this.labExplain = labExplain;
        }

        public String getLabCateId() {
            return labCateId;
        }

        public void setLabCateId(String labCateId) {
            this.labCateId = labCateId;
        }

        /**
         * Returns the raw sort value; values above 2^53 would not be exact in a double, while
         * small integer sort keys are exact.
         */
        public double getLabSort() {
            return labSort;
        }

        public void setLabSort(double labSort) {
            this.labSort = labSort;
        }

        /**
         * Returns 0.0 for a missing flag; callers that need to tell absence from zero cannot do so
         * from this value alone.
         */
        public double getLabFlag() {
            return labFlag;
        }

        public void setLabFlag(double labFlag) {
            this.labFlag = labFlag;
        }

        public double getLabStatus() {
            return labStatus;
        }

        public void setLabStatus(double labStatus) {
            this.labStatus = labStatus;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdaterName() {
            return updaterName;
        }

        public void setUpdaterName(String updaterName) {
            this.updaterName = updaterName;
        }
    }

    /**
     * Flat property/value pair with the same four String fields as a property group but no nested
     * value list, filled from each element of selectCommodityPropertyBySku.
     */
    public static class SelectCommodityPropertyBySkuBean {
        /**
         * Property identifier as text; nothing links it to the matching group in
         * commodityPropertyBySkuList.
         */
        private String propId;
        private String propName;
        /**
         * Chosen value id as text; to find the full value record a caller must search the group's
         * value list for an equal valId.
         */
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

    /**
     * Category record used for elements of cateListTwo. It holds ids, parent id, names, image and
     * link strings, numeric display and status codes, SEO-style text fields and timestamps. All
     * numeric codes are doubles, so integer codes arrive as whole-number doubles such as 1.0.
     */
    public static class CateListTwoBean {
        /**
         * Category id as a String, so ids with leading zeros or more digits than a double holds
         * exactly keep their full text.
         */
        private String cateId;
        private String cateCodeId;
        /**
         * Parent id as text; building a tree means matching it against cateId with equals, which
         * no code here does.
         */
        private String catePid;
        private String cateName;
        private String cateEnglish;
        /**
         * Three separate image strings are kept as received; none is chosen or derived from
         * another here.
         */
        private String cateImg;
        private String cateMoveImg;
        private String catePhoneImg;
        /**
         * Scale parsed into a double; a JSON 1.5 stays 1.5, and a missing key reads as 0.0.
         */
        private double cateScale;
        /**
         * Two link strings for different targets are stored separately; neither falls back to the
         * other when null.
         */
        private String cateLink;
        private String cateLinkPc;
        /**
         * Area and open-model codes are doubles; compare them with == against whole numbers, e.g.
         * 2.0 == 2.
         */
        private double cateAreaType;
        private double cateOpenModel;
        /**
         * The four text fields below are stored verbatim; no trimming or escaping is applied here.
         */
        private String cateIntro;
        private String cateTitle;
        private String cateKeywords;
        private String cateDescription;
        /**
         * Sort value as a double; ordering a list needs an explicit sort with Double.compare, e.g.
         * 3.0 sorts after 1.0.
         */
        private double cateSort;
        /**
         * A String, unlike the neighbouring numeric flags, so a JSON number here reaches the
         * caller as text and needs equals to compare.
         */
        private String cateIsHighlight;
        /**
         * The recommend, roof, status and flag codes are all doubles defaulting to 0.0 when the
         * key is absent.
         */
        private double cateIsRecommend;
        private double cateIsRoof;
        private double cateStatus;
        private double cateFlag;
        /**
         * Level kept as a String here while cateLeve below is a double; the two are separate
         * fields and nothing keeps them in step.
         */
        private String cateTierLeve;
        /**
         * Numeric level, e.g. a JSON 2 becomes 2.0.
         */
        private double cateLeve;
        /**
         * Raw timestamp text, unparsed; the same holds for updateTime.
         */
        private String createTime;
        private String updateTime;
        /**
         * Type code as a double, independent of any other type field in this file.
         */
        private double type;
        /**
         * Per-category value, filled only from this element's JSON object and not inherited from
         * the top-level onlineContact.
         */
        private String onlineContact;
        /**
         * Display flags for two targets kept as doubles; each defaults to 0.0 when missing, so
         * absent and zero look the same.
         */
        private double wapShow;
        private double pcShow;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateCodeId() {
            return cateCodeId;
        }

        public void setCateCodeId(String cateCodeId) {
            this.cateCodeId = cateCodeId;
        }

        public String getCatePid() {
            return catePid;
        }

        public void setCatePid(String catePid) {
            this.catePid = catePid;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getCateEnglish() {
            return cateEnglish;
        }

        public void setCateEnglish(String cateEnglish) {
            this.cateEnglish = cateEnglish;
        }

        public String getCateImg() {
            return cateImg;
        }

        public void setCateImg(String cateImg) {
            this.cateImg = cateImg;
        }

        public String getCateMoveImg() {
            return cateMoveImg;
        }

        public void setCateMoveImg(String cateMoveImg) {
            this.cateMoveImg = cateMoveImg;
        }

        public String getCatePhoneImg() {
            return catePhoneImg;
        }

        public void setCatePhoneImg(String catePhoneImg) {
            this.catePhoneImg = catePhoneImg;
        }

        /**
         * Returns the stored double as parsed; no rounding or clamping is applied.
         */
        public double getCateScale() {
            return cateScale;
        }

        public void setCateScale(double cateScale) {
            this.cateScale = cateScale;
        }

        public String getCateLink() {
            return cateLink;
        }

        public void setCateLink(String cateLink) {
            this.cateLink = cateLink;
        }

        public String getCateLinkPc() {
            return cateLinkPc;
        }

        public void setCateLinkPc(String cateLinkPc) {
            this.cateLinkPc = cateLinkPc;
        }

        public double getCateAreaType() {
            return cateAreaType;
        }

        public void setCateAreaType(double cateAreaType) {
            this.cateAreaType = cateAreaType;
        }

        public double getCateOpenModel() {
            return cateOpenModel;
        }

        public void setCateOpenModel(double cateOpenModel) {
            this.cateOpenModel = cateOpenModel;
        }

        public String getCateIntro() {
            return cateIntro;
        }

        public void setCateIntro(String cateIntro) {
            this.cateIntro = cateIntro;
        }

        public String getCateTitle() {
            return cateTitle;
        }

        public void setCateTitle(String cateTitle) {
            this.cateTitle = cateTitle;
        }

        public String getCateKeywords() {
            return cateKeywords;
        }

        public void setCateKeywords(String cateKeywords) {
            this.cateKeywords = cateKeywords;
        }

        public String getCateDescription() {
            return cateDescription;
        }

        public void setCateDescription(String cateDescription) {
            this.cateDescription = cateDescription;
        }

        /**
         * Returns the raw sort key; equal keys give no defined order, so a stable sort keeps their
         * JSON order.
         */
        public double getCateSort() {
            return cateSort;
        }

        public void setCateSort(double cateSort) {
            this.cateSort = cateSort;
        }

        /**
         * Returns text; a caller checking it must use equals and guard against null.
         */
        public String getCateIsHighlight() {
            return cateIsHighlight;
        }

        public void setCateIsHighlight(String cateIsHighlight) {
            this.cateIsHighlight = cateIsHighlight;
        }

        public double getCateIsRecommend() {
            return cateIsRecommend;
        }

        public void setCateIsRecommend(double cateIsRecommend) {
            this.cateIsRecommend = cateIsRecommend;
        }

        public double getCateIsRoof() {
            return cateIsRoof;
        }

        public void setCateIsRoof(double cateIsRoof) {
            this.cateIsRoof = cateIsRoof;
        }

        public double getCateStatus() {
            return cateStatus;
        }

        public void setCateStatus(double cateStatus) {
            this.cateStatus = cateStatus;
        }

        public double getCateFlag() {
            return cateFlag;
        }

        public void setCateFlag(double cateFlag) {
            this.cateFlag = cateFlag;
        }

        /**
         * Returns the String level, unrelated at runtime to getCateLeve's number.
         */
        public String getCateTierLeve() {
            return cateTierLeve;
        }

        public void setCateTierLeve(String cateTierLeve) {
            this.cateTierLeve = cateTierLeve;
        }

        /**
         * Returns the numeric level; a missing key yields 0.0.
         */
        public double getCateLeve() {
            return cateLeve;
        }

        public void setCateLeve(double cateLeve) {
            this.cateLeve = cateLeve;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        /**
         * Returns this category's own value, which may be null even when the root bean's
         * onlineContact is set.
         */
        public String getOnlineContact() {
            return onlineContact;
        }

        public void setOnlineContact(String onlineContact) {
            this.onlineContact = onlineContact;
        }

        /**
         * Returns 0.0 for a missing key; the caller decides whether that means hidden.
         */
        public double getWapShow() {
            return wapShow;
        }

        public void setWapShow(double wapShow) {
            this.wapShow = wapShow;
        }

        /**
         * Same default rule as getWapShow, for the other display flag.
         */
        public double getPcShow() {
            return pcShow;
        }

        public void setPcShow(double pcShow) {
            this.pcShow = pcShow;
        }
    }

    /**
     * Element type for cateListOne with the same field names and types as CateListTwoBean,
     * declared with cateScale last. Field order does not affect Gson's key matching, so identical
     * JSON fills both classes the same way, yet the two remain unrelated types.
     */
    public static class CateListOneBean {
        /**
         * Category id as text; equality with ids in other lists is a String comparison done by the
         * caller.
         */
        private String cateId;
        private String cateCodeId;
        /**
         * Parent id as text; a tree built across the lists must match it with equals against
         * cateId.
         */
        private String catePid;
        private String cateName;
        private String cateEnglish;
        private String cateImg;
        private String cateMoveImg;
        private String catePhoneImg;
        private String cateLink;
        private String cateLinkPc;
        private double cateAreaType;
        private double cateOpenModel;
        private String cateIntro;
        private String cateTitle;
        private String cateKeywords;
        private String cateDescription;
        /**
         * Sort key as a double; a list of these is left in JSON order unless sorted explicitly.
         */
        private double cateSort;
        /**
         * String flag in a class where the other flags are doubles; compare it with equals.
         */
        private String cateIsHighlight;
        private double cateIsRecommend;
        private double cateIsRoof;
        /**
         * Status as a double, e.g. a JSON 0 becomes 0.0, which is also the value when the key is
         * missing.
         */
        private double cateStatus;
        private double cateFlag;
        private String cateTierLeve;
        private double cateLeve;
        private String createTime;
        private String updateTime;
        private double type;
        /**
         * This element's own value, separate from the root onlineContact.
         */
        private String onlineContact;
        private double wapShow;
        private double pcShow;
        /**
         * Declared last here but matched by name exactly like the others; a JSON 0.8 is read as
         * 0.8.
         */
        private double cateScale;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateCodeId() {
            return cateCodeId;
        }

        public void setCateCodeId(String cateCodeId) {
            this.cateCodeId = cateCodeId;
        }

        public String getCatePid() {
            return catePid;
        }

        public void setCatePid(String catePid) {
            this.catePid = catePid;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getCateEnglish() {
            return cateEnglish;
        }

        public void setCateEnglish(String cateEnglish) {
            this.cateEnglish = cateEnglish;
        }

        public String getCateImg() {
            return cateImg;
        }

        public void setCateImg(String cateImg) {
            this.cateImg = cateImg;
        }

        public String getCateMoveImg() {
            return cateMoveImg;
        }

        public void setCateMoveImg(String cateMoveImg) {
            this.cateMoveImg = cateMoveImg;
        }

        public String getCatePhoneImg() {
            return catePhoneImg;
        }

        public void setCatePhoneImg(String catePhoneImg) {
            this.catePhoneImg = catePhoneImg;
        }

        public String getCateLink() {
            return cateLink;
        }

        public void setCateLink(String cateLink) {
            this.cateLink = cateLink;
        }

        public String getCateLinkPc() {
            return cateLinkPc;
        }

        public void setCateLinkPc(String cateLinkPc) {
            this.cateLinkPc = cateLinkPc;
        }

        public double getCateAreaType() {
            return cateAreaType;
        }

        public void setCateAreaType(double cateAreaType) {
            this.cateAreaType = cateAreaType;
        }

        public double getCateOpenModel() {
            return cateOpenModel;
        }

        public void setCateOpenModel(double cateOpenModel) {
            this.cateOpenModel = cateOpenModel;
        }

        public String getCateIntro() {
            return cateIntro;
        }

        public void setCateIntro(String cateIntro) {
            this.cateIntro = cateIntro;
        }

        public String getCateTitle() {
            return cateTitle;
        }

        public void setCateTitle(String cateTitle) {
            this.cateTitle = cateTitle;
        }

        public String getCateKeywords() {
            return cateKeywords;
        }

        public void setCateKeywords(String cateKeywords) {
            this.cateKeywords = cateKeywords;
        }

        public String getCateDescription() {
            return cateDescription;
        }

        public void setCateDescription(String cateDescription) {
            this.cateDescription = cateDescription;
        }

        public double getCateSort() {
            return cateSort;
        }

        public void setCateSort(double cateSort) {
            this.cateSort = cateSort;
        }

        public String getCateIsHighlight() {
            return cateIsHighlight;
        }

        public void setCateIsHighlight(String cateIsHighlight) {
            this.cateIsHighlight = cateIsHighlight;
        }

        public double getCateIsRecommend() {
            return cateIsRecommend;
        }

        public void setCateIsRecommend(double cateIsRecommend) {
            this.cateIsRecommend = cateIsRecommend;
        }

        public double getCateIsRoof() {
            return cateIsRoof;
        }

        public void setCateIsRoof(double cateIsRoof) {
            this.cateIsRoof = cateIsRoof;
        }

        public double getCateStatus() {
            return cateStatus;
        }

        public void setCateStatus(double cateStatus) {
            this.cateStatus = cateStatus;
        }

        public double getCateFlag() {
            return cateFlag;
        }

        public void setCateFlag(double cateFlag) {
            this.cateFlag = cateFlag;
        }

        public String getCateTierLeve() {
            return cateTierLeve;
        }

        public void setCateTierLeve(String cateTierLeve) {
            this.cateTierLeve = cateTierLeve;
        }

        /**
         * Numeric level, 0.0 when missing; independent of getCateTierLeve.
         */
        public double getCateLeve() {
            return cateLeve;
        }

        public void setCateLeve(double cateLeve) {
            this.cateLeve = cateLeve;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public String getOnlineContact() {
            return onlineContact;
        }

        public void setOnlineContact(String onlineContact) {
            this.onlineContact = onlineContact;
        }

        public double getWapShow() {
            return wapShow;
        }

        public void setWapShow(double wapShow) {
            this.wapShow = wapShow;
        }

        public double getPcShow() {
            return pcShow;
        }

        public void setPcShow(double pcShow) {
            this.pcShow = pcShow;
        }

        /**
         * Returns the stored scale as parsed, with no default other than 0.0 for an absent key.
         */
        public double getCateScale() {
            return cateScale;
        }

        public void setCateScale(double cateScale) {
            this.cateScale = cateScale;
        }
    }

    /**
     * Element type for cateListTree, again with the same fields as the other two category classes.
     * Despite the list name, it holds no child list, so any tree must be assembled by the caller
     * by matching catePid to cateId.
     */
    public static class CateListTreeBean {
        private String cateId;
        private String cateCodeId;
        /**
         * The only link between entries is this parent id String; no child collection exists on
         * this class.
         */
        private String catePid;
        private String cateName;
        private String cateEnglish;
        private String cateImg;
        private String cateMoveImg;
        private String catePhoneImg;
        /**
         * Scale as a double, defaulting to 0.0.
         */
        private double cateScale;
        private String cateLink;
        private String cateLinkPc;
        private double cateAreaType;
        private double cateOpenModel;
        private String cateIntro;
        private String cateTitle;
        private String cateKeywords;
        private String cateDescription;
        /**
         * Sort value as a double; order children by it explicitly, since the parsed list keeps
         * JSON order.
         */
        private double cateSort;
        private String cateIsHighlight;
        private double cateIsRecommend;
        private double cateIsRoof;
        private double cateStatus;
        private double cateFlag;
        private String cateTierLeve;
        /**
         * Numeric level, e.g. a JSON 3 becomes 3.0; nothing checks it against the depth implied by
         * catePid.
         */
        private double cateLeve;
        private String createTime;
        private String updateTime;
        private double type;
        /**
         * Per-entry value filled only from this element.
         */
        private String onlineContact;
        private double wapShow;
        private double pcShow;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateCodeId() {
            return cateCodeId;
        }

        public void setCateCodeId(String cateCodeId) {
            this.cateCodeId = cateCodeId;
        }

        /**
         * Returns the parent id text; null when the key is absent, which a tree-building caller
         * must decide how to treat.
         */
        public String getCatePid() {
            return catePid;
        }

        public void setCatePid(String catePid) {
            this.catePid = catePid;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getCateEnglish() {
            return cateEnglish;
        }

        public void setCateEnglish(String cateEnglish) {
            this.cateEnglish = cateEnglish;
        }

        public String getCateImg() {
            return cateImg;
        }

        public void setCateImg(String cateImg) {
            this.cateImg = cateImg;
        }

        public String getCateMoveImg() {
            return cateMoveImg;
        }

        public void setCateMoveImg(String cateMoveImg) {
            this.cateMoveImg = cateMoveImg;
        }

        public String getCatePhoneImg() {
            return catePhoneImg;
        }

        public void setCatePhoneImg(String catePhoneImg) {
            this.catePhoneImg = catePhoneImg;
        }

        /**
         * Returns the parsed scale unchanged.
         */
        public double getCateScale() {
            return cateScale;
        }

        public void setCateScale(double cateScale) {
            this.cateScale = cateScale;
        }

        public String getCateLink() {
            return cateLink;
        }

        public void setCateLink(String cateLink) {
            this.cateLink = cateLink;
        }

        public String getCateLinkPc() {
            return cateLinkPc;
        }

        public void setCateLinkPc(String cateLinkPc) {
            this.cateLinkPc = cateLinkPc;
        }

        public double getCateAreaType() {
            return cateAreaType;
        }

        public void setCateAreaType(double cateAreaType) {
            this.cateAreaType = cateAreaType;
        }

        public double getCateOpenModel() {
            return cateOpenModel;
        }

        public void setCateOpenModel(double cateOpenModel) {
            this.cateOpenModel = cateOpenModel;
        }

        public String getCateIntro() {
            return cateIntro;
        }

        public void setCateIntro(String cateIntro) {
            this.cateIntro = cateIntro;
        }

        public String getCateTitle() {
            return cateTitle;
        }

        public void setCateTitle(String cateTitle) {
            this.cateTitle = cateTitle;
        }

        public String getCateKeywords() {
            return cateKeywords;
        }

        public void setCateKeywords(String cateKeywords) {
            this.cateKeywords = cateKeywords;
        }

        public String getCateDescription() {
            return cateDescription;
        }

        public void setCateDescription(String cateDescription) {
            this.cateDescription = cateDescription;
        }

        public double getCateSort() {
            return cateSort;
        }

        public void setCateSort(double cateSort) {
            this.cateSort = cateSort;
        }

        public String getCateIsHighlight() {
            return cateIsHighlight;
        }

        public void setCateIsHighlight(String cateIsHighlight) {
            this.cateIsHighlight = cateIsHighlight;
        }

        public double getCateIsRecommend() {
            return cateIsRecommend;
        }

        public void setCateIsRecommend(double cateIsRecommend) {
            this.cateIsRecommend = cateIsRecommend;
        }

        public double getCateIsRoof() {
            return cateIsRoof;
        }

        public void setCateIsRoof(double cateIsRoof) {
            this.cateIsRoof = cateIsRoof;
        }

        public double getCateStatus() {
            return cateStatus;
        }

        public void setCateStatus(double cateStatus) {
            this.cateStatus = cateStatus;
        }

        public double getCateFlag() {
            return cateFlag;
        }

        public void setCateFlag(double cateFlag) {
            this.cateFlag = cateFlag;
        }

        public String getCateTierLeve() {
            return cateTierLeve;
        }

        public void setCateTierLeve(String cateTierLeve) {
            this.cateTierLeve = cateTierLeve;
        }

        /**
         * Returns the numeric level; 0.0 both for an absent key and for an explicit 0.
         */
        public double getCateLeve() {
            return cateLeve;
        }

        public void setCateLeve(double cateLeve) {
            this.cateLeve = cateLeve;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public String getOnlineContact() {
            return onlineContact;
        }

        public void setOnlineContact(String onlineContact) {
            this.onlineContact = onlineContact;
        }

        public double getWapShow() {
            return wapShow;
        }

        public void setWapShow(double wapShow) {
            this.wapShow = wapShow;
        }

        public double getPcShow() {
            return pcShow;
        }

        public void setPcShow(double pcShow) {
            this.pcShow = pcShow;
        }
    }


    /**
     * One SKU: identifiers, the property/value it represents, several prices, numeric flags, shelf
     * dates, detail texts, service labels and update audit fields, all filled from the single
     * commoditySku object.
     */
    public static class CommoditySkuBean {

        /**
         * SKU id as text, keeping every digit regardless of length.
         */
        private String skuId;
        /**
         * Commodity id as text; nothing here checks that it equals the CommodityBean's own id.
         */
        private String skuComId;
        /**
         * Property id and name plus value id and name are four separate Strings, not a reference
         * to a property group bean.
         */
        private String skuPropertyId;
        private String skuPropertyName;
        private String skuPropertyVid;
        private String skuPropertyVname;
        /**
         * Code kept as text; compare with equals.
         */
        private String skuCode;
        /**
         * Prices are Strings, so no arithmetic happens here; a caller must parse them, and null or
         * non-numeric text fails to parse. new BigDecimal("12.50") keeps the two decimal places,
         * whereas Double.parseDouble gives 12.5.
         */
        private String skuFloorPrice;
        private String skuRetailPrice;
        private String skuMarketPrice;
        /**
         * Two selling price strings are kept side by side; nothing here chooses between them or
         * derives one from the other.
         */
        private String skuSellingPrice;
        private String skuSellingPricea;
        /**
         * Default marker as a double; a JSON 1 becomes 1.0, so getSkuIsDefault() == 1 holds, and a
         * missing key gives 0.0.
         */
        private double skuIsDefault;
        /**
         * Sort, status, flag and discuss codes are all doubles with a 0.0 default.
         */
        private double skuSort;
        private double skuStatus;
        private double skuFlag;
        private double skuIsDiscuss;
        /**
         * Both shelf dates are raw text; comparing them as dates requires parsing with a format
         * that matches the payload.
         */
        private String skuPutawayDate;
        private String skuDownawayDate;
        /**
         * Two detail texts are stored verbatim, one per target; neither falls back to the other
         * when null.
         */
        private String skuDetailPc;
        private String skuDetailApp;
        /**
         * Label ids and label names are separate Strings; any pairing of their contents is left to
         * the caller.
         */
        private String skuServeLabels;
        private String skuServeLabelsName;
        /**
         * Audit text fields, stored as received and never updated by this class.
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

        /**
         * Returns the price text unchanged; parse it before any comparison, since "9.00" and "9"
         * are unequal Strings yet equal amounts.
         */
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

        /**
         * Returns the second selling price text, independent of getSkuSellingPrice.
         */
        public String getSkuSellingPricea() {
            return skuSellingPricea;
        }

        public void setSkuSellingPricea(String skuSellingPricea) {
            this.skuSellingPricea = skuSellingPricea;
        }

        /**
         * Returns the raw double; an absent key reads as 0.0.
         */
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

        /**
         * Returns unparsed date text, or null when absent.
         */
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

        public String getSkuDetailPc() {
            return skuDetailPc;
        }

        public void setSkuDetailPc(String skuDetailPc) {
            this.skuDetailPc = skuDetailPc;
        }

        public String getSkuDetailApp() {
            return skuDetailApp;
        }

        public void setSkuDetailApp(String skuDetailApp) {
            this.skuDetailApp = skuDetailApp;
        }

        /**
         * Returns the raw label string; it is not split or matched against the
         * commodityServeLabelList here.
         */
        public String getSkuServeLabels() {
            return skuServeLabels;
        }

        public void setSkuServeLabels(String skuServeLabels) {
            this.skuServeLabels = skuServeLabels;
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
     * Commodity record: identity, text, category ids and names for three levels, default SKU
     * summary, counters, client and label strings, product links, numeric codes and a details
     * link. Gson fills it from the single commodity object.
     */
    public static class CommodityBean {

        /**
         * Commodity id as text; matched by the caller against skuComId or expComId with equals if
         * needed.
         */
        private String comId;
        private String comCode;
        private String comName;
        private String comSlogan;
        private String comAreasCode;
        private String comPlateId;
        private String comTitle;
        private String comKeywords;
        private String comDescription;
        /**
         * Sort value as a double, 0.0 when missing.
         */
        private double comSort;
        /**
         * Highlight id and highlight text are both Strings, unrelated to the String
         * cateIsHighlight in the category beans.
         */
        private String comIsHighlightId;
        private String comIsHighlight;
        /**
         * Recommend, stick, created-type, status and flag codes are all doubles, e.g. a JSON 1
         * becomes 1.0.
         */
        private double comIsRecommend;
        private double comIsStick;
        private double comCreatedType;
        private double comStatus;
        private double comFlag;
        /**
         * Remark text, with its numeric remark type held separately below.
         */
        private String comRemark;
        private double comRemarkType;
        /**
         * One String kept as received; no structure is parsed out of it here.
         */
        private String comExtendProperty;
        /**
         * A category id and name, then three numbered id/name pairs; they are stored separately
         * and nothing checks them against the category lists on the root bean.
         */
        private String comCateId;
        private String comCateName;
        private String comCateIdOne;
        private String comCateNameOne;
        private String comCateIdTwo;
        private String comCateNameTwo;
        private String comCateIdThree;
        private String comCateNameThree;
        private String comExtendId;
        private String comLabelId;
        private String comLabelName;
        /**
         * Default SKU summary copied from the payload as Strings; it is not synchronised with the
         * commoditySku object on the root.
         */
        private String comDefaultSkuId;
        private String comDefaultSkuCode;
        /**
         * Price strings again; parse before arithmetic, e.g. new BigDecimal("99.90").compareTo(new
         * BigDecimal("99.9")) is 0 although the Strings differ.
         */
        private String comDefaultSkuPrice;
        private String comDefaultSkuPricea;
        private String comSkuMarketPrice;
        /**
         * Image reference as text, unchanged.
         */
        private String comDefaultSkuImg;
        /**
         * Discuss marker as a double with a 0.0 default, distinct from the SKU's own skuIsDiscuss.
         */
        private double comSkuIsDiscuss;
        /**
         * Two detail texts kept verbatim, one per target.
         */
        private String comDetailPc;
        private String comDetailApp;
        /**
         * Sales and view counters are Strings, so adding them needs parsing; e.g.
         * Integer.parseInt("12") + Integer.parseInt("3") gives 15, whereas "12" + "3" gives "123".
         */
        private String comSalesVolume;
        private String comSalesVolumebrush;
        private String comSalesVolumeSum;
        private String comPageView;
        private String comPageViewfalse;
        /**
         * Sum fields are stored as sent; nothing here recomputes them from the counters beside
         * them.
         */
        private String comPageViewSum;
        /**
         * Shelf date as raw text.
         */
        private String comPutawayDate;
        /**
         * Source type as a double; 0.0 when absent.
         */
        private double comSourceType;
        /**
         * Client text kept as one String; no splitting happens here.
         */
        private String comShowClient;
        /**
         * Label ids and names as two separate Strings.
         */
        private String comServeLabels;
        private String comServeLabelsName;
        /**
         * Product id, code, name, category ids and names, and type are all text; none is resolved
         * to another object here.
         */
        private String comProId;
        private String comProCode;
        private String comProName;
        private String comProCateIds;
        private String comProCateNames;
        private String comProType;
        /**
         * Cart flag and quantity limit are doubles; a JSON 5 limit becomes 5.0, so convert with
         * (int) before using it as a count.
         */
        private double comIsShopCart;
        private double comNumRestrict;
        private String createTime;
        private String updateTime;
        /**
         * Type code as a double.
         */
        private double comType;
        private String comPcImg;
        private String averageDelivery;
        /**
         * Numeric flag as a double, 0.0 when absent.
         */
        private double companyNationalIsUnity;
        /**
         * Link text stored unchanged; nothing here checks or builds it.
         */
        private String wapDetailsUrl;

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getComCode() {
            return comCode;
        }

        public void setComCode(String comCode) {
            this.comCode = comCode;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComSlogan() {
            return comSlogan;
        }

        public void setComSlogan(String comSlogan) {
            this.comSlogan = comSlogan;
        }

        public String getComAreasCode() {
            return comAreasCode;
        }

        public void setComAreasCode(String comAreasCode) {
            this.comAreasCode = comAreasCode;
        }

        public String getComPlateId() {
            return comPlateId;
        }

        public void setComPlateId(String comPlateId) {
            this.comPlateId = comPlateId;
        }

        public String getComTitle() {
            return comTitle;
        }

        public void setComTitle(String comTitle) {
            this.comTitle = comTitle;
        }

        public String getComKeywords() {
            return comKeywords;
        }

        public void setComKeywords(String comKeywords) {
            this.comKeywords = comKeywords;
        }

        public String getComDescription() {
            return comDescription;
        }

        public void setComDescription(String comDescription) {
            this.comDescription = comDescription;
        }

        public double getComSort() {
            return comSort;
        }

        public void setComSort(double comSort) {
            this.comSort = comSort;
        }

        public String getComIsHighlightId() {
            return comIsHighlightId;
        }

        public void setComIsHighlightId(String comIsHighlightId) {
            this.comIsHighlightId = comIsHighlightId;
        }

        public String getComIsHighlight() {
            return comIsHighlight;
        }

        public void setComIsHighlight(String comIsHighlight) {
            this.comIsHighlight = comIsHighlight;
        }

        public double getComIsRecommend() {
            return comIsRecommend;
        }

        public void setComIsRecommend(double comIsRecommend) {
            this.comIsRecommend = comIsRecommend;
        }

        public double getComIsStick() {
            return comIsStick;
        }

        public void setComIsStick(double comIsStick) {
            this.comIsStick = comIsStick;
        }

        public double getComCreatedType() {
            return comCreatedType;
        }

        public void setComCreatedType(double comCreatedType) {
            this.comCreatedType = comCreatedType;
        }

        public double getComStatus() {
            return comStatus;
        }

        public void setComStatus(double comStatus) {
            this.comStatus = comStatus;
        }

        public double getComFlag() {
            return comFlag;
        }

        public void setComFlag(double comFlag) {
            this.comFlag = comFlag;
        }

        public String getComRemark() {
            return comRemark;
        }

        public void setComRemark(String comRemark) {
            this.comRemark = comRemark;
        }

        public double getComRemarkType() {
            return comRemarkType;
        }

        public void setComRemarkType(double comRemarkType) {
            this.comRemarkType = comRemarkType;
        }

        public String getComExtendProperty() {
            return comExtendProperty;
        }

        public void setComExtendProperty(String comExtendProperty) {
            this.comExtendProperty = comExtendProperty;
        }

        public String getComCateId() {
            return comCateId;
        }

        public void setComCateId(String comCateId) {
            this.comCateId = comCateId;
        }

        public String getComCateName() {
            return comCateName;
        }

        public void setComCateName(String comCateName) {
            this.comCateName = comCateName;
        }

        public String getComCateIdOne() {
            return comCateIdOne;
        }

        public void setComCateIdOne(String comCateIdOne) {
            this.comCateIdOne = comCateIdOne;
        }

        public String getComCateNameOne() {
            return comCateNameOne;
        }

        public void setComCateNameOne(String comCateNameOne) {
            this.comCateNameOne = comCateNameOne;
        }

        public String getComCateIdTwo() {
            return comCateIdTwo;
        }

        public void setComCateIdTwo(String comCateIdTwo) {
            this.comCateIdTwo = comCateIdTwo;
        }

        public String getComCateNameTwo() {
            return comCateNameTwo;
        }

        public void setComCateNameTwo(String comCateNameTwo) {
            this.comCateNameTwo = comCateNameTwo;
        }

        public String getComCateIdThree() {
            return comCateIdThree;
        }

        public void setComCateIdThree(String comCateIdThree) {
            this.comCateIdThree = comCateIdThree;
        }

        public String getComCateNameThree() {
            return comCateNameThree;
        }

        public void setComCateNameThree(String comCateNameThree) {
            this.comCateNameThree = comCateNameThree;
        }

        public String getComExtendId() {
            return comExtendId;
        }

        public void setComExtendId(String comExtendId) {
            this.comExtendId = comExtendId;
        }

        public String getComLabelId() {
            return comLabelId;
        }

        public void setComLabelId(String comLabelId) {
            this.comLabelId = comLabelId;
        }

        public String getComLabelName() {
            return comLabelName;
        }

        public void setComLabelName(String comLabelName) {
            this.comLabelName = comLabelName;
        }

        public String getComDefaultSkuId() {
            return comDefaultSkuId;
        }

        public void setComDefaultSkuId(String comDefaultSkuId) {
            this.comDefaultSkuId = comDefaultSkuId;
        }

        public String getComDefaultSkuCode() {
            return comDefaultSkuCode;
        }

        public void setComDefaultSkuCode(String comDefaultSkuCode) {
            this.comDefaultSkuCode = comDefaultSkuCode;
        }

        /**
         * Returns price text; null when absent, so guard before parsing.
         */
        public String getComDefaultSkuPrice() {
            return comDefaultSkuPrice;
        }

        public void setComDefaultSkuPrice(String comDefaultSkuPrice) {
            this.comDefaultSkuPrice = comDefaultSkuPrice;
        }

        public String getComDefaultSkuPricea() {
            return comDefaultSkuPricea;
        }

        public void setComDefaultSkuPricea(String comDefaultSkuPricea) {
            this.comDefaultSkuPricea = comDefaultSkuPricea;
        }

        public String getComSkuMarketPrice() {
            return comSkuMarketPrice;
        }

        public void setComSkuMarketPrice(String comSkuMarketPrice) {
            this.comSkuMarketPrice = comSkuMarketPrice;
        }

        public String getComDefaultSkuImg() {
            return comDefaultSkuImg;
        }

        public void setComDefaultSkuImg(String comDefaultSkuImg) {
            this.comDefaultSkuImg = comDefaultSkuImg;
        }

        public double getComSkuIsDiscuss() {
            return comSkuIsDiscuss;
        }

        public void setComSkuIsDiscuss(double comSkuIsDiscuss) {
            this.comSkuIsDiscuss = comSkuIsDiscuss;
        }

        public String getComDetailPc() {
            return comDetailPc;
        }

        public void setComDetailPc(String comDetailPc) {
            this.comDetailPc = comDetailPc;
        }

        public String getComDetailApp() {
            return comDetailApp;
        }

        public void setComDetailApp(String comDetailApp) {
            this.comDetailApp = comDetailApp;
        }

        public String getComSalesVolume() {
            return comSalesVolume;
        }

        public void setComSalesVolume(String comSalesVolume) {
            this.comSalesVolume = comSalesVolume;
        }

        /**
         * Returns the raw counter text, separate from getComSalesVolume and the sum.
         */
        public String getComSalesVolumebrush() {
            return comSalesVolumebrush;
        }

        public void setComSalesVolumebrush(String comSalesVolumebrush) {
            this.comSalesVolumebrush = comSalesVolumebrush;
        }

        public String getComSalesVolumeSum() {
            return comSalesVolumeSum;
        }

        public void setComSalesVolumeSum(String comSalesVolumeSum) {
            this.comSalesVolumeSum = comSalesVolumeSum;
        }

        public String getComPageView() {
            return comPageView;
        }

        public void setComPageView(String comPageView) {
            this.comPageView = comPageView;
        }

        public String getComPageViewfalse() {
            return comPageViewfalse;
        }

        public void setComPageViewfalse(String comPageViewfalse) {
            this.comPageViewfalse = comPageViewfalse;
        }

        public String getComPageViewSum() {
            return comPageViewSum;
        }

        public void setComPageViewSum(String comPageViewSum) {
            this.comPageViewSum = comPageViewSum;
        }

        public String getComPutawayDate() {
            return comPutawayDate;
        }

        public void setComPutawayDate(String comPutawayDate) {
            this.comPutawayDate = comPutawayDate;
        }

        public double getComSourceType() {
            return comSourceType;
        }

        public void setComSourceType(double comSourceType) {
            this.comSourceType = comSourceType;
        }

        public String getComShowClient() {
            return comShowClient;
        }

        public void setComShowClient(String comShowClient) {
            this.comShowClient = comShowClient;
        }

        public String getComServeLabels() {
            return comServeLabels;
        }

        public void setComServeLabels(String comServeLabels) {
            this.comServeLabels = comServeLabels;
        }

        public String getComServeLabelsName() {
            return comServeLabelsName;
        }

        public void setComServeLabelsName(String comServeLabelsName) {
            this.comServeLabelsName = comServeLabelsName;
        }

        public String getComProId() {
            return comProId;
        }

        public void setComProId(String comProId) {
            this.comProId = comProId;
        }

        public String getComProCode() {
            return comProCode;
        }

        public void setComProCode(String comProCode) {
            this.comProCode = comProCode;
        }

        public String getComProName() {
            return comProName;
        }

        public void setComProName(String comProName) {
            this.comProName = comProName;
        }

        public String getComProCateIds() {
            return comProCateIds;
        }

        public void setComProCateIds(String comProCateIds) {
            this.comProCateIds = comProCateIds;
        }

        public String getComProCateNames() {
            return comProCateNames;
        }

        public void setComProCateNames(String comProCateNames) {
            this.comProCateNames = comProCateNames;
        }

        public String getComProType() {
            return comProType;
        }

        public void setComProType(String comProType) {
            this.comProType = comProType;
        }

        public double getComIsShopCart() {
            return comIsShopCart;
        }

        public void setComIsShopCart(double comIsShopCart) {
            this.comIsShopCart = comIsShopCart;
        }

        /**
         * Returns the limit as a double; 0.0 both when absent and when explicitly 0.
         */
        public double getComNumRestrict() {
            return comNumRestrict;
        }

        public void setComNumRestrict(double comNumRestrict) {
            this.comNumRestrict = comNumRestrict;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getComType() {
            return comType;
        }

        public void setComType(double comType) {
            this.comType = comType;
        }

        public String getComPcImg() {
            return comPcImg;
        }

        public void setComPcImg(String comPcImg) {
            this.comPcImg = comPcImg;
        }

        public String getAverageDelivery() {
            return averageDelivery;
        }

        public void setAverageDelivery(String averageDelivery) {
            this.averageDelivery = averageDelivery;
        }

        public double getCompanyNationalIsUnity() {
            return companyNationalIsUnity;
        }

        public void setCompanyNationalIsUnity(double companyNationalIsUnity) {
            this.companyNationalIsUnity = companyNationalIsUnity;
        }

        public String getWapDetailsUrl() {
            return wapDetailsUrl;
        }

        public void setWapDetailsUrl(String wapDetailsUrl) {
            this.wapDetailsUrl = wapDetailsUrl;
        }
    }

    /**
     * Wrapper for one JSON object whose only mapped entry is a list of activity items under a
     * fixed key. Other keys inside that object have no field and are dropped by Gson.
     */
    public static class ActivitysBean {
        /**
         * Binds the list to this exact literal key instead of the field name, so the list is
         * filled only when the payload uses that key; a payload with a different key under
         * activitys leaves activityList null.
         */
        @SerializedName(value = "7980287055052529664")
        private List<ActivityItemBean> activityList;

        /**
         * Returns null whenever the fixed key was missing, so check before iterating.
         */
        public List<ActivityItemBean> getActivityList() {
            return activityList;
        }

        /**
         * Stores the reference without copying; a later re-serialisation with Gson would write it
         * back under the annotated key, not the field name.
         */
        public void setActivityList(List<ActivityItemBean> activityList) {
            this.activityList = activityList;
        }

        /**
         * One activity entry of four String fields; one instance per element of the annotated
         * array.
         */
        public static class ActivityItemBean {
            /**
             * Activity id as text.
             */
            private String activityId;
            /**
             * Name and id of a product unit, both Strings, not linked to CommodityBean here.
             */
            private String spuName;
            private String spuId;
            /**
             * Advertising text stored verbatim.
             */
            private String actAdvertising;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            /**
             * Returns the raw text or null; no fallback value is supplied.
             */
            public String getActAdvertising() {
                return actAdvertising;
            }

            public void setActAdvertising(String actAdvertising) {
                this.actAdvertising = actAdvertising;
            }
        }
    }

}
