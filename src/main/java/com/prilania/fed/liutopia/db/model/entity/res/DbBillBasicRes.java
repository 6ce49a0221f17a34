/*
 * Holds basic information about a delivery bill: the deliverer names, the delivery type, the
 * current and temporary node names, the VIN and a timeline of nodes. The timeline is a list of
 * nested DeliveryNode entries, each pairing a segment name with the time it happened. All
 * accessors pass values through unchanged, so the list's order and contents are exactly what the
 * caller set.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * 订单基本信息
 */

public class DbBillBasicRes implements Serializable {


    /**
     * auxiliaryDeliverierName : null
     * createTimeLong : 1575634169000
     * deliverierName : 测试真实姓名
     * deliverierNodeList : [{"happenTimeLong":1575702632000,"segmentName":"3期F段PDI检测"},{"happenTimeLong":1575702387000,"segmentName":"3期E段换轮或者挂饰件"},{"happenTimeLong":1575702164000,"segmentName":"3期D段涂装"},{"happenTimeLong":1575701948000,"segmentName":"3期C段总装/电检"},{"happenTimeLong":1575701875000,"segmentName":"3期B段焊装"},{"happenTimeLong":1575701384000,"segmentName":"3期A段冲压"},{"happenTimeLong":1575634169000,"segmentName":"下单"}]
     * deliverierTypeName : 配送方式2
     * nodeName : PDI检测
     * temporaryNodeName : null
     */

    private String auxiliaryDeliverierName;
    /**
     * A creation time held as a string of epoch milliseconds, per the sample, not a long, so no
     * conversion happens here.
     */
    private String createTimeLong;
    private String deliverierName;
    /**
     * In the sample the entries run newest first and end with the order-placement node; this class
     * does not sort, so it keeps whatever order the list was given in.
     */
    private List<DeliveryNode> deliverierNodeList;
    private String deliverierTypeName;
    private String nodeName;
    private String temporaryNodeName;

    private String vin;

    public String getAuxiliaryDeliverierName() {
        return auxiliaryDeliverierName;
    }

    public void setAuxiliaryDeliverierName(String auxiliaryDeliverierName) {
        this.auxiliaryDeliverierName = auxiliaryDeliverierName;
    }

    public String getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTimeLong(String createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

    public String getDeliverierName() {
        return deliverierName;
    }

    public void setDeliverierName(String deliverierName) {
        this.deliverierName = deliverierName;
    }

    public List<DeliveryNode> getDeliverierNodeList() {
        return deliverierNodeList;
    }

    public void setDeliverierNodeList(List<DeliveryNode> deliverierNodeList) {
        this.deliverierNodeList = deliverierNodeList;
    }

    public String getDeliverierTypeName() {
        return deliverierTypeName;
    }

    public void setDeliverierTypeName(String deliverierTypeName) {
        this.deliverierTypeName = deliverierTypeName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getTemporaryNodeName() {
        return temporaryNodeName;
    }

    public void setTemporaryNodeName(String temporaryNodeName) {
        this.temporaryNodeName = temporaryNodeName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Static and Serializable, so a list of nodes can be serialized together with the enclosing
     * bill object.
     */
    public static class DeliveryNode implements Serializable {


        /**
         * happenTimeLong : 1575702632000
         * segmentName : 3期F段PDI检测
         */

        private String happenTimeLong;
        private String segmentName;

        /**
         * Returns the timestamp as a string; the sample value is epoch milliseconds, for example
         * 1575702632000.
         */
        public String getHappenTimeLong() {
            return happenTimeLong;
        }

        public void setHappenTimeLong(String happenTimeLong) {
            this.happenTimeLong = happenTimeLong;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }
    }
}
