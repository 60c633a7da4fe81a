/*
 * Models one category entry with forty-eight fields and, through childCategorys, a list of
 * ChildCategorysBean entries that repeat nearly the same fields one level down. Every getter
 * returns its field as stored and every setter overwrites it, with no validation and nothing
 * derived or kept in step between fields. Typing stops after two levels: the parent's list holds
 * ChildCategorysBean, but each child's own childCategorys is a List<?>, so deeper entries come
 * back with no known element type. Numeric and boolean fields start at 0 or false, all others at
 * null.
 */
package net.altenex.fitax.bean;

import java.util.List;

public class ClassifyNewBean {

    /**
     * Int fields like this one cannot be null, so a value never set and an explicit 0 read back
     * identically; callers cannot tell those two cases apart from this object.
     */
    private int cateAreaType;
    private int cateCodeId;
    private String cateDescription;
    private String cateEnglish;
    private String cateFileId;
    private int cateFlag;
    /**
     * cateId is a long at both levels, so an id past the int limit, for example 3000000000, is
     * held exactly in the parent and in every ChildCategorysBean.
     */
    private long cateId;
    private String cateImg;
    private String cateIntro;
    /**
     * cateIsHighlight is a String while cateIsRecommend and cateIsRoof are ints, so testing it
     * means comparing text rather than numbers. A form such as "1".equals(getCateIsHighlight())
     * also copes with a null value.
     */
    private String cateIsHighlight;
    private int cateIsRecommend;
    private int cateIsRoof;
    /**
     * Held as one String with no splitting in this class, so any separator inside it is left for
     * the caller to handle.
     */
    private String cateKeywords;
    /**
     * cateLeve is an int and cateTierLeve further down is a String. Neither setter touches the
     * other field, so the two can disagree if only one is updated.
     */
    private int cateLeve;
    /**
     * cateLink and cateLinkPc are separate Strings with separate setters. Setting one leaves the
     * other null or unchanged, so a caller choosing between them must handle either being null.
     */
    private String cateLink;
    private String cateLinkPc;
    private String cateMoveImg;
    private String cateName;
    private int cateOpenModel;
    private String catePhoneImg;
    /**
     * catePid is an int here but a long in ChildCategorysBean, so moving a child's parent id into
     * this field needs an explicit cast. A value above 2147483647 does not survive that cast
     * unchanged.
     */
    private int catePid;
    /**
     * cateScale and cateScaleStyle are declared as Object, so any value type can be stored. A
     * reader must check the runtime type before casting, and a wrong cast throws
     * ClassCastException at the reader, not in this class.
     */
    private Object cateScale;
    private Object cateScaleStyle;
    /**
     * No ordering logic lives here; sorting a list of these beans by cateSort is up to the caller,
     * and unset entries all sort as 0.
     */
    private int cateSort;
    private int cateStatus;
    private String cateTierLeve;
    private String cateTitle;
    /**
     * checked is a primitive boolean that starts false. Following the JavaBeans rule for booleans,
     * its reader is isChecked rather than getChecked, so tools resolving the property by name find
     * it under checked.
     */
    private boolean checked;
    /**
     * createTime and updateTime are plain Strings with no format enforced. Comparing two of them
     * compares characters, so "9" sorts after "10" unless every value has the same fixed width.
     */
    private String createTime;
    /**
     * The creater and updater id fields are Object while their name fields are String, so an id
     * may be held as any type and a null id can sit beside a non-null name.
     */
    private Object createrId;
    private String createrName;
    private Object createrOrgId;
    private String createrOrgName;
    private String onlineContact;
    /**
     * pcShow and wapShow are independent ints; no method links them, so both can be 0 or both
     * non-zero at once.
     */
    private int pcShow;
    /**
     * reserved1 to reserved5 are five independent Strings. Apart from their own getter and setter,
     * no method in this class reads or writes them.
     */
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    /**
     * type is an int separate from cateAreaType and cateFlag. This class gives none of their
     * values any meaning and does not check their range.
     */
    private int type;
    private String updateTime;
    private Object updaterId;
    private String updaterName;
    private Object updaterOrgId;
    private String updaterOrgName;
    private int wapShow;
    /**
     * childCategorys starts as null, not as an empty list, so code that loops over
     * getChildCategorys() must check for null first.
     */
    private List<ChildCategorysBean> childCategorys;

