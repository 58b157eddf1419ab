/*
 * Gives typed access to the views of the action_bar_examen layout: two LinearLayouts and a
 * TextView under a CardView root. inflate creates the layout and calls bind, which resolves each
 * child by ID and throws if any is missing. linearLayout1 is the root itself, so it and getRoot
 * return the same view.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActionBarExamenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView linearLayout1;

  @NonNull
  public final LinearLayout llBackIcon;

  @NonNull
  public final LinearLayout lvPoint;

  @NonNull
  public final TextView tvTitleAction;

  private ActionBarExamenBinding(@NonNull CardView rootView, @NonNull CardView linearLayout1,
      @NonNull LinearLayout llBackIcon, @NonNull LinearLayout lvPoint,
      @NonNull TextView tvTitleAction) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.llBackIcon = llBackIcon;
    this.lvPoint = lvPoint;
    this.tvTitleAction = tvTitleAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarExamenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarExamenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_examen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarExamenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any child lookup, so a root that is not a CardView fails with
      // ClassCastException first.
      CardView linearLayout1 = (CardView) rootView;

      id = R.id.ll_back_icon;
      LinearLayout llBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (llBackIcon == null) {
        break missingId;
      }

      id = R.id.lv_point;
      LinearLayout lvPoint = ViewBindings.findChildViewById(rootView, id);
      if (lvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_action;
      TextView tvTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAction == null) {
        break missingId;
      }

      return new ActionBarExamenBinding((CardView) rootView, linearLayout1, llBackIcon, lvPoint,
          tvTitleAction);
    }
    // id still holds the ID last tried, so the message names the view whose lookup returned null,
    // for example tv_title_action when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
