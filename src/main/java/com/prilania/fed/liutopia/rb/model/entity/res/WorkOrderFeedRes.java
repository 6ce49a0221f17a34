/*
 * Response type that plugs ResultsBean into the generic CurrentPageRes as its type argument and
 * adds nothing else. ResultsBean carries one entry: customer account id, name and phone, intention
 * level, owner name, and ticket status both as a number and as a string.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class WorkOrderFeedRes extends CurrentPageRes<WorkOrderFeedRes.ResultsBean> {

    public static class ResultsBean implements Serializable {
        private String customerAccountId;
        private String customerName;
        private String phone;
        /**
         * A primitive int, so an unset level reads as 0.
         */
        private int intentionLevel;
        private String ownerName;
        /**
         * ticketStatus and ticketStatusStr are separate fields; setting one does not update the
         * other, and nothing here keeps them consistent.
         */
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
