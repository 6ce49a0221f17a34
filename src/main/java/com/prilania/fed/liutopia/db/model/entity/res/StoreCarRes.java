/*
 * A serializable holder for a user id, a parking-space code and the usage list for that space, all
 * passed through unchanged by plain accessors.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class StoreCarRes implements Serializable {
    private String currentUserId;///当前用户Id
    private String zwCode;///停车位

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getZwCode() {
        return zwCode;
    }

    public void setZwCode(String zwCode) {
        this.zwCode = zwCode;
    }

    public List<ParkingTimeRes> getZwUsage() {
        return zwUsage;
    }

    public void setZwUsage(List<ParkingTimeRes> zwUsage) {
        this.zwUsage = zwUsage;
    }

    /**
     * Declared after its accessors, which is legal Java; it is null until setZwUsage is called.
     */
    private List<ParkingTimeRes>  zwUsage;///停车位使用情况
}
