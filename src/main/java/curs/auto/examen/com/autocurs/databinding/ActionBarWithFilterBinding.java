/*
 * Gives typed access to the action_bar_with_filter layout: an EditText, two ImageViews and a
 * TextView under a CardView root. Both inflate overloads end in bind, which looks up the four
 * children by ID in order. If one is missing, bind throws NullPointerException naming the first
 * missing view. No field exposes the root; only getRoot does.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActionBarWithFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText evSearch;

  @NonNull
  public final ImageView expandedMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitleAction;

  private ActionBarWithFilterBinding(@NonNull CardView rootView, @NonNull EditText evSearch,
      @NonNull ImageView expandedMenu, @NonNull ImageView ivDelete,
      @NonNull TextView tvTitleAction) {
    this.rootView = rootView;
    this.evSearch = evSearch;
    this.expandedMenu = expandedMenu;
    this.ivDelete = ivDelete;
    this.tvTitleAction = tvTitleAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so on a break the exception names that view. For example,
    // a layout lacking ev_search fails at once with ev_search, without checking the rest.
    missingId: {
      id = R.id.ev_search;
      EditText evSearch = ViewBindings.findChildViewById(rootView, id);
      if (evSearch == null) {
        break missingId;
      }

      id = R.id.expanded_menu;
      ImageView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_action;
      TextView tvTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAction == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a non-CardView root throws
      // ClassCastException at this point.
      return new ActionBarWithFilterBinding((CardView) rootView, evSearch, expandedMenu, ivDelete,
          tvTitleAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
