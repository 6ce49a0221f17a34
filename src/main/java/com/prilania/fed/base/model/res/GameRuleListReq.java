/*
 * Plain data holder with eleven int fields, GR01 through GR11, each with a matching getter and
 * setter. It has no logic of its own, so its values are whatever a caller or a serializer puts in.
 */
package com.prilania.fed.base.model.res;

public class GameRuleListReq {

    /**
     * All eleven fields are primitive int, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0, and none can be null.
     */
    private int GR01;
    private int GR02;
    private int GR03;
    private int GR04;
    private int GR05;
    private int GR06;
    private int GR07;
    private int GR08;
    private int GR09;
    private int GR10;
    private int GR11;

    /**
     * Getters and setters pair one-to-one with the fields and do no checking, so any int,
     * including negatives, is accepted.
     */
    public int getGR01() {
        return GR01;
    }

    public void setGR01(int GR01) {
        this.GR01 = GR01;
    }

    public int getGR02() {
        return GR02;
    }

    public void setGR02(int GR02) {
        this.GR02 = GR02;
    }

    public int getGR03() {
        return GR03;
    }

    public void setGR03(int GR03) {
        this.GR03 = GR03;
    }

    public int getGR04() {
        return GR04;
    }

    public void setGR04(int GR04) {
        this.GR04 = GR04;
    }

    public int getGR05() {
        return GR05;
    }

    public void setGR05(int GR05) {
        this.GR05 = GR05;
    }

    public int getGR06() {
        return GR06;
    }

    public void setGR06(int GR06) {
        this.GR06 = GR06;
    }

    public int getGR07() {
        return GR07;
    }

    public void setGR07(int GR07) {
        this.GR07 = GR07;
    }

    public int getGR08() {
        return GR08;
    }

    public void setGR08(int GR08) {
        this.GR08 = GR08;
    }

    public int getGR09() {
        return GR09;
    }

    public void setGR09(int GR09) {
        this.GR09 = GR09;
    }

    public int getGR10() {
        return GR10;
    }

    public void setGR10(int GR10) {
        this.GR10 = GR10;
    }

    public int getGR11() {
        return GR11;
    }

    public void setGR11(int GR11) {
        this.GR11 = GR11;
    }
}
