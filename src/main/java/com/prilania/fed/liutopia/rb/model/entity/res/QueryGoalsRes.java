/*
 * Holds one employee's goal figures in two parallel forms: ten fixed GoalEntitySys slots named G10
 * to G100, and a free-form goalEntityList. The slots and the list are set independently, so
 * nothing here keeps them in step or fills one from the other. Each GoalEntitySys pairs a finished
 * total and a planned total with a goal type string.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class QueryGoalsRes implements Serializable {
    /**
     * The fields are declared and accessed in text order, so G100 sits between G10 and G20. Unset
     * slots stay null, so any slot getter may return null.
     */
    private GoalEntitySys G10;
    private GoalEntitySys G100;
    private GoalEntitySys G20;
    private GoalEntitySys G30;
    private GoalEntitySys G40;
    private GoalEntitySys G50;
    private GoalEntitySys G60;
    private GoalEntitySys G70;
    private GoalEntitySys G80;
    private GoalEntitySys G90;
    private String employeeAccountId;
    private String employeeAccountName;
    /**
     * Stored and returned by reference without a copy, and null until set.
     */
    private List<GoalEntitySys> goalEntityList;

    public GoalEntitySys getG10() {
        return this.G10;
    }

    public void setG10(GoalEntitySys sys) {
        this.G10 = sys;
    }

    public GoalEntitySys getG100() {
        return this.G100;
    }

    public void setG100(GoalEntitySys sys) {
        this.G100 = sys;
    }

    public GoalEntitySys getG20() {
        return this.G20;
    }

    public void setG20(GoalEntitySys sys) {
        this.G20 = sys;
    }

    public GoalEntitySys getG30() {
        return this.G30;
    }

    public void setG30(GoalEntitySys sys) {
        this.G30 = sys;
    }

    public GoalEntitySys getG40() {
        return this.G40;
    }

    public void setG40(GoalEntitySys sys) {
        this.G40 = sys;
    }

    public GoalEntitySys getG50() {
        return this.G50;
    }

    public void setG50(GoalEntitySys sys) {
        this.G50 = sys;
    }

    public GoalEntitySys getG60() {
        return this.G60;
    }

    public void setG60(GoalEntitySys sys) {
        this.G60 = sys;
    }

    public GoalEntitySys getG70() {
        return this.G70;
    }

    public void setG70(GoalEntitySys sys) {
        this.G70 = sys;
    }

    public GoalEntitySys getG80() {
        return this.G80;
    }

    public void setG80(GoalEntitySys sys) {
        this.G80 = sys;
    }

    public GoalEntitySys getG90() {
        return this.G90;
    }

    public void setG90(GoalEntitySys sys) {
        this.G90 = sys;
    }

    public String getEmployeeAccountId() {
        return this.employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeAccountName() {
        return this.employeeAccountName;
    }

    public void setEmployeeAccountName(String employeeAccountName) {
        this.employeeAccountName = employeeAccountName;
    }

    public List<GoalEntitySys> getGoalEntityList() {
        return this.goalEntityList;
    }

    public void setGoalEntityList(List<GoalEntitySys> goalEntityList) {
        this.goalEntityList = goalEntityList;
    }

    /**
     * Static, so unlike EmpMedalRes.MedalInfo it can be created on its own with new
     * QueryGoalsRes.GoalEntitySys(), without a QueryGoalsRes instance.
     */
    public static class GoalEntitySys implements Serializable {
        /**
         * Both totals are primitive ints that read as 0 when unset. No ratio is computed here, so
         * any caller that divides goalFinishTotal by goalPlanTotal must handle a plan of 0 itself.
         */
        private int goalFinishTotal;
        private int goalPlanTotal;
        /**
         * goalType is a free string with no check, and nothing ties it to the slot, G10 to G100,
         * in which the object is stored.
         */
        private String goalType;

        public int getGoalFinishTotal() {
            return this.goalFinishTotal;
        }

        public void setGoalFinishTotal(int goalFinishTotal) {
            this.goalFinishTotal = goalFinishTotal;
        }

        public int getGoalPlanTotal() {
            return this.goalPlanTotal;
        }

        public void setGoalPlanTotal(int goalPlanTotal) {
            this.goalPlanTotal = goalPlanTotal;
        }

        public String getGoalType() {
            return this.goalType;
        }

        public void setGoalType(String goalType) {
            this.goalType = goalType;
        }
    }
}