    public int getCateAreaType() {
        return cateAreaType;
    }

    public void setCateAreaType(int cateAreaType) {
        this.cateAreaType = cateAreaType;
    }

    public int getCateCodeId() {
        return cateCodeId;
    }

    public void setCateCodeId(int cateCodeId) {
        this.cateCodeId = cateCodeId;
    }

    public String getCateDescription() {
        return cateDescription;
    }

    public void setCateDescription(String cateDescription) {
        this.cateDescription = cateDescription;
    }

    public String getCateEnglish() {
        return cateEnglish;
    }

    public void setCateEnglish(String cateEnglish) {
        this.cateEnglish = cateEnglish;
    }

    public String getCateFileId() {
        return cateFileId;
    }

    public void setCateFileId(String cateFileId) {
        this.cateFileId = cateFileId;
    }

    public int getCateFlag() {
        return cateFlag;
    }

    public void setCateFlag(int cateFlag) {
        this.cateFlag = cateFlag;
    }

    public long getCateId() {
        return cateId;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public String getCateImg() {
        return cateImg;
    }

    public void setCateImg(String cateImg) {
        this.cateImg = cateImg;
    }

    public String getCateIntro() {
        return cateIntro;
    }

    public void setCateIntro(String cateIntro) {
        this.cateIntro = cateIntro;
    }

    /**
     * May return null, unlike the int getters beside it, which always return a number.
     */
    public String getCateIsHighlight() {
        return cateIsHighlight;
    }

    public void setCateIsHighlight(String cateIsHighlight) {
        this.cateIsHighlight = cateIsHighlight;
    }

    public int getCateIsRecommend() {
        return cateIsRecommend;
    }

    public void setCateIsRecommend(int cateIsRecommend) {
        this.cateIsRecommend = cateIsRecommend;
    }

    public int getCateIsRoof() {
        return cateIsRoof;
    }

    public void setCateIsRoof(int cateIsRoof) {
        this.cateIsRoof = cateIsRoof;
    }

    public String getCateKeywords() {
        return cateKeywords;
    }

    public void setCateKeywords(String cateKeywords) {
        this.cateKeywords = cateKeywords;
    }

    public int getCateLeve() {
        return cateLeve;
    }

    public void setCateLeve(int cateLeve) {
        this.cateLeve = cateLeve;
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

    public String getCateMoveImg() {
        return cateMoveImg;
    }

    public void setCateMoveImg(String cateMoveImg) {
        this.cateMoveImg = cateMoveImg;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getCateOpenModel() {
        return cateOpenModel;
    }

    public void setCateOpenModel(int cateOpenModel) {
        this.cateOpenModel = cateOpenModel;
    }

    public String getCatePhoneImg() {
        return catePhoneImg;
    }

    public void setCatePhoneImg(String catePhoneImg) {
        this.catePhoneImg = catePhoneImg;
    }

    /**
     * Returns an int, while ChildCategorysBean.getCatePid() returns a long, so an equality check
     * between the two promotes this int to long first.
     */
    public int getCatePid() {
        return catePid;
    }

    public void setCatePid(int catePid) {
        this.catePid = catePid;
    }

    /**
     * Returns whatever object was stored, or null; no copy or conversion is made.
     */
    public Object getCateScale() {
        return cateScale;
    }

    public void setCateScale(Object cateScale) {
        this.cateScale = cateScale;
    }

    public Object getCateScaleStyle() {
        return cateScaleStyle;
    }

    public void setCateScaleStyle(Object cateScaleStyle) {
        this.cateScaleStyle = cateScaleStyle;
    }

    public int getCateSort() {
        return cateSort;
    }

    public void setCateSort(int cateSort) {
        this.cateSort = cateSort;
    }

    public int getCateStatus() {
        return cateStatus;
    }

    public void setCateStatus(int cateStatus) {
        this.cateStatus = cateStatus;
    }

    public String getCateTierLeve() {
        return cateTierLeve;
    }

    public void setCateTierLeve(String cateTierLeve) {
        this.cateTierLeve = cateTierLeve;
    }

    public String getCateTitle() {
        return cateTitle;
    }

    public void setCateTitle(String cateTitle) {
        this.cateTitle = cateTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns Object, so callers must cast. If the stored id is a number in one record and a
     * String in another, a single cast will not fit both.
     */
    public Object getCreaterId() {
        return createrId;
    }

    public void setCreaterId(Object createrId) {
        this.createrId = createrId;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public Object getCreaterOrgId() {
        return createrOrgId;
    }

    public void setCreaterOrgId(Object createrOrgId) {
        this.createrOrgId = createrOrgId;
    }

    public String getCreaterOrgName() {
        return createrOrgName;
    }

    public void setCreaterOrgName(String createrOrgName) {
        this.createrOrgName = createrOrgName;
    }

    public String getOnlineContact() {
        return onlineContact;
    }

    public void setOnlineContact(String onlineContact) {
        this.onlineContact = onlineContact;
    }

    public int getPcShow() {
        return pcShow;
    }

    public void setPcShow(int pcShow) {
        this.pcShow = pcShow;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(Object updaterId) {
        this.updaterId = updaterId;
    }

    public String getUpdaterName() {
        return updaterName;
    }

    public void setUpdaterName(String updaterName) {
        this.updaterName = updaterName;
    }

    public Object getUpdaterOrgId() {
        return updaterOrgId;
    }

    public void setUpdaterOrgId(Object updaterOrgId) {
        this.updaterOrgId = updaterOrgId;
    }

    public String getUpdaterOrgName() {
        return updaterOrgName;
    }

    public void setUpdaterOrgName(String updaterOrgName) {
        this.updaterOrgName = updaterOrgName;
    }

    public int getWapShow() {
        return wapShow;
    }

    public void setWapShow(int wapShow) {
        this.wapShow = wapShow;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing children through it
     * changes this bean directly.
     */
    public List<ChildCategorysBean> getChildCategorys() {
        return childCategorys;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this bean. Passing null clears the children.
     */
    public void setChildCategorys(List<ChildCategorysBean> childCategorys) {
        this.childCategorys = childCategorys;
    }

    /**
     * Static nested class, so instances are created without an enclosing ClassifyNewBean and hold
     * no reference back to one. Its fields and accessors match the outer class by name and type,
     * except catePid and childCategorys.
     */
    public static class ChildCategorysBean {
        private int cateAreaType;
        private int cateCodeId;
        private String cateDescription;
        private String cateEnglish;
        private String cateFileId;
        private int cateFlag;
        private long cateId;
        private String cateImg;
        private String cateIntro;
        private String cateIsHighlight;
        private int cateIsRecommend;
        private int cateIsRoof;
        private String cateKeywords;
        private int cateLeve;
        private String cateLink;
        private String cateLinkPc;
        private String cateMoveImg;
        private String cateName;
        private int cateOpenModel;
        private String catePhoneImg;
        /**
         * catePid is a long here, unlike the int in the outer class, so this level can hold a
         * parent id such as 3000000000 exactly.
         */
        private long catePid;
        /**
         * cateScale and cateScaleStyle are Object at this level too. A value set on the parent is
         * not copied here, since each bean holds its own fields.
         */
        private Object cateScale;
        private Object cateScaleStyle;
        private int cateSort;
        private int cateStatus;
        private String cateTierLeve;
        private String cateTitle;
        /**
         * checked belongs to this child only; setting it leaves the parent's checked flag and its
         * siblings' flags untouched.
         */
        private boolean checked;
        private String createTime;
        private Object createrId;
        private String createrName;
        private Object createrOrgId;
        private String createrOrgName;
        private String onlineContact;
        private int pcShow;
        private String reserved1;
        private String reserved2;
        private String reserved3;
        private String reserved4;
        private String reserved5;
        private int type;
        private String updateTime;
        private Object updaterId;
        private String updaterName;
        private Object updaterOrgId;
        private String updaterOrgName;
        private int wapShow;
        /**
         * The wildcard element type means setChildCategorys accepts a list of any element type.
         * The compiler rejects adding any element but null to the list returned by
         * getChildCategorys, and its elements read back as Object.
         */
        private List<?> childCategorys;

        public int getCateAreaType() {
            return cateAreaType;
        }

        /**
         * Setters in this nested class change only this child; the parent keeps its own value for
         * each same-named field.
         */
        public void setCateAreaType(int cateAreaType) {
            this.cateAreaType = cateAreaType;
        }

        public int getCateCodeId() {
            return cateCodeId;
        }

        public void setCateCodeId(int cateCodeId) {
            this.cateCodeId = cateCodeId;
        }

        public String getCateDescription() {
            return cateDescription;
        }

        public void setCateDescription(String cateDescription) {
            this.cateDescription = cateDescription;
        }

        public String getCateEnglish() {
            return cateEnglish;
        }

        public void setCateEnglish(String cateEnglish) {
            this.cateEnglish = cateEnglish;
        }

        public String getCateFileId() {
            return cateFileId;
        }

        public void setCateFileId(String cateFileId) {
            this.cateFileId = cateFileId;
        }

        public int getCateFlag() {
            return cateFlag;
        }

        public void setCateFlag(int cateFlag) {
            this.cateFlag = cateFlag;
        }

        public long getCateId() {
            return cateId;
        }

        public void setCateId(long cateId) {
            this.cateId = cateId;
        }

        public String getCateImg() {
            return cateImg;
        }

        public void setCateImg(String cateImg) {
            this.cateImg = cateImg;
        }

        public String getCateIntro() {
            return cateIntro;
        }

        public void setCateIntro(String cateIntro) {
            this.cateIntro = cateIntro;
        }

        public String getCateIsHighlight() {
            return cateIsHighlight;
        }

        public void setCateIsHighlight(String cateIsHighlight) {
            this.cateIsHighlight = cateIsHighlight;
        }

        public int getCateIsRecommend() {
            return cateIsRecommend;
        }

        public void setCateIsRecommend(int cateIsRecommend) {
            this.cateIsRecommend = cateIsRecommend;
        }

        public int getCateIsRoof() {
            return cateIsRoof;
        }

        public void setCateIsRoof(int cateIsRoof) {
            this.cateIsRoof = cateIsRoof;
        }

        public String getCateKeywords() {
            return cateKeywords;
        }

        public void setCateKeywords(String cateKeywords) {
            this.cateKeywords = cateKeywords;
        }

        public int getCateLeve() {
            return cateLeve;
        }

        public void setCateLeve(int cateLeve) {
            this.cateLeve = cateLeve;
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

        public String getCateMoveImg() {
            return cateMoveImg;
        }

        public void setCateMoveImg(String cateMoveImg) {
            this.cateMoveImg = cateMoveImg;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public int getCateOpenModel() {
            return cateOpenModel;
        }

        public void setCateOpenModel(int cateOpenModel) {
            this.cateOpenModel = cateOpenModel;
        }

        public String getCatePhoneImg() {
            return catePhoneImg;
        }

        public void setCatePhoneImg(String catePhoneImg) {
            this.catePhoneImg = catePhoneImg;
        }

        /**
         * Returns the long as stored, or 0L if the setter was never called.
         */
        public long getCatePid() {
            return catePid;
        }

        public void setCatePid(long catePid) {
            this.catePid = catePid;
        }

        public Object getCateScale() {
            return cateScale;
        }

        public void setCateScale(Object cateScale) {
            this.cateScale = cateScale;
        }

        public Object getCateScaleStyle() {
            return cateScaleStyle;
        }

        public void setCateScaleStyle(Object cateScaleStyle) {
            this.cateScaleStyle = cateScaleStyle;
        }

        public int getCateSort() {
            return cateSort;
        }

        public void setCateSort(int cateSort) {
            this.cateSort = cateSort;
        }

        public int getCateStatus() {
            return cateStatus;
        }

        public void setCateStatus(int cateStatus) {
            this.cateStatus = cateStatus;
        }

        public String getCateTierLeve() {
            return cateTierLeve;
        }

        public void setCateTierLeve(String cateTierLeve) {
            this.cateTierLeve = cateTierLeve;
        }

        public String getCateTitle() {
            return cateTitle;
        }

        public void setCateTitle(String cateTitle) {
            this.cateTitle = cateTitle;
        }

        /**
         * Reads only this child's flag; no method in the class derives it from the parent's
         * isChecked.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCreaterId() {
            return createrId;
        }

        public void setCreaterId(Object createrId) {
            this.createrId = createrId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public Object getCreaterOrgId() {
            return createrOrgId;
        }

        public void setCreaterOrgId(Object createrOrgId) {
            this.createrOrgId = createrOrgId;
        }

        public String getCreaterOrgName() {
            return createrOrgName;
        }

        public void setCreaterOrgName(String createrOrgName) {
            this.createrOrgName = createrOrgName;
        }

        public String getOnlineContact() {
            return onlineContact;
        }

        public void setOnlineContact(String onlineContact) {
            this.onlineContact = onlineContact;
        }

        public int getPcShow() {
            return pcShow;
        }

        public void setPcShow(int pcShow) {
            this.pcShow = pcShow;
        }

        public String getReserved1() {
            return reserved1;
        }

        public void setReserved1(String reserved1) {
            this.reserved1 = reserved1;
        }

        public String getReserved2() {
            return reserved2;
        }

        public void setReserved2(String reserved2) {
            this.reserved2 = reserved2;
        }

        public String getReserved3() {
            return reserved3;
        }

        public void setReserved3(String reserved3) {
            this.reserved3 = reserved3;
        }

        public String getReserved4() {
            return reserved4;
        }

        public void setReserved4(String reserved4) {
            this.reserved4 = reserved4;
        }

        public String getReserved5() {
            return reserved5;
        }

        public void setReserved5(String reserved5) {
            this.reserved5 = reserved5;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(Object updaterId) {
            this.updaterId = updaterId;
        }

        public String getUpdaterName() {
            return updaterName;
        }

        public void setUpdaterName(String updaterName) {
            this.updaterName = updaterName;
        }

        public Object getUpdaterOrgId() {
            return updaterOrgId;
        }

        public void setUpdaterOrgId(Object updaterOrgId) {
            this.updaterOrgId = updaterOrgId;
        }

        public String getUpdaterOrgName() {
            return updaterOrgName;
        }

        public void setUpdaterOrgName(String updaterOrgName) {
            this.updaterOrgName = updaterOrgName;
        }

        public int getWapShow() {
            return wapShow;
        }

        public void setWapShow(int wapShow) {
            this.wapShow = wapShow;
        }

        /**
         * Returns the stored list, or null if setChildCategorys was never called. It is the same
         * instance the bean holds, and its elements must be cast before use.
         */
        public List<?> getChildCategorys() {
            return childCategorys;
        }

        /**
         * Any List is accepted, for example a List<String> or a List<ChildCategorysBean>, and it
         * is stored as given without checking its element type.
         */
        public void setChildCategorys(List<?> childCategorys) {
            this.childCategorys = childCategorys;
        }
    }
}
