/*
 * Collects the four views of R.layout.fragment_about under a RelativeLayout root into final
 * fields. inflate builds the tree and bind resolves each id in turn. bind either returns a
 * complete holder or throws for the first id not found.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView webViewAbaut;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView copy,
      @NonNull ImageView ivBook, @NonNull TextView tvVersion, @NonNull TextView webViewAbaut) {
    this.rootView = rootView;
    this.copy = copy;
    this.ivBook = ivBook;
    this.tvVersion = tvVersion;
    this.webViewAbaut = webViewAbaut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching, when asked, is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing resource, so only
    // one missing view is reported even if several are absent.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.web_view_abaut;
      // A view with this id of a type other than TextView makes this assignment throw
      // ClassCastException.
      TextView webViewAbaut = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbaut == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentAboutBinding((RelativeLayout) rootView, copy, ivBook, tvVersion,
          webViewAbaut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
