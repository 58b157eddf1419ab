/*
 * Binds the fragment_tab2 layout: a RelativeLayout root containing a RecyclerView and a second
 * RelativeLayout stored as loader. inflate creates the tree and calls bind, which finds both
 * children in order. bind throws, naming the first absent ID, or else returns the holder.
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

public final class FragmentTab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so only layout and visibility operations are available through this
   * field, not progress methods.
   */
  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RecyclerView recyclerTheme;

  private FragmentTab2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loader,
      @NonNull RecyclerView recyclerTheme) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerTheme = recyclerTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards through addView, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break reports the view just looked for, loader
    // first, then recycler_theme.
    missingId: {
      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_theme;
      RecyclerView recyclerTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTheme == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type raises
      // ClassCastException.
      return new FragmentTab2Binding((RelativeLayout) rootView, loader, recyclerTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
