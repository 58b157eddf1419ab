/*
 * Gives typed access to the activity_sing_in layout, which has no required children: bind just
 * wraps the RelativeLayout root. activitySingIn and getRoot return that same view.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import curs.auto.examen.com.autocurs.R;

public final class ActivitySingInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySingIn;

  private ActivitySingInBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySingIn) {
    this.rootView = rootView;
    this.activitySingIn = activitySingIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sing_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingInBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on rootView. A null argument
    // fails here instead of yielding a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout activitySingIn = (RelativeLayout) rootView;

    return new ActivitySingInBinding((RelativeLayout) rootView, activitySingIn);
  }
}
