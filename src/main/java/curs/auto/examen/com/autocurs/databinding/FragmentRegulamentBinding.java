/*
 * Binds the menu and share images, a LinearLayout and a WebView of R.layout.fragment_regulament
 * under a RelativeLayout root. inflate builds the tree and bind looks up the four ids in turn.
 * bind returns a complete holder or throws for the first id that is absent.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentRegulamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final WebView loadWeb;

  private FragmentRegulamentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivShare, @NonNull LinearLayout linearLayout1, @NonNull WebView loadWeb) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.linearLayout1 = linearLayout1;
    this.loadWeb = loadWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegulamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent still governs its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_regulament, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegulamentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted resource so the throw after the block reports the view that was
    // missing.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Unlike fragment_controll_info, where the WebView is the root, here load_web is a child and
      // must be found by id.
      id = R.id.load_web;
      WebView loadWeb = ViewBindings.findChildViewById(rootView, id);
      if (loadWeb == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root.
      return new FragmentRegulamentBinding((RelativeLayout) rootView, ivMenu, ivShare,
          linearLayout1, loadWeb);
    }
    // Example: a layout without iv_share breaks out at that check, and the message ends with the
    // package-qualified resource name of iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
