/*
 * A RecyclerView item decoration that adds the same gap to the right of every item, the last one
 * included; the gap is in pixels as given to the constructor.
 */
package curs.auto.examen.com.autocurs.v1.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;

    public HorizontalItemDecoration(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = horizontalSpace;
    }
}
