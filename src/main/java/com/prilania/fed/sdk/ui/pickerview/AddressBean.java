/*
 * Holds a three-level tree for a cascading picker, made of plain Serializable beans. Each
 * AddressBean brand holds a list of CityBean series, and each series holds a list of AreaBean
 * models. Every level carries an id, a display name and a status flag marking the selected row.
 * Getters return the stored lists themselves rather than copies, so edits through them change the
 * tree.
 */
package com.prilania.fed.sdk.ui.pickerview;

import java.io.Serializable;
import java.util.List;

/**
 * Three-level picker data: a brand, its series (CityBean) and their models (AreaBean). status
 * marks the selected row.
 */
public class AddressBean implements Serializable {
    private String makeId;
    private String makeName;
    /**
     * Defaults to false; nothing here keeps only one row selected per level, so that is left to
     * the code setting it.
     */
    private boolean status;
    /**
     * Null until set, so callers must handle a brand with no series list.
     */
    private List<CityBean> children;

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * Middle level of the tree; its children list is the models of this series.
     */
    public static class CityBean implements Serializable {
        private String seriesId;
        private String seriesName;
        private boolean status;
        /**
         * Null until set, like the brand's list.
         */
        private List<AreaBean> children;

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        /**
         * Leaf level: a model has an id, a name and a status, and no children.
         */
        public static class AreaBean implements Serializable {
            private String modelId;
            private String modelName;
            private boolean status;

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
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
