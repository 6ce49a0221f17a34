/*
 * Holds one region entry with a code, name, parent link, pinyin and sort value, and nests child
 * regions of the same type in secondRegions, so a response can form a tree. getPinyin returns "#"
 * for a null pinyin, and getSection maps the pinyin to a one-letter header. CityComparator orders
 * entries by the first character of getPinyin, and none of these three uses sort or code.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class GetCityRes {
    private int code;
    private String name;
    private int parentCode;
    private String parentName;
    private String pinyin;
    private List<GetCityRes> secondRegions;
    private int sort;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getParentCode() {
        return this.parentCode;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<GetCityRes> getSecondRegions() {
        return this.secondRegions;
    }

    public void setSecondRegions(List<GetCityRes> secondRegions) {
        this.secondRegions = secondRegions;
    }

    public String getPinyin() {
        // Only null is replaced: an empty pinyin comes back as "", unlike getSection, which treats
        // empty as "#".
        if (this.pinyin == null) {
            return "#";
        }
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getSection() {
        if (TextUtils.isEmpty(this.pinyin)) {
            return "#";
        }
        // Uses only the first character: "beijing" gives "B" and "Xian" gives "X", while a pinyin
        // that starts with a digit or a non-Latin character, such as "1st", gives "#".
        String firstLetter = this.pinyin.substring(0, 1);
        // The pattern is compiled on each call and matches one ASCII letter only, so a pinyin
        // starting with an accented Latin letter also falls to "#".
        if (Pattern.compile("[a-zA-Z]").matcher(firstLetter).matches()) {
            return firstLetter.toUpperCase();
        }
        return "#";
    }

    public static class CityComparator implements Comparator<GetCityRes> {
        @Override
        public int compare(GetCityRes information1, GetCityRes information2) {
            // Compares only the first character, case-sensitively, so "#" sorts before "A" and "Z"
            // sorts before "a". Ties keep their input order under a stable sort. An empty,
            // non-null pinyin compares as the empty string, so it sorts before all others.
            String pinyin1 = information1.getPinyin();
            String pinyin2 = information2.getPinyin();
            return pinyin1.substring(0, Math.min(1, pinyin1.length())).compareTo(pinyin2.substring(0, Math.min(1, pinyin2.length())));
        }
    }
}
