/*
 * Gives typed access to the action_bar_v2 layout: two ImageViews and a TextView under a CardView
 * root. inflate creates the layout and hands it to bind. bind resolves the children by ID in field
 * order and throws NullPointerException with the resource name of the first missing one.
 * linearLayout1 is the root itself.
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

public final class ActionBarV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expandedMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CardView linearLayout1;

  @NonNull
  public final TextView tvActionbar;

  private ActionBarV2Binding(@NonNull CardView rootView, @NonNull ImageView expandedMenu,
      @NonNull ImageView ivDelete, @NonNull CardView linearLayout1, @NonNull TextView tvActionbar) {
    this.rootView = rootView;
    this.expandedMenu = expandedMenu;
    this.ivDelete = ivDelete;
    this.linearLayout1 = linearLayout1;
    this.tvActionbar = tvActionbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the failing ID. If expanded_menu is
    // present but iv_delete is not, iv_delete is reported and tv_actionbar is never looked up.
    missingId: {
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

      // This is a cast only, with no lookup: linearLayout1 and the root passed to the constructor
      // are the same CardView.
      CardView linearLayout1 = (CardView) rootView;

      id = R.id.tv_actionbar;
      TextView tvActionbar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbar == null) {
        break missingId;
      }

      return new ActionBarV2Binding((CardView) rootView, expandedMenu, ivDelete, linearLayout1,
          tvActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
