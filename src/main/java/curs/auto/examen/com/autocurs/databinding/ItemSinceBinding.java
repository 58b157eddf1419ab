/*
 * Binds the item_since layout: a LinearLayout root holding an image and a name text. inflate
 * builds the tree and calls bind, which requires iv_since, then tv_name_since. bind throws a
 * NullPointerException naming the first missing ID, or else returns the binding.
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

public final class ItemSinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSince;

  @NonNull
  public final TextView tvNameSince;

  private ItemSinceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSince,
      @NonNull TextView tvNameSince) {
    this.rootView = rootView;
    this.ivSince = ivSince;
    this.tvNameSince = tvNameSince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching is done by addView below, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_since, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first; if both views are absent, the break at the first check
    // reports iv_since.
    missingId: {
      id = R.id.iv_since;
      ImageView ivSince = ViewBindings.findChildViewById(rootView, id);
      if (ivSince == null) {
        break missingId;
      }

      id = R.id.tv_name_since;
      TextView tvNameSince = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSince == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type raises ClassCastException.
      return new ItemSinceBinding((LinearLayout) rootView, ivSince, tvNameSince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
