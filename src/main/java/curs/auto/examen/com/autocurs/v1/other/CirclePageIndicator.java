/*
 * A View drawing a row of dots, one per exam question, coloured by answer state, with the current
 * pager page outlined by a ring. addArrayExamens sizes the state array, setColorPosition marks
 * answers and setViewPager follows page changes, and each of them redraws. addArrayExamens must be
 * called before setColorPosition, because the array starts empty.
 */
package curs.auto.examen.com.autocurs.v1.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] states = new int[0];
    private int currentPage;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the states with a fresh all-zero array, so earlier marks are lost and every dot
     * shows as not answered.
     */
    public void addArrayExamens(int count) {
        states = new int[count];
        invalidate();
    }

    // state: 1 = right answer, 2 = wrong answer, anything else = not answered
    public void setColorPosition(int position, int state) {
        // position must be below the count given to addArrayExamens, or the array access throws.
        states[position] = state;
        invalidate();
    }

    /**
     * Takes the pager's current item now and updates it on every page selection; calling this
     * again adds another listener without removing the first.
     */
    public void setViewPager(ViewPager pager) {
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is 16dp plus vertical padding, e.g. 48px at density 3 with no padding;
        // resolveSize lets the parent's spec cap or override it.
        int height = (int) (16 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (states.length == 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each dot gets an equal slot: with 300px of width and 10 states the step is 30, and the
        // centres sit at 15, 45, 75 and so on.
        float step = width / states.length;
        // Radius is 35% of the smaller of slot width and height, so each dot fits inside its slot
        // and the view's height.
        float radius = Math.min(step, height) * 0.35f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < states.length; i++) {
            float cx = getPaddingLeft() + step * i + step / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(states[i] == 1 ? Color.parseColor("#4caf50") : states[i] == 2 ? Color.parseColor("#f44336") : Color.parseColor("#bdbdbd"));
            canvas.drawCircle(cx, cy, radius, paint);
            if (i == currentPage) {
                paint.setStyle(Paint.Style.STROKE);
                // The ring is drawn over the filled dot with a stroke half the radius wide,
                // centred on the circle's edge.
                paint.setStrokeWidth(radius / 2);
                paint.setColor(Color.parseColor("#424242"));
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
