package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class WorkOrderFeedRes implements Serializable {
    private List<ResultsBean> results;
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private int totalCount;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ResultsBean implements Serializable {
        private String customerAccountId;
        private String customerName;
        private String phone;
        private int intentionLevel;
        private String ownerName;
        private int ticketStatus;
        private String ticketStatusStr;

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIntentionLevel() {
            return intentionLevel;
        }

        public void setIntentionLevel(int intentionLevel) {
            this.intentionLevel = intentionLevel;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public int getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(int ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public String getTicketStatusStr() {
            return ticketStatusStr;
        }

        public void setTicketStatusStr(String ticketStatusStr) {
            this.ticketStatusStr = ticketStatusStr;
        }
    }
}
