/*
 * Exposes the ad RecyclerView and the loader container of R.layout.fragment_parent under a
 * RelativeLayout root. inflate builds the tree and bind resolves both ids, throwing for the first
 * one absent, so a returned holder always has both views.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final RelativeLayout loader;

  private FragmentParentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView adsList,
      @NonNull RelativeLayout loader) {
    this.rootView = rootView;
    this.adsList = adsList;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the throw; ads_list is checked first, so if both are
    // missing the message names ads_list.
    missingId: {
      id = R.id.ads_list;
      RecyclerView adsList = ViewBindings.findChildViewById(rootView, id);
      if (adsList == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader must be a RelativeLayout in the layout; another view type under this id throws
      // ClassCastException.
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentParentBinding((RelativeLayout) rootView, adsList, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
