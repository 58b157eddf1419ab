/*
 * Callback pair for a progress view: degree updates, then completion.
 */
package curs.auto.examen.com.autocurs.v1.customview.statistic.utils;

public interface OnProgressViewListener {
    void onProgressUpdate(float progressDegree);
    void onFinish();
}
