/*
 * Gives typed access to the views of the action_bar layout. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each required child by ID and builds the binding
 * only if all of them are found, otherwise it throws. The root must be a CardView, and
 * linearLayout1 is that same root rather than a child.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icPoint;

  @NonNull
  public final CardView linearLayout1;

  @NonNull
  public final LinearLayout llBackIcon;

  @NonNull
  public final LinearLayout lvPoint;

  @NonNull
  public final TextView pointUser;

  @NonNull
  public final TextView tvTitleAction;

  private ActionBarBinding(@NonNull CardView rootView, @NonNull ImageView icPoint,
      @NonNull CardView linearLayout1, @NonNull LinearLayout llBackIcon,
      @NonNull LinearLayout lvPoint, @NonNull TextView pointUser, @NonNull TextView tvTitleAction) {
    this.rootView = rootView;
    this.icPoint = icPoint;
    this.linearLayout1 = linearLayout1;
    this.llBackIcon = llBackIcon;
    this.lvPoint = lvPoint;
    this.pointUser = pointUser;
    this.tvTitleAction = tvTitleAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent, while attaching happens in the check below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.action_bar_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view. For example, if ic_point and ll_back_icon resolve but lv_point does not, the
    // message reports lv_point and the remaining lookups are skipped.
    missingId: {
      id = R.id.ic_point;
      ImageView icPoint = ViewBindings.findChildViewById(rootView, id);
      if (icPoint == null) {
        break missingId;
      }

      // linearLayout1 needs no lookup because it is the root, and this cast throws
      // ClassCastException if the root is not a CardView.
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

      id = R.id.pointUser;
      TextView pointUser = ViewBindings.findChildViewById(rootView, id);
      if (pointUser == null) {
        break missingId;
      }

      id = R.id.tv_title_action;
      TextView tvTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAction == null) {
        break missingId;
      }

      return new ActionBarBinding((CardView) rootView, icPoint, linearLayout1, llBackIcon, lvPoint,
          pointUser, tvTitleAction);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
