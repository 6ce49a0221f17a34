/*
 * Holds three task counts as boxed Integers with plain accessors, so a count that was never set
 * reads as null rather than 0.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

public class ProductTaskCountRes {
    /**
     * Unboxing a null count to int throws a NullPointerException, so callers must check for null
     * first.
     */
    private Integer bottomCountNumCount;
    private Integer hisCount;
    private Integer topCountNum;

    public Integer getTopCountNum() {
        return topCountNum;
    }

    public void setTopCountNum(Integer topCountNum) {
        this.topCountNum = topCountNum;
    }

    public Integer getBottomCountNumCount() {
        return bottomCountNumCount;
    }

    public void setBottomCountNumCount(Integer bottomCountNumCount) {
        this.bottomCountNumCount = bottomCountNumCount;
    }

    public Integer getHisCount() {
        return hisCount;
    }

    public void setHisCount(Integer hisCount) {
        this.hisCount = hisCount;
    }
}
