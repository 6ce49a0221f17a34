/*
 * Groups four CombatPowerRankRes.EmployeeDTO references under the names first, second, third and
 * mine, each read and written directly.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class RankEmployeeDTO implements Serializable {
    /**
     * The four slots are independent: nothing here orders them or keeps mine distinct from the top
     * three, so the same object may sit in several slots, and any slot may be null.
     */
    private CombatPowerRankRes.EmployeeDTO first;
    private CombatPowerRankRes.EmployeeDTO mine;
    private CombatPowerRankRes.EmployeeDTO second;
    private CombatPowerRankRes.EmployeeDTO third;

    public CombatPowerRankRes.EmployeeDTO getFirst() {
        return this.first;
    }

    public void setFirst(CombatPowerRankRes.EmployeeDTO employeeDTO) {
        this.first = employeeDTO;
    }

    public CombatPowerRankRes.EmployeeDTO getSecond() {
        return this.second;
    }

    public void setSecond(CombatPowerRankRes.EmployeeDTO employeeDTO) {
        this.second = employeeDTO;
    }

    public CombatPowerRankRes.EmployeeDTO getThird() {
        return this.third;
    }

    public void setThird(CombatPowerRankRes.EmployeeDTO employeeDTO) {
        this.third = employeeDTO;
    }

    public CombatPowerRankRes.EmployeeDTO getMine() {
        return this.mine;
    }

    public void setMine(CombatPowerRankRes.EmployeeDTO employeeDTO) {
        this.mine = employeeDTO;
    }
}
