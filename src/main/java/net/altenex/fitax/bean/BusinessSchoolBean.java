/*
 * Groups a list of entries with a shared detail URL prefix, a more URL and a status string. Each
 * entry is a RowsBean, a static nested class, so entries can be created without an enclosing
 * BusinessSchoolBean. Both levels are plain mutable holders: every getter returns what its setter
 * last stored, with no validation, parsing or derived values.
 */
package net.altenex.fitax.bean;

import java.util.List;

public class BusinessSchoolBean {

    /**
     * detailUrlPrefix is stored apart from the rows; nothing here combines it with any row field,
     * so building a full detail link is left to the caller.
     */
    private String detailUrlPrefix;
    private String moreUrl;
    /**
     * status is a String, not an int, so checks against it need equals on the exact text.
     */
    private String status;

    /**
     * rows is null until setRows is called; an empty list and null are different states that
     * callers should test for separately.
     */
    private List<RowsBean> rows;

    public String getDetailUrlPrefix() {
        return detailUrlPrefix;
    }

    public void setDetailUrlPrefix(String detailUrlPrefix) {
        this.detailUrlPrefix = detailUrlPrefix;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same list object that was stored, so changes made through the returned list
     * alter this bean's contents.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are
     * visible here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Describes one entry with creation and update audit data, SEO text, video attributes and int
     * flags; it holds no reference to an outer instance.
     */
    public static class RowsBean {
        /**
         * createTime and updateTime are Strings, so comparing or sorting by time requires parsing
         * a format that this class does not define.
         */
        private String createTime;
        /**
         * createrId and creatorId are two distinct fields, as are createrName and creatorName;
         * setting one spelling never fills the other.
         */
        private String createrId;
        private String updateTime;
        /**
         * seoKeywordDetail, seoTitle and seoKeyword are independent text fields with no length or
         * content checks.
         */
        private String seoKeywordDetail;
        private String updaterId;
        private String seoTitle;
        private String creatorDeptId;
        /**
         * sort is a String; comparing it as text puts "10" before "2", so numeric ordering
         * requires parsing it first.
         */
        private String sort;
        private String creatorId;
        private String creatorName;
        /**
         * id, ida and vidioId are three separate String fields, and nothing here enforces any link
         * between them.
         */
        private String id;
        private String vidioCode;
        private String ida;
        /**
         * The updater organisation fields come as id and name pairs, as do the creater
         * organisation fields; each pair stays consistent only if callers set both values.
         */
        private String updaterOrgId;
        private String updaterName;
        private String vidioClassifyId;
        /**
         * vidioPrice is text, so any arithmetic on a price requires parsing and must handle null
         * or non-numeric values.
         */
        private String vidioPrice;
        /**
         * isRecommend, isDelete, isFree and isShelf are ints, not booleans; they read 0 until set
         * and accept any int, so the code that uses them must agree on which values mean yes.
         */
        private int isRecommend;
        /**
         * vidioFacePicture and vidioPlayPicture are separate Strings, and neither is derived from
         * the other.
         */
        private String vidioFacePicture;
        private String updaterDeptId;
        private String updaterOrgName;
        private int isDelete;
        private int isFree;
        private String vidioName;
        /**
         * vidioTotalTime is a String, and its format is not checked here.
         */
        private String vidioTotalTime;
        /**
         * vidioSeriesCount is the only count stored as an int; the play counts below are Strings.
         */
        private int vidioSeriesCount;
        private String vidioPlayPicture;
        /**
         * The base and actual play counts are kept separately, and nothing here adds them
         * together.
         */
        private String vidioBasePlayCount;
        private String vidioActualPlayCount;
        private String seoKeyword;
        /**
         * knowledgePayVidioSeries is a single String, not a list, so any series data it carries
         * arrives unparsed.
         */
        private String knowledgePayVidioSeries;
        private String createrName;
        private String createrOrgId;
        /**
         * vidioDetail holds text exactly as given; no length limit or escaping is applied here.
         */
        private String vidioDetail;
        private String createrOrgName;
        private int isShelf;
        private String vidioId;

        public String getVidioId() {
            return vidioId;
        }

        public void setVidioId(String vidioId) {
            this.vidioId = vidioId;
        }

        /**
         * table_name and table_uuid keep their underscores in the accessor names, giving
         * getTable_name and getTable_uuid.
         */
        private String table_name;
        private String table_uuid;

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public int getIsShelf() {
            return isShelf;
        }

        public void setIsShelf(int isShelf) {
            this.isShelf = isShelf;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public String getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(String updaterId) {
            this.updaterId = updaterId;
        }

        public String getTable_uuid() {
            return table_uuid;
        }

        public void setTable_uuid(String table_uuid) {
            this.table_uuid = table_uuid;
        }

        public String getUpdaterDeptId() {
            return updaterDeptId;
        }

        public void setUpdaterDeptId(String updaterDeptId) {
            this.updaterDeptId = updaterDeptId;
        }

        public String getSeoKeywordDetail() {
            return seoKeywordDetail;
        }

        public void setSeoKeywordDetail(String seoKeywordDetail) {
            this.seoKeywordDetail = seoKeywordDetail;
        }

        public String getCreaterId() {
            return createrId;
        }

        public void setCreaterId(String createrId) {
            this.createrId = createrId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVidioActualPlayCount() {
            return vidioActualPlayCount;
        }

        public void setVidioActualPlayCount(String vidioActualPlayCount) {
            this.vidioActualPlayCount = vidioActualPlayCount;
        }

        public String getKnowledgePayVidioSeries() {
            return knowledgePayVidioSeries;
        }

        public void setKnowledgePayVidioSeries(String knowledgePayVidioSeries) {
            this.knowledgePayVidioSeries = knowledgePayVidioSeries;
        }

        public String getVidioName() {
            return vidioName;
        }

        public void setVidioName(String vidioName) {
            this.vidioName = vidioName;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getIda() {
            return ida;
        }

        public void setIda(String ida) {
            this.ida = ida;
        }

        public String getUpdaterOrgName() {
            return updaterOrgName;
        }

        public void setUpdaterOrgName(String updaterOrgName) {
            this.updaterOrgName = updaterOrgName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getVidioBasePlayCount() {
            return vidioBasePlayCount;
        }

        public void setVidioBasePlayCount(String vidioBasePlayCount) {
            this.vidioBasePlayCount = vidioBasePlayCount;
        }

        public String getVidioDetail() {
            return vidioDetail;
        }

        public void setVidioDetail(String vidioDetail) {
            this.vidioDetail = vidioDetail;
        }

        public int getVidioSeriesCount() {
            return vidioSeriesCount;
        }

        public void setVidioSeriesCount(int vidioSeriesCount) {
            this.vidioSeriesCount = vidioSeriesCount;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getCreaterOrgId() {
            return createrOrgId;
        }

        public void setCreaterOrgId(String createrOrgId) {
            this.createrOrgId = createrOrgId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVidioTotalTime() {
            return vidioTotalTime;
        }

        public void setVidioTotalTime(String vidioTotalTime) {
            this.vidioTotalTime = vidioTotalTime;
        }

        public String getCreaterOrgName() {
            return createrOrgName;
        }

        public void setCreaterOrgName(String createrOrgName) {
            this.createrOrgName = createrOrgName;
        }

        public String getUpdaterName() {
            return updaterName;
        }

        public void setUpdaterName(String updaterName) {
            this.updaterName = updaterName;
        }

        public String getVidioCode() {
            return vidioCode;
        }

        public void setVidioCode(String vidioCode) {
            this.vidioCode = vidioCode;
        }

        public String getVidioFacePicture() {
            return vidioFacePicture;
        }

        public void setVidioFacePicture(String vidioFacePicture) {
            this.vidioFacePicture = vidioFacePicture;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getSeoKeyword() {
            return seoKeyword;
        }

        public void setSeoKeyword(String seoKeyword) {
            this.seoKeyword = seoKeyword;
        }

        public String getCreatorDeptId() {
            return creatorDeptId;
        }

        public void setCreatorDeptId(String creatorDeptId) {
            this.creatorDeptId = creatorDeptId;
        }

        public String getVidioPrice() {
            return vidioPrice;
        }

        public void setVidioPrice(String vidioPrice) {
            this.vidioPrice = vidioPrice;
        }

        public String getUpdaterOrgId() {
            return updaterOrgId;
        }

        public void setUpdaterOrgId(String updaterOrgId) {
            this.updaterOrgId = updaterOrgId;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getVidioPlayPicture() {
            return vidioPlayPicture;
        }

        public void setVidioPlayPicture(String vidioPlayPicture) {
            this.vidioPlayPicture = vidioPlayPicture;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public String getVidioClassifyId() {
            return vidioClassifyId;
        }

        public void setVidioClassifyId(String vidioClassifyId) {
            this.vidioClassifyId = vidioClassifyId;
        }
    }
}
