package net.altenex.fitax.bean;

/**
 * Product formats shown as tabs on the old home page.
 */
public class HomeTheSecondaryFormatsBean {

    /**
     * One format tab: its category code and the title shown.
     */
    public static class DataBean {

        /**
         * The code names the product category. The name is the title text shown on the tab.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
