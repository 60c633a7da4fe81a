/*
 * Data holder for one recommended service listing: identifiers, names, category levels, prices,
 * sales and view counts, labels, images and flags. Each field has a plain getter and setter with
 * no validation or conversion, so values leave exactly as they were set. Most numeric-looking
 * values such as prices and counts are Strings that readers must parse, while coded flags are ints
 * whose unset value is Java's default 0. The nested LightLabelBean supplies the elements of the
 * highlight-label list, the only field initialized at construction.
 */
package net.altenex.fitax.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor creates an instance with every
 * String null, every int 0 and an empty highlight-label list.
 */
public class RecommendationServiceBean {
        /**
         * The underscore is part of the name, so the accessors are getTable_uuid and setTable_uuid
         * and the bean property is table_uuid.
         */
        private String table_uuid;
        /**
         * comId, comCode, comProId, comProCode and comDefaultSkuId are separate String
         * identifiers; none is computed from another, so changing one leaves the rest untouched.
         */
        private String comId;
        private String comName;
        private String compLabelCode;
        private String compLabelName;
        private String comCode;
        private String comProName;
        private String comCateName;
        /**
         * An unset value reads as 0, which is neither of the two listed codes, so 0 signals
         * missing data rather than a type.
         */
        private int comType;//服务类型 1:上架服务 2：上架+推广服务
        /**
         * Unlike comType, this is a String, so comparisons use text equality, not numeric values.
         */
        private String comProType;
        private String comLabelId;
        private String labName;//服务标签名称
        private String comSlogan;
        /**
         * The unlimited code 0 equals Java's int default, so an instance whose value was never set
         * also reads as unlimited.
         */
        private int comNumRestrict;//限购数量 0表示不限购
        /**
         * No codes are listed for this int; an unset value reads as 0.
         */
        private int comStatus;
        /**
         * A two-state flag separate from comFlag, which allows a third value; the two are stored
         * independently and may disagree.
         */
        private int comIsRecommend;//1推荐  0：不推荐.
        /**
         * Held as a String while the similar flags are ints; comIsHighlightId further down is a
         * separate String set on its own.
         */
        private String comIsHighlight;
        /**
         * Price range bounds are Strings, so compare them only after parsing: as text,
         * "100".compareTo("20") is negative because '1' sorts before '2', which would put 100
         * below 20.
         */
        private String comMinPrice;//范围价格最低价
        /**
         * Int flag with no listed codes; 0 when unset.
         */
        private int comIsStick;
        private String comKeywords;//SEO关键词
        private String comDescription;//SEO描述

        /**
         * Area code and area name are set independently; nothing here keeps the name matching the
         * code.
         */
        private String comAreasCode;//区域编码code
        private String comAreasName;//区域名称
        private String comShopAddr;//店铺地址
        /**
         * Date kept as text; no format is parsed or enforced.
         */
        private String comPutawayDate;//上架时间
        /**
         * Page views appear as three separate Strings, comPageView, comPageViewSum and
         * comPageViewfalse, and none is derived from another.
         */
        private String comPageView;
        private String comPageViewSum;// 默认是string
        /**
         * Sales appear in several unrelated Strings: comSalesVolume, comSalesVolumeSum,
         * comSalesVolumebrush and newComSalesVolumeSum, each returned exactly as stored.
         */
        private String comSalesVolume;
        /**
         * Int ordering value; an unset instance reads as 0.
         */
        private int comSort;

        private String comTitle;
        /**
         * A single String even though the name is plural; comProCateNames holds the matching names
         * as another String.
         */
        private String comProCateIds;
        /**
         * There are three category levels. The ids here and the names comCateNameOne to
         * comCateNameThree are stored separately, so an id and its name can be set out of step.
         */
        private String comCateIdOne;
        private String comCateIdTwo;
        private String comCateIdThree;

        /**
         * Label image URLs are kept per client, one for PC and one for mobile, with no fallback
         * from one to the other.
         */
        private String labImgUrlPc;
        private String labImgUrlMobile;
        private String comCompanyNo;
        private String comCompId;
        /**
         * Both timestamps are raw Strings; no ordering between create and update time is checked.
         */
        private String updateTime;
        private String createTime;

