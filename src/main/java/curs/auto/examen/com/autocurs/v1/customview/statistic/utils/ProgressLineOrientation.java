/*
 * Two orientations for a progress line, each carrying a fixed integer (HORIZONTAL 0, VERTICAL 1)
 * read through getValue.
 */
package curs.auto.examen.com.autocurs.v1.customview.statistic.utils;

public enum ProgressLineOrientation {
    HORIZONTAL(0), VERTICAL(1);
    int value;
    ProgressLineOrientation(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

}
