/*
 * Gives typed access to the action_bar_with_indicator layout, which holds two ImageViews, a
 * TextView, a NonSwipeableViewPager and a CirclePageIndicator under a CardView root. inflate
 * creates the layout and passes it to bind. bind finds all five children by ID and throws
 * NullPointerException naming the first missing one. Each lookup result is assigned to its
 * declared class, so a view with a matching ID but a different class fails with
 * ClassCastException.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.other.CirclePageIndicator;
import curs.auto.examen.com.autocurs.v1.other.NonSwipeableViewPager;

public final class ActionBarWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expandedMenu;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TextView tvActionbar;

  private ActionBarWithIndicatorBinding(@NonNull CardView rootView,
      @NonNull ImageView expandedMenu, @NonNull CirclePageIndicator indicator,
      @NonNull ImageView ivDelete, @NonNull NonSwipeableViewPager pager,
      @NonNull TextView tvActionbar) {
    this.rootView = rootView;
    this.expandedMenu = expandedMenu;
    this.indicator = indicator;
    this.ivDelete = ivDelete;
    this.pager = pager;
    this.tvActionbar = tvActionbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarWithIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the failing view. If indicator
    // is absent, indicator is reported even when pager is also missing, because lookups stop at
    // the first failure.
    missingId: {
      id = R.id.expanded_menu;
      ImageView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_actionbar;
      TextView tvActionbar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbar == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five lookups succeed.
      return new ActionBarWithIndicatorBinding((CardView) rootView, expandedMenu, indicator,
          ivDelete, pager, tvActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