        /**
         * A single category id, distinct from the three level ids above.
         */
        private String comCateId;
        private String comShowClient;
        /**
         * Market price as a String, alongside the default SKU prices further down; nothing relates
         * them.
         */
        private String comSkuMarketPrice;
        /**
         * Int flag with no listed codes; defaults to 0.
         */
        private int comSkuIsDiscuss;
        /**
         * Upper bound of the price range; nothing checks that it is not below comMinPrice.
         */
        private String comMaxPrice;
        private int comSourceType;

        private String comSalesVolumeSum;// 默认是string
        private String comDefaultSkuImg;

        /**
         * Detail content is kept separately for PC and app, and each getter returns only its own
         * field.
         */
        private String comDetailPc;
        private String comDetailApp;
        /**
         * Extension id and property are opaque Strings passed through unchanged.
         */
        private String comExtendId;
        private String comExtendProperty;

        /**
         * Int with no listed codes; it is paired with the comRemark String but stored separately.
         */
        private int comRemarkType;

        private String comDefaultSkuCode;

        /**
         * URL text stored as given and not checked for format.
         */
        private String wapDetailsUrl;

        /**
         * App and PC images are separate Strings; comDefaultSkuImg is a third image field, also
         * stored on its own.
         */
        private String comAppImg;
        private String comPcImg;
        private String comDefaultSkuId;
        private String comCateNameOne;
        private String comCateNameTwo;
        private String comCateNameThree;

        private String comIsHighlightId;
        private String comRemark;
        private String comProId;
        private String comProCode;
        /**
         * A rate kept as a String; no percentage or fraction format is applied here.
         */
        private String evaluationRate;
        /**
         * Serve labels come as two Strings, names and codes, while the highlight labels use a
         * typed list; any splitting of these Strings is left to callers.
         */
        private String comServeLabelsName;
        private String comServeLabels;
        private String startClass;
        private String comProCateNames;

        /**
         * An unset value reads as 0, which matches neither listed code.
         */
        private int comCreatedType;//	创建类型 1自动创建  2后添加

        private String comSalesVolumebrush;
        private String comPageViewfalse;

        /**
         * evaluationCount and newEvaluationCount are separate Strings; setting one does not update
         * the other.
         */
        private String evaluationCount;

        /**
         * There are two default-price Strings, comDefaultSkuPrice and comDefaultSkuPricea, stored
         * and returned independently.
         */
        private String comDefaultSkuPrice;//默认sku价格
        private String comDefaultSkuPricea;

        private String newEvaluationCount;//评论总数
        private String newComSalesVolumeSum;//带销量的库存
        /**
         * Starts as an empty list, so the getter returns a non-null list until a setter call
         * replaces it, possibly with null.
         */
        private List<LightLabelBean> comLightLabelName=new ArrayList<>();//亮点标签
        /**
         * Has three values, unlike the two-state comIsRecommend; an unset field reads as 0, the
         * non-recommended code.
         */
        private int comFlag;//推荐标志 0非推荐 1推荐 2第二推荐
        /**
         * Int with no listed codes; 0 when unset.
         */
        private int comIsShopCart;


    public int getComFlag() {
        return comFlag;
    }

    public void setComFlag(int comFlag) {
        this.comFlag = comFlag;
    }

    public int getComIsShopCart() {
        return comIsShopCart;
    }

    public void setComIsShopCart(int comIsShopCart) {
        this.comIsShopCart = comIsShopCart;
    }

    public String getStartClass() {
        return startClass;
    }

    public void setStartClass(String startClass) {
        this.startClass = startClass;
    }

    public String getNewEvaluationCount() {
        return newEvaluationCount;
    }

    public void setNewEvaluationCount(String newEvaluationCount) {
        this.newEvaluationCount = newEvaluationCount;
    }

    public String getNewComSalesVolumeSum() {
        return newComSalesVolumeSum;
    }

