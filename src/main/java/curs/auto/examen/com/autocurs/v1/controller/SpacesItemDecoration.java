/*
 * Gives every RecyclerView item the same margin on all four sides, in pixels, by filling the
 * outRect that RecyclerView reserves around each child. Neighbouring items therefore end up 2 ×
 * space apart.
 */
package curs.auto.examen.com.autocurs.v1.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
