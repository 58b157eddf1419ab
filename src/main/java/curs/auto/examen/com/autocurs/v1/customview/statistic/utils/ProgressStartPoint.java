/*
 * Named start points for progress drawing, each holding a fixed integer (DEFAULT -90, RIGHT 0)
 * exposed through getValue.
 */
package curs.auto.examen.com.autocurs.v1.customview.statistic.utils;

public enum ProgressStartPoint {
    DEFAULT(-90), LEFT(180), RIGHT(0), BOTTOM(90);
    int value;
    ProgressStartPoint(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
