/*
 * Serializable holder of one car series, a code and a display name, read and written only through
 * its getters and setters; both start null.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class SelectCarRes implements Serializable {
    private String seriesCode;
    private String seriesName;

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
