package curs.auto.examen.com.autocurs.v1.customview.statistic.utils;

/**
 * Selects which outline a progress view draws.
 */
public enum ShapeType {
    //a circle
    CIRCLE,
    //part of a circle
    ARC,
    //line with start and end
    LINE,
    //line in a circle
    SEGMENT_CIRCLE
}
