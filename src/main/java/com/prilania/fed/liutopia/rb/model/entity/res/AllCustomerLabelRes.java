/*
 * Holds a response with two groups of labels: a list of LabelBean entries and one CompanyLabelBean
 * that has twelve fixed LabelBean slots. Each LabelBean pairs a label string with a code string.
 * The outer class and both nested classes contain only fields and accessors with no logic, so the
 * caller must check for missing or null entries.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllCustomerLabelRes {
    /**
     * Has no initializer, so it stays null until set and no empty list is ever created; check it
     * for null before iterating.
     */
    private List<LabelBean> customTag;

    public List<LabelBean> getCustomTag() {
        return customTag;
    }

    public void setCustomTag(List<LabelBean> customTag) {
        this.customTag = customTag;
    }

    /**
     * The Gson annotation binds the JSON key customerLabel to this field, so a payload keyed
     * companyLabel would leave it null. The Java field can be renamed freely, but the annotation
     * value must keep matching the key on the wire.
     */
    @SerializedName("customerLabel")
    private CompanyLabelBean companyLabel;

    public CompanyLabelBean getCompanyLabel() {
        return companyLabel;
    }

    public void setCompanyLabel(CompanyLabelBean companyLabel) {
        this.companyLabel = companyLabel;
    }

    /**
     * The twelve slots are named t_ plus a number and carry no annotations, so Gson matches them
     * to JSON keys spelled exactly like the field names. Any slot missing from the payload stays
     * null, and nothing here checks that all twelve are present.
     */
    public static class CompanyLabelBean {
        private LabelBean t_10;
        private LabelBean t_100;
        private LabelBean t_110;
        private LabelBean t_120;
        private LabelBean t_20;
        private LabelBean t_30;
        private LabelBean t_40;
        private LabelBean t_50;
        private LabelBean t_60;
        private LabelBean t_70;
        private LabelBean t_80;
        private LabelBean t_90;

        /**
         * Accessors are not in the order of the numeric suffixes; each one reads or writes only
         * its own slot, so their order has no effect.
         */
        public LabelBean getT_50() {
            return t_50;
        }

        public void setT_50(LabelBean t_50) {
            this.t_50 = t_50;
        }

        public LabelBean getT_40() {
            return t_40;
        }

        public void setT_40(LabelBean t_40) {
            this.t_40 = t_40;
        }

        public LabelBean getT_70() {
            return t_70;
        }

        public void setT_70(LabelBean t_70) {
            this.t_70 = t_70;
        }

        public LabelBean getT_60() {
            return t_60;
        }

        public void setT_60(LabelBean t_60) {
            this.t_60 = t_60;
        }

        public LabelBean getT_90() {
            return t_90;
        }

        public void setT_90(LabelBean t_90) {
            this.t_90 = t_90;
        }

        public LabelBean getT_80() {
            return t_80;
        }

        public void setT_80(LabelBean t_80) {
            this.t_80 = t_80;
        }

        public LabelBean getT_100() {
            return t_100;
        }

        public void setT_100(LabelBean t_100) {
            this.t_100 = t_100;
        }

        public LabelBean getT_120() {
            return t_120;
        }

        public void setT_120(LabelBean t_120) {
            this.t_120 = t_120;
        }

        public LabelBean getT_110() {
            return t_110;
        }

        public void setT_110(LabelBean t_110) {
            this.t_110 = t_110;
        }

        public LabelBean getT_10() {
            return t_10;
        }

        public void setT_10(LabelBean t_10) {
            this.t_10 = t_10;
        }

        public LabelBean getT_30() {
            return t_30;
        }

        public void setT_30(LabelBean t_30) {
            this.t_30 = t_30;
        }

        public LabelBean getT_20() {
            return t_20;
        }

        public void setT_20(LabelBean t_20) {
            this.t_20 = t_20;
        }
    }

    /**
     * Both strings stay null when absent, and nothing checks that a code matches its label beyond
     * the two sharing this object.
     */
    public static class LabelBean {
        private String label;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
