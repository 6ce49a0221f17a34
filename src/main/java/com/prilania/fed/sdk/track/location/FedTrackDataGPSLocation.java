/*
 * Plain holder for latitude and longitude stored as scaled longs; for example, 31.230416 degrees
 * is kept as 31230416.
 */
package com.prilania.fed.sdk.track.location;

/**
 * GPS 位置，坐标乘以 10^6 后取整保存
 */
public class FedTrackDataGPSLocation {
    private long latitude;
    private long longitude;

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }
}
