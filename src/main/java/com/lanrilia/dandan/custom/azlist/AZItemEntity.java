/*
 * Plain holder that pairs a value of any type with the letter string that the comparators sort by
 * and the title decoration groups by.
 */
package com.lanrilia.dandan.custom.azlist;

/**
 * A-Z 列表的一项：数据本身和它的排序字母
 */
public class AZItemEntity<T> {

    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
