package com.prilania.fed.liutopia.pdi.model.res;

import java.io.Serializable;

/**
 * A delivery node that a quality registration can be registered for.
 */
public class PDIDeliveryCenterRes implements Serializable {
    private String nodeName;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
