/*
 * Holds a single node name String, exposed through a plain getter and setter.
 */
package com.prilania.fed.liutopia.pdi.model.res;

/**
 * 质量登记人员所在的交付节点
 */
public class PDIDeliveryCenterRes {

    private String nodeName;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
