/*
 * A View that draws a horizontal bar: a light grey background across its full size, then a
 * rectangle filled in the progress colour from the left edge. Changing the colour or the progress
 * calls invalidate, so the bar redraws.
 */
package curs.auto.examen.com.autocurs.v1.customview.statistic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressColor = Color.GRAY;
    private float progress;

    public SegmentedProgressBar(Context context) {
        super(context);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    // progress in percent, 0..100
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#e0e0e0"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        // The fill width scales with progress as a percent: at a width of 300 and progress 40 the
        // fill spans 0 to 120. Values above 100 are not clamped here; the view's bounds clip the
        // fill.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
