/*
 * Binds the splash layout's views to typed fields: inflate builds the tree from
 * R.layout.activity_splash_screen2 and passes its root to bind, which finds the logo and stores
 * both views in a holder with final fields. The root is itself the MotionLayout, so getRoot and
 * motionLayout return one object.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActivitySplashScreen2Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MotionLayout motionLayout;

  private ActivitySplashScreen2Binding(@NonNull MotionLayout rootView, @NonNull ImageView ivLogo,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.activity_splash_screen2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreen2Binding bind(@NonNull View rootView) {
    int id = R.id.iv_logo;
    ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Fails at bind time with the id's full resource name rather than leaving a null in a
      // @NonNull field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a MotionLayout or this cast throws ClassCastException.
    MotionLayout motionLayout = (MotionLayout) rootView;

    return new ActivitySplashScreen2Binding((MotionLayout) rootView, ivLogo, motionLayout);
  }
}
