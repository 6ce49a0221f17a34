/*
 * Serializable request for day goals for an employee. It carries a day, a week code and a list of
 * GoalTypes entries, each pairing a goal count with a type. At the top level it also holds a
 * single goalId with its own goalNum. The constructor fills the single-goal fields, while the
 * list, the day and the week code come only through setters.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;
import java.util.List;

public class CreateDayGoalReq implements Serializable {

    /**
     * 员工id
     */
    private String employeeAccountId;

    private String goalDay;

    private List<GoalTypes> goalTypes;

    private String weekCode;
    /**
     * 目标id
     */
    private int goalId;
    /**
     * 目标值个数
     */
    private String goalNum;

    public CreateDayGoalReq() {
    }

    /**
     * Fills the employee, goalId and goalNum. goalDay, weekCode and goalTypes stay null.
     */
    public CreateDayGoalReq(String employeeAccountId, int goalId, String goalNum) {
        this.employeeAccountId = employeeAccountId;
        this.goalId = goalId;
        this.goalNum = goalNum;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getGoalDay() {
        return goalDay;
    }

    public void setGoalDay(String goalDay) {
        this.goalDay = goalDay;
    }

    /**
     * Returns the stored list reference itself, so edits the caller makes to it show up in this
     * object. It is null until set.
     */
    public List<GoalTypes> getGoalTypes() {
        return goalTypes;
    }

    public void setGoalTypes(List<GoalTypes> goalTypes) {
        this.goalTypes = goalTypes;
    }

    public String getWeekCode() {
        return weekCode;
    }

    public void setWeekCode(String weekCode) {
        this.weekCode = weekCode;
    }

    /**
     * goalId is a primitive int, so it reads 0 when never set.
     */
    public int getGoalId() {
        return goalId;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    /**
     * The top-level goalNum is separate from the goalNum in each GoalTypes entry. Setting one does
     * not change the others.
     */
    public String getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    /**
     * Static nested and Serializable, so list elements serialize along with the outer request.
     */
    public static class GoalTypes implements Serializable{
        /**
         * 目标值个数
         */
        private String goalNum;

        private String goalType;

        public GoalTypes() {
        }

        /**
         * Takes the count first and the type second. Both are Strings, so swapping them still
         * compiles.
         */
        public GoalTypes(String goalNum, String goalType) {
            this.goalNum = goalNum;
            this.goalType = goalType;
        }

        public String getGoalNum() {
            return goalNum;
        }

        public void setGoalNum(String goalNum) {
            this.goalNum = goalNum;
        }

        public String getGoalType() {
            return goalType;
        }

        public void setGoalType(String goalType) {
            this.goalType = goalType;
        }
    }
}
