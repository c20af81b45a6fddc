/*
 * Converts the Chinese characters of a string, one character at a time through pinyin4j, into
 * lowercase pinyin without tones, and leaves every other character as it is.
 */
package com.lanrilia.dandan.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（用于 A-Z 排序）
 */
public class PinyinUtils {

    /**
     * 汉字转为小写无声调拼音，其它字符原样保留；例如 "宝马X5" 得 "baomaX5"
     */
    public static String getPingYin(String inputString) {
        // A null input gives an empty string rather than an exception.
        if (inputString == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = null;
            // Only the basic range U+4E00 to U+9FA5 is sent to the library. Characters outside it,
            // including rarer extension characters, are copied unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                // For a character with several readings, only the first one returned is used, so
                // the result can differ from the reading in context.
                sb.append(pinyins[0]);
            } else {
                // No separator goes between syllables, so two characters join into one word.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
