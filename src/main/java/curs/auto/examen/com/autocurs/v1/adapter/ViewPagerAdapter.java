/*
 * A PagerAdapter that shows a fixed number of empty pages, the count being set once in the
 * constructor; each page is a plain View created when the pager asks for it and removed again when
 * the pager discards it.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private int count;

    public ViewPagerAdapter(Context context, int count) {
        this.mContext = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page View itself, so the two must be the same
        // object for this check to match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = new View(mContext);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
