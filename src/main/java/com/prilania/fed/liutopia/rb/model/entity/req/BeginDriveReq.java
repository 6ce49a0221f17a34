package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class BeginDriveReq implements Serializable {
    private String vin;
    private int instructSource;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getInstructSource() {
        return instructSource;
    }

    public void setInstructSource(int instructSource) {
        this.instructSource = instructSource;
    }
}
