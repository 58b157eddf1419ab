/*
 * Gives typed access to the activity_home layout: a RelativeLayout root and one FrameLayout,
 * parent_fragment_container, found by ID. inflate creates the layout and calls bind, which throws
 * NullPointerException with the resource name if that container is absent. contentHome is not
 * looked up; it is the root itself.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentHome;

  @NonNull
  public final FrameLayout parentFragmentContainer;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentHome, @NonNull FrameLayout parentFragmentContainer) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.parentFragmentContainer = parentFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a RelativeLayout fails with ClassCastException before
    // the container lookup.
    RelativeLayout contentHome = (RelativeLayout) rootView;

    int id = R.id.parent_fragment_container;
    FrameLayout parentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block; this check throws directly.
    if (parentFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityHomeBinding((RelativeLayout) rootView, contentHome, parentFragmentContainer);
  }
}
