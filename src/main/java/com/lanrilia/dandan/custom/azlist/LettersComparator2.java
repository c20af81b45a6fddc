/*
 * Applies the same two-stage order to car series entries. When the sort letters differ, "#" goes
 * after any other letter, and other letters compare as strings, so "B" comes before "C". When the
 * letters match, names compare case-insensitively by their PinyinUtils.getPingYin spelling.
 */
package com.lanrilia.dandan.custom.azlist;

import com.lanrilia.dandan.service.pojo.getCarSeries;
import com.lanrilia.dandan.utils.PinyinUtils;

import java.util.Comparator;

/**
 * 车系排序：按排序字母 A-Z 排列，"#" 排在最后；同一字母内按名称的拼音排列
 */
public class LettersComparator2 implements Comparator<AZItemEntity<getCarSeries.DataBean.CarSeriesListBean>> {

    @Override
    public int compare(AZItemEntity<getCarSeries.DataBean.CarSeriesListBean> o1, AZItemEntity<getCarSeries.DataBean.CarSeriesListBean> o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        return PinyinUtils.getPingYin(o1.getValue().getName()).compareToIgnoreCase(PinyinUtils.getPingYin(o2.getValue().getName()));
    }
}
