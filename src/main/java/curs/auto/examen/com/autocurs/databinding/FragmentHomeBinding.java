/*
 * Collects the ad list and three LinearLayout entries of R.layout.fragment_home under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up each id
 * in order and either returns the complete holder or throws for the first missing one.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final LinearLayout lvBillet;

  @NonNull
  public final LinearLayout lvExamen;

  @NonNull
  public final LinearLayout lvPdd;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView adsList,
      @NonNull LinearLayout lvBillet, @NonNull LinearLayout lvExamen, @NonNull LinearLayout lvPdd) {
    this.rootView = rootView;
    this.adsList = adsList;
    this.lvBillet = lvBillet;
    this.lvExamen = lvExamen;
    this.lvPdd = lvPdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the shared throw, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.ads_list;
      RecyclerView adsList = ViewBindings.findChildViewById(rootView, id);
      if (adsList == null) {
        break missingId;
      }

      // lv_billet, lv_examen and lv_pdd must each resolve to a LinearLayout; a different view type
      // under one of these ids throws ClassCastException on assignment.
      id = R.id.lv_billet;
      LinearLayout lvBillet = ViewBindings.findChildViewById(rootView, id);
      if (lvBillet == null) {
        break missingId;
      }

      id = R.id.lv_examen;
      LinearLayout lvExamen = ViewBindings.findChildViewById(rootView, id);
      if (lvExamen == null) {
        break missingId;
      }

      id = R.id.lv_pdd;
      LinearLayout lvPdd = ViewBindings.findChildViewById(rootView, id);
      if (lvPdd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, adsList, lvBillet, lvExamen, lvPdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
