/*
 * Binds the item_routes layout: a LinearLayout root with an image and a route name text. inflate
 * builds the row and calls bind, which finds iv_routes, then tv_name_route. bind throws a
 * NullPointerException carrying the resource name of the first one missing, or else returns the
 * holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ItemRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoutes;

  @NonNull
  public final TextView tvNameRoute;

  private ItemRoutesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRoutes,
      @NonNull TextView tvNameRoute) {
    this.rootView = rootView;
    this.ivRoutes = ivRoutes;
    this.tvNameRoute = tvNameRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; for rows placed in a container, the three-argument form with that
   * container gives the root proper layout parameters.
   */
  @NonNull
  public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break out of this block leaves the failing one
    // for the exception below.
    missingId: {
      id = R.id.iv_routes;
      ImageView ivRoutes = ViewBindings.findChildViewById(rootView, id);
      if (ivRoutes == null) {
        break missingId;
      }

      id = R.id.tv_name_route;
      TextView tvNameRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRoute == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type raises ClassCastException.
      return new ItemRoutesBinding((LinearLayout) rootView, ivRoutes, tvNameRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
