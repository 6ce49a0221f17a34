/*
 * Serializable four-level tree for the vehicle picker: series, model, SPU and SKU. Each node holds
 * a display label, a value, a status flag and, except at the SKU level, a list of children of the
 * next level. The nested static classes are plain beans with unchecked getters and setters. The
 * picker adapters show each level's label and highlight rows whose status is true.
 */
package com.prilania.fed.liutopia.db.view.widget.picker;

import java.io.Serializable;
import java.util.List;

/**
 * A vehicle series of the vehicle picker, with its models, their SPUs and their SKUs.
 */
public class VehicleConfigBean implements Serializable {
    /**
     * Text that the picker adapters put in the row.
     */
    private String label;
    /**
     * Value kept with the node apart from its display label.
     */
    private String value;
    /**
     * The adapters read this only to choose the highlight color; nothing here keeps it unique
     * among siblings.
     */
    private boolean status;
    /**
     * May be null, since nothing here creates an empty list.
     */
    private List<ModelBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ModelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ModelBean> children) {
        this.children = children;
    }

    /**
     * One model of a series, with its SPUs as children; like every nested level it implements
     * Serializable, which every object reachable through children needs for the whole tree to
     * serialize.
     */
    public static class ModelBean implements Serializable {
        private String label;
        private String value;
        private boolean status;
        private List<SPUBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<SPUBean> getChildren() {
            return children;
        }

        public void setChildren(List<SPUBean> children) {
            this.children = children;
        }

        /**
         * One SPU under a model, with its SKUs as children.
         */
        public static class SPUBean implements Serializable {
            private String label;
            private String value;
            private boolean status;
            private List<SKUBean> children;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public List<SKUBean> getChildren() {
                return children;
            }

            public void setChildren(List<SKUBean> children) {
                this.children = children;
            }

            /**
             * Leaf level: an SKU has no children list.
             */
            public static class SKUBean implements Serializable {
                private String label;
                private String value;
                private boolean status;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
