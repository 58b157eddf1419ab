/*
 * Wraps the view tree of the fragment_show_image layout so callers reach its views through typed
 * fields instead of repeated ID lookups. Both inflate overloads build the tree and pass it to
 * bind. bind finds each required view, throws with the missing ID's resource name if one is
 * absent, and otherwise builds the holder. The included action bar is exposed as its own nested
 * binding, not as a plain View.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarV2Binding includeActionBar;

  @NonNull
  public final ImageView mIvF;

  private FragmentShowImageBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarV2Binding includeActionBar, @NonNull ImageView mIvF) {
    this.rootView = rootView;
    this.includeActionBar = includeActionBar;
    this.mIvF = mIvF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters for the root; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_show_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break out of this labelled block, it
    // still holds the ID that was not found.
    missingId: {
      id = R.id.include_action_bar;
      View includeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionBar == null) {
        break missingId;
      }
      // The include's root view is handed to ActionBarV2Binding.bind, so the nested binding is
      // built before mIvF is searched for.
      ActionBarV2Binding binding_includeActionBar = ActionBarV2Binding.bind(includeActionBar);

      id = R.id.mIvF;
      ImageView mIvF = ViewBindings.findChildViewById(rootView, id);
      if (mIvF == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new FragmentShowImageBinding((LinearLayout) rootView, binding_includeActionBar, mIvF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
