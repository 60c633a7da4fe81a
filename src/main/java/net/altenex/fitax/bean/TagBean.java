package net.altenex.fitax.bean;

import java.util.List;

/**
 * Label configuration keyed by config type; the field names are the type codes sent in the
 * request, so each list is filled only when its type was asked for.
 */
public class TagBean {

    /**
     * The field names must stay exactly as written. They equal the config type codes, and the JSON
     * keys bind to them by name.
     */
    private List<HOMEPAGEADCONFIGSEARCHBean> HOME_PAGE_AD_CONFIG_SEARCH;
    private List<CASEPAGEADCONFIGPOPULARBean> CASE_PAGE_AD_CONFIG_POPULAR;
    private List<CASEPAGEADCONFIGPLAYBean> CASE_PAGE_AD_CONFIG_PLAY;

    /**
     * Null when HOME_PAGE_AD_CONFIG_SEARCH was not among the requested types, so check before
     * iterating.
     */
    public List<HOMEPAGEADCONFIGSEARCHBean> getHOME_PAGE_AD_CONFIG_SEARCH() {
        return HOME_PAGE_AD_CONFIG_SEARCH;
    }

    public void setHOME_PAGE_AD_CONFIG_SEARCH(List<HOMEPAGEADCONFIGSEARCHBean> HOME_PAGE_AD_CONFIG_SEARCH) {
        this.HOME_PAGE_AD_CONFIG_SEARCH = HOME_PAGE_AD_CONFIG_SEARCH;
    }

    /**
     * Null unless CASE_PAGE_AD_CONFIG_POPULAR was requested.
     */
    public List<CASEPAGEADCONFIGPOPULARBean> getCASE_PAGE_AD_CONFIG_POPULAR() {
        return CASE_PAGE_AD_CONFIG_POPULAR;
    }

    public void setCASE_PAGE_AD_CONFIG_POPULAR(List<CASEPAGEADCONFIGPOPULARBean> CASE_PAGE_AD_CONFIG_POPULAR) {
        this.CASE_PAGE_AD_CONFIG_POPULAR = CASE_PAGE_AD_CONFIG_POPULAR;
    }

    /**
     * Null unless CASE_PAGE_AD_CONFIG_PLAY was requested.
     */
    public List<CASEPAGEADCONFIGPLAYBean> getCASE_PAGE_AD_CONFIG_PLAY() {
        return CASE_PAGE_AD_CONFIG_PLAY;
    }

    public void setCASE_PAGE_AD_CONFIG_PLAY(List<CASEPAGEADCONFIGPLAYBean> CASE_PAGE_AD_CONFIG_PLAY) {
        this.CASE_PAGE_AD_CONFIG_PLAY = CASE_PAGE_AD_CONFIG_PLAY;
    }

    /**
     * A search word shown in the home search ticker.
     */
    public static class HOMEPAGEADCONFIGSEARCHBean {
        private String name;
        /**
         * Sent along with the word. The ticker text itself is name.
         */
        private String createrName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }
    }

    /**
     * A popular case word shown on the case page.
     */
    public static class CASEPAGEADCONFIGPOPULARBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A case ticker word.
     */
    public static class CASEPAGEADCONFIGPLAYBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