    public void setNewComSalesVolumeSum(String newComSalesVolumeSum) {
        this.newComSalesVolumeSum = newComSalesVolumeSum;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean.
     */
    public List<LightLabelBean> getComLightLabelName() {
        return comLightLabelName;
    }

    /**
     * Stores the given reference with no copy or null check; passing null undoes the empty-list
     * default.
     */
    public void setComLightLabelName(List<LightLabelBean> comLightLabelName) {
        this.comLightLabelName = comLightLabelName;
    }

    public int getComStatus() {
        return comStatus;
    }

    public void setComStatus(int comStatus) {
        this.comStatus = comStatus;
    }

    public String getComShopAddr() {
        return comShopAddr;
    }

    public void setComShopAddr(String comShopAddr) {
        this.comShopAddr = comShopAddr;
    }

    public String getComAreasCode() {
        return comAreasCode;
    }

    public void setComAreasCode(String comAreasCode) {
        this.comAreasCode = comAreasCode;
    }

    /**
     * A static nested type, so elements can be built without an outer instance; each pairs a
     * display name with a color String.
     */
    public static class LightLabelBean { //亮点标签
        private String name;
        private String color;

        /**
         * Color text is returned as stored; no format is parsed or checked.
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

    }
        public String getComCateIdOne() {
            return comCateIdOne;
        }

        public void setComCateIdOne(String comCateIdOne) {
            this.comCateIdOne = comCateIdOne;
        }

        public String getComLabelId() {
            return comLabelId;
        }

        public void setComLabelId(String comLabelId) {
            this.comLabelId = comLabelId;
        }

        public String getLabImgUrlPc() {
            return labImgUrlPc;
        }

        public void setLabImgUrlPc(String labImgUrlPc) {
            this.labImgUrlPc = labImgUrlPc;
        }

        public String getLabName() {
            return labName;
        }

        public void setLabName(String labName) {
            this.labName = labName;
        }

        public String getComServeLabels() {
            return comServeLabels;
        }

        public void setComServeLabels(String comServeLabels) {
            this.comServeLabels = comServeLabels;
        }

        public String getComPageViewfalse() {
            return comPageViewfalse;
        }

        public void setComPageViewfalse(String comPageViewfalse) {
            this.comPageViewfalse = comPageViewfalse;
        }

        public String getComServeLabelsName() {
            return comServeLabelsName;
        }

        public void setComServeLabelsName(String comServeLabelsName) {
            this.comServeLabelsName = comServeLabelsName;
        }


        public String getComCode() {
            return comCode;
        }

        public void setComCode(String comCode) {
            this.comCode = comCode;
        }

        public String getComCateIdTwo() {
            return comCateIdTwo;
        }

        public void setComCateIdTwo(String comCateIdTwo) {
            this.comCateIdTwo = comCateIdTwo;
        }

        public String getComDefaultSkuImg() {
            return comDefaultSkuImg;
        }

        public void setComDefaultSkuImg(String comDefaultSkuImg) {
            this.comDefaultSkuImg = comDefaultSkuImg;
        }

        public String getComDefaultSkuCode() {
            return comDefaultSkuCode;
        }

        public void setComDefaultSkuCode(String comDefaultSkuCode) {
            this.comDefaultSkuCode = comDefaultSkuCode;
        }

        public String getComProId() {
            return comProId;
        }

        public void setComProId(String comProId) {
            this.comProId = comProId;
        }

        public String getComSkuMarketPrice() {
            return comSkuMarketPrice;
        }

        public void setComSkuMarketPrice(String comSkuMarketPrice) {
            this.comSkuMarketPrice = comSkuMarketPrice;
        }

        public String getComMaxPrice() {
            return comMaxPrice;
        }

        public void setComMaxPrice(String comMaxPrice) {
            this.comMaxPrice = comMaxPrice;
        }

        public int getComIsRecommend() {
            return comIsRecommend;
        }

        public void setComIsRecommend(int comIsRecommend) {
            this.comIsRecommend = comIsRecommend;
        }

        public int getComSort() {
            return comSort;
        }

        public void setComSort(int comSort) {
            this.comSort = comSort;
        }

        public String getComCateName() {
            return comCateName;
        }

        public void setComCateName(String comCateName) {
            this.comCateName = comCateName;
        }

        public String getComIsHighlightId() {
            return comIsHighlightId;
        }

        public void setComIsHighlightId(String comIsHighlightId) {
            this.comIsHighlightId = comIsHighlightId;
        }

        public String getComProCateIds() {
            return comProCateIds;
        }

        public void setComProCateIds(String comProCateIds) {
            this.comProCateIds = comProCateIds;
        }

        public String getComCateId() {
            return comCateId;
        }

        public void setComCateId(String comCateId) {
            this.comCateId = comCateId;
        }

        public String getComCateNameTwo() {
            return comCateNameTwo;
        }

        public void setComCateNameTwo(String comCateNameTwo) {
            this.comCateNameTwo = comCateNameTwo;
        }

        public String getComAppImg() {
            return comAppImg;
        }

        public void setComAppImg(String comAppImg) {
            this.comAppImg = comAppImg;
        }

        public String getComAreasName() {
            return comAreasName;
        }

        public void setComAreasName(String comAreasName) {
            this.comAreasName = comAreasName;
        }

        public String getComIsHighlight() {
            return comIsHighlight;
        }

        public void setComIsHighlight(String comIsHighlight) {
            this.comIsHighlight = comIsHighlight;
        }

        /**
         * Returns comSalesVolumeSum as stored; it is not recomputed from comSalesVolume or any
         * other sales field.
         */
        public String getComSalesVolumeSum() {
            return comSalesVolumeSum;
        }

        public void setComSalesVolumeSum(String comSalesVolumeSum) {
            this.comSalesVolumeSum = comSalesVolumeSum;
        }

        public String getComCompId() {
            return comCompId;
        }

        public void setComCompId(String comCompId) {
            this.comCompId = comCompId;
        }

        public String getComRemark() {
            return comRemark;
        }

        public void setComRemark(String comRemark) {
            this.comRemark = comRemark;
        }

        public String getComDefaultSkuPrice() {
            return comDefaultSkuPrice;
        }

        public void setComDefaultSkuPrice(String comDefaultSkuPrice) {
            this.comDefaultSkuPrice = comDefaultSkuPrice;
        }

        public String getComPcImg() {
            return comPcImg;
        }

        public void setComPcImg(String comPcImg) {
            this.comPcImg = comPcImg;
        }

        public String getComSalesVolumebrush() {
            return comSalesVolumebrush;
        }

        public void setComSalesVolumebrush(String comSalesVolumebrush) {
            this.comSalesVolumebrush = comSalesVolumebrush;
        }

        /**
         * Returns the URL text as stored, possibly null.
         */
        public String getWapDetailsUrl() {
            return wapDetailsUrl;
        }

        public void setWapDetailsUrl(String wapDetailsUrl) {
            this.wapDetailsUrl = wapDetailsUrl;
        }

        public String getEvaluationCount() {
            return evaluationCount;
        }

        public void setEvaluationCount(String evaluationCount) {
            this.evaluationCount = evaluationCount;
        }
        public String getComPageViewSum() {
            return comPageViewSum;
        }

        public void setComPageViewSum(String comPageViewSum) {
            this.comPageViewSum = comPageViewSum;
        }

        public String getComProName() {
            return comProName;
        }

        public void setComProName(String comProName) {
            this.comProName = comProName;
        }

        public String getCompLabelName() {
            return compLabelName;
        }

        public void setCompLabelName(String compLabelName) {
            this.compLabelName = compLabelName;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getLabImgUrlMobile() {
            return labImgUrlMobile;
        }

        public void setLabImgUrlMobile(String labImgUrlMobile) {
            this.labImgUrlMobile = labImgUrlMobile;
        }

        public String getComKeywords() {
            return comKeywords;
        }

        public void setComKeywords(String comKeywords) {
            this.comKeywords = comKeywords;
        }

        public String getComCompanyNo() {
            return comCompanyNo;
        }

        public void setComCompanyNo(String comCompanyNo) {
            this.comCompanyNo = comCompanyNo;
        }

        public int getComType() {
            return comType;
        }

        public void setComType(int comType) {
            this.comType = comType;
        }

        /**
         * Returns the raw limit; 0 here cannot tell an explicit no-limit from a missing value.
         */
        public int getComNumRestrict() {
            return comNumRestrict;
        }

        public void setComNumRestrict(int comNumRestrict) {
            this.comNumRestrict = comNumRestrict;
        }

        public String getComShowClient() {
            return comShowClient;
        }

        public void setComShowClient(String comShowClient) {
            this.comShowClient = comShowClient;
        }

        public String getComExtendId() {
            return comExtendId;
        }

        public void setComExtendId(String comExtendId) {
            this.comExtendId = comExtendId;
        }

        public String getComDetailPc() {
            return comDetailPc;
        }

        public void setComDetailPc(String comDetailPc) {
            this.comDetailPc = comDetailPc;
        }

        public String getComExtendProperty() {
            return comExtendProperty;
        }

        public void setComExtendProperty(String comExtendProperty) {
            this.comExtendProperty = comExtendProperty;
        }



        /**
         * Returns the raw int, 0 when never set.
         */
        public int getComSkuIsDiscuss() {
            return comSkuIsDiscuss;
        }

        public void setComSkuIsDiscuss(int comSkuIsDiscuss) {
            this.comSkuIsDiscuss = comSkuIsDiscuss;
        }

    public String getComProCateNames() {
        return comProCateNames;
    }

    public void setComProCateNames(String comProCateNames) {
        this.comProCateNames = comProCateNames;
    }

        public String getComCateNameThree() {
            return comCateNameThree;
        }

        public void setComCateNameThree(String comCateNameThree) {
            this.comCateNameThree = comCateNameThree;
        }

        public String getComCateNameOne() {
            return comCateNameOne;
        }

        public void setComCateNameOne(String comCateNameOne) {
            this.comCateNameOne = comCateNameOne;
        }

        public String getComDefaultSkuId() {
            return comDefaultSkuId;
        }

        public void setComDefaultSkuId(String comDefaultSkuId) {
            this.comDefaultSkuId = comDefaultSkuId;
        }

        public String getComProCode() {
            return comProCode;
        }

        public void setComProCode(String comProCode) {
            this.comProCode = comProCode;
        }

        public String getComDefaultSkuPricea() {
            return comDefaultSkuPricea;
        }

        public void setComDefaultSkuPricea(String comDefaultSkuPricea) {
            this.comDefaultSkuPricea = comDefaultSkuPricea;
        }

    public String getCompLabelCode() {
        return compLabelCode;
    }

    public void setCompLabelCode(String compLabelCode) {
        this.compLabelCode = compLabelCode;
    }

    public String getComSlogan() {
        return comSlogan;
    }

    public void setComSlogan(String comSlogan) {
        this.comSlogan = comSlogan;
    }

    public String getTable_uuid() {
        return table_uuid;
    }

    public void setTable_uuid(String table_uuid) {
        this.table_uuid = table_uuid;
    }

    public int getComIsStick() {
        return comIsStick;
    }

    public void setComIsStick(int comIsStick) {
        this.comIsStick = comIsStick;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    /**
     * Returns the raw text; parse it before doing arithmetic or a numeric comparison with
     * comMaxPrice.
     */
    public String getComMinPrice() {
        return comMinPrice;
    }

    public void setComMinPrice(String comMinPrice) {
        this.comMinPrice = comMinPrice;
    }

    public String getComPutawayDate() {
        return comPutawayDate;
    }

    public void setComPutawayDate(String comPutawayDate) {
        this.comPutawayDate = comPutawayDate;
    }

    public String getComSalesVolume() {
        return comSalesVolume;
    }

    public void setComSalesVolume(String comSalesVolume) {
        this.comSalesVolume = comSalesVolume;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getComDescription() {
        return comDescription;
    }

    public void setComDescription(String comDescription) {
        this.comDescription = comDescription;
    }

    public String getComTitle() {
        return comTitle;
    }

    public void setComTitle(String comTitle) {
        this.comTitle = comTitle;
    }

        /**
         * Returns the raw code, 0 when never set.
         */
        public int getComCreatedType() {
            return comCreatedType;
        }

        public void setComCreatedType(int comCreatedType) {
            this.comCreatedType = comCreatedType;
        }

        public String getComCateIdThree() {
            return comCateIdThree;
        }

        public void setComCateIdThree(String comCateIdThree) {
            this.comCateIdThree = comCateIdThree;
        }

    public int getComRemarkType() {
        return comRemarkType;
    }

    public void setComRemarkType(int comRemarkType) {
        this.comRemarkType = comRemarkType;
    }

    /**
     * Returns the raw int; 0 when never set.
     */
    public int getComSourceType() {
        return comSourceType;
    }

    public void setComSourceType(int comSourceType) {
        this.comSourceType = comSourceType;
    }

        public String getComProType() {
            return comProType;
        }

        public void setComProType(String comProType) {
            this.comProType = comProType;
        }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns only the app detail; it does not fall back to comDetailPc when this is null.
     */
    public String getComDetailApp() {
        return comDetailApp;
    }

    public void setComDetailApp(String comDetailApp) {
        this.comDetailApp = comDetailApp;
    }

    public String getComPageView() {
        return comPageView;
    }

    public void setComPageView(String comPageView) {
        this.comPageView = comPageView;
    }

    /**
     * Returns the stored text unchanged, null if never set.
     */
    public String getEvaluationRate() {
        return evaluationRate;
    }

    public void setEvaluationRate(String evaluationRate) {
        this.evaluationRate = evaluationRate;
    }
}
