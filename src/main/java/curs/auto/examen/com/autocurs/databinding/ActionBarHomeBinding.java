/*
 * Gives typed access to the action_bar_home layout, whose CardView root holds a LinearLayout and
 * an ImageView. inflate creates the layout and passes the root to bind. bind finds both children
 * by ID and throws NullPointerException naming the first one that is absent. linearLayout1 is the
 * root object, not a separate child.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActionBarHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final CardView linearLayout1;

  private ActionBarHomeBinding(@NonNull CardView rootView, @NonNull LinearLayout changeLanguage,
      @NonNull ImageView ivLanguage, @NonNull CardView linearLayout1) {
    this.rootView = rootView;
    this.changeLanguage = changeLanguage;
    this.ivLanguage = ivLanguage;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // changeLanguage is checked before iv_language, so if both are missing only changeLanguage
      // is reported.
      id = R.id.changeLanguage;
      LinearLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a missing child is reported before a wrong
      // root type raises ClassCastException.
      CardView linearLayout1 = (CardView) rootView;

      return new ActionBarHomeBinding((CardView) rootView, changeLanguage, ivLanguage,
          linearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
