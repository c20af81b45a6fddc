/*
 * Sorts car entries by sort letter, with "#" after every other letter, then by the pinyin of the
 * car name, ignoring case.
 */
package com.lanrilia.dandan.custom.azlist;

import com.lanrilia.dandan.service.pojo.getCarList;
import com.lanrilia.dandan.utils.PinyinUtils;

import java.util.Comparator;

/**
 * 车型排序：按排序字母 A-Z 排列，"#" 排在最后；同一字母内按名称的拼音排列
 */
public class LettersComparator3 implements Comparator<AZItemEntity<getCarList.DataBean>> {

    @Override
    public int compare(AZItemEntity<getCarList.DataBean> o1, AZItemEntity<getCarList.DataBean> o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        // Example: "#" against "B" gives 1, so "#" goes last; two "#" entries are equal here and
        // fall through to the name comparison.
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        return PinyinUtils.getPingYin(o1.getValue().getCarName()).compareToIgnoreCase(PinyinUtils.getPingYin(o2.getValue().getCarName()));
    }
}
