/*
 * Converts strings to Hanyu Pinyin with pinyin4j, in lowercase and without tone marks. Each of the
 * three methods builds its own output format and walks the input one char at a time. Where a
 * character has several readings, only the first reading is used. getPingYin keeps other
 * characters as they are, getFirstSpell reduces each character to an initial and strips non-word
 * characters, and getFullSpell spells out full syllables.
 */
package com.prilania.fed.liutopia.rb.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     *
     * @param inputString
     * @return
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, for example in lv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Only leading and trailing whitespace is trimmed; inner spaces are kept.
        char[] input = inputString.trim().toCharArray();
        String output = "";

        try {
            for (int i = 0; i < input.length; i++) {
                // Only chars in U+4E00–U+9FA5 are converted; every other char is appended as is.
                if (java.lang.Character.toString(input[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(input[i]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 获取汉字简拼
     *
     * @param inputString
     * @return
     */
    public static String getFirstSpell(String inputString) {
        StringBuffer convert = new StringBuffer();

        char[] input = inputString.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);


        for (int i = 0; i < input.length; i++) {

            // Any char above 128 is looked up, not only those in the range used by getPingYin.
            if (input[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    // A char with no pinyin reading adds nothing here and is dropped.
                    if (temp != null) {
                        convert.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                convert.append(input[i]);
            }
        }
        // \W matches non-ASCII word characters too, so spaces, punctuation and any leftover
        // non-ASCII chars are removed. For example, "张 三!" becomes "zs".
        String pingyin = convert.toString().replaceAll("\\W", "").trim();
        return pingyin;
    }

    /**
     * 获取汉字全拼音
     *
     * @param inputString
     * @return
     */
    public static String getFullSpell(String inputString) {
        StringBuffer convert = new StringBuffer();

        char[] input = inputString.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // No VCharType is set here, so ü uses pinyin4j's default form rather than getPingYin's v.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);


        for (int i = 0; i < input.length; i++) {

            if (input[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    if (temp != null) {
                        convert.append(temp[0]);
                    } else {
                        // Unlike getFirstSpell, a char with no reading is kept unchanged. Nothing
                        // is trimmed or filtered.
                        convert.append(input[i]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                convert.append(input[i]);
            }
        }
        return convert.toString();
    }
}
