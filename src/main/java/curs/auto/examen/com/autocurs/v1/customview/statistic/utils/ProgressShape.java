/*
 * Contract for setting a progress shape, returning a ShapeType.
 */
package curs.auto.examen.com.autocurs.v1.customview.statistic.utils;

public interface ProgressShape {
    ShapeType setType(ShapeType func);
}
