/*
 * Wraps R.layout.fragment_controll_info, whose whole layout is one WebView, in a typed holder.
 * bind does no child lookups, so loadWeb and getRoot return the same WebView.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import curs.auto.examen.com.autocurs.R;

public final class FragmentControllInfoBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView loadWeb;

  private FragmentControllInfoBinding(@NonNull WebView rootView, @NonNull WebView loadWeb) {
    this.rootView = rootView;
    this.loadWeb = loadWeb;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_controll_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllInfoBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below as null and give a holder with null
    // @NonNull fields, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a WebView; another root type throws ClassCastException.
    WebView loadWeb = (WebView) rootView;

    return new FragmentControllInfoBinding((WebView) rootView, loadWeb);
  }
}
