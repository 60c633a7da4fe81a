/*
 * Holds a two-level tree of names: the root lists groups, each group lists products, and each
 * product adds a boolean selection flag beside its name. The getters hand back the stored lists
 * themselves, so a caller that flips a product's flag changes this tree in place.
 */
package net.altenex.fitax.net.api;

import java.util.List;

/**
 * A format tree of services: groups (ChildrenBeanXX) holding products (ChildrenBeanX).
 */
public class FormatsBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ChildrenBeanXX> children;

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanXX> children) {
        this.children = children;
    }

    /**
     * A group of products.
     */
    public static class ChildrenBeanXX {

        private String name;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * A product; choose is the local selection state of the need dialog.
         */
        public static class ChildrenBeanX {

            private String name;
            /**
             * Starts false for every new product, so nothing is marked until setChoose(true) is
             * called.
             */
            private boolean choose;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
