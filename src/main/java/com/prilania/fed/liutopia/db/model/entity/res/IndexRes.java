/*
 * A serializable response object that groups a time string with three lists: key tasks, pipeline
 * details and recently viewed bills. It has no logic, and each getter returns exactly the
 * reference its setter last stored, or null if it was never set.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class IndexRes implements Serializable {
    private String time;

    private List<KeyTasksRes> keyTasks;

    /**
     * Holds DeliverPipelineDetail items even though the name ends in "VoList"; the accessor names
     * follow the field name, not the element type.
     */
    private List<DeliverPipelineDetail> billSummaryVoList;

    private List<RecentViewedBillRes> recentViewedBills;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<KeyTasksRes> getKeyTasks() {
        return keyTasks;
    }

    public void setKeyTasks(List<KeyTasksRes> keyTasks) {
        this.keyTasks = keyTasks;
    }

    public List<DeliverPipelineDetail> getBillSummaryVoList() {
        return billSummaryVoList;
    }

    public void setBillSummaryVoList(List<DeliverPipelineDetail> billSummaryVoList) {
        this.billSummaryVoList = billSummaryVoList;
    }

    public List<RecentViewedBillRes> getRecentViewedBills() {
        return recentViewedBills;
    }

    public void setRecentViewedBills(List<RecentViewedBillRes> recentViewedBills) {
        this.recentViewedBills = recentViewedBills;
    }
}
