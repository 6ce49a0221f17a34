/*
 * Holds one goal row: an int id, a goal type name and an int goal number.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class GoalDayRes implements Serializable {
    /**
     * A primitive int, so an unset id reads as 0, and so does an unset goalNum.
     */
    private int id;
    private String goalTypeName;
    private int goalNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoalTypeName() {
        return goalTypeName;
    }

    public void setGoalTypeName(String goalTypeName) {
        this.goalTypeName = goalTypeName;
    }

    public int getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(int goalNum) {
        this.goalNum = goalNum;
    }
}
