package com.prilania.fed.liutopia.pdi.model.res;

/**
 * One business system the account may use: its service name (which home screen it opens) and the
 * description shown in the list.
 */
public class SystemRes {

    private String serviceName;

    private String description;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
