/*
 * Holds an employee's entry, a passing grade string and a list of nested RuleRes rows, each
 * carrying a rule name, a score, a count and a total score.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class GamesRuleDetails implements Serializable {
    /**
     * Reuses CombatPowerRankRes.EmployeeDTO, so edits to that nested class change this one too.
     */
    private CombatPowerRankRes.EmployeeDTO employee;
    /**
     * A String, while the RuleRes scores are ints, so comparing the two needs parsing elsewhere.
     */
    private String passingGrade;
    private List<RuleRes> ruleList;

    public CombatPowerRankRes.EmployeeDTO getEmployee() {
        return employee;
    }

    public void setEmployee(CombatPowerRankRes.EmployeeDTO employee) {
        this.employee = employee;
    }

    public String getPassingGrade() {
        return passingGrade;
    }

    public void setPassingGrade(String passingGrade) {
        this.passingGrade = passingGrade;
    }

    public List<RuleRes> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleRes> ruleList) {
        this.ruleList = ruleList;
    }

    public static class RuleRes implements Serializable {
        private String ruleName;
        private int score;
        private int count;
        /**
         * Stored as set, since nothing here computes it from score and count. With score 5 and
         * count 3, for example, it need not be 15.
         */
        private int totalScore;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
