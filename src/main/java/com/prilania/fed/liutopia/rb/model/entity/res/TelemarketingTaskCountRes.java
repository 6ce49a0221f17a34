/*
 * Carries three task counts and a last refresh time, each stored and returned unchanged with no
 * cross-checks between them.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

public class TelemarketingTaskCountRes {
    /**
     * The counts are Integer, so any of them can be null when unset, and unboxing such a value
     * into an int throws a NullPointerException.
     */
    private Integer bottomCountNumCount;
    /**
     * A plain String; no time format is checked.
     */
    private String lastRefreshTime;
    private Integer topCountNum;
    private Integer unfinishedNum;

    public Integer getBottomCountNumCount() {
        return bottomCountNumCount;
    }

    public void setBottomCountNumCount(Integer bottomCountNumCount) {
        this.bottomCountNumCount = bottomCountNumCount;
    }

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public Integer getTopCountNum() {
        return topCountNum;
    }

    public void setTopCountNum(Integer topCountNum) {
        this.topCountNum = topCountNum;
    }

    public Integer getUnfinishedNum() {
        return unfinishedNum;
    }

    public void setUnfinishedNum(Integer unfinishedNum) {
        this.unfinishedNum = unfinishedNum;
    }
}
