/*
 * Wraps R.layout.content_item_rv_sticky, whose root is a single TextView, in a typed holder:
 * inflate builds the view and bind wraps it. There are no child lookups, so tvDescription and
 * getRoot both return the root itself.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import curs.auto.examen.com.autocurs.R;

public final class ContentItemRvStickyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDescription;

  private ContentItemRvStickyBinding(@NonNull TextView rootView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemRvStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemRvStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_item_rv_sticky, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemRvStickyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below as null and yield a holder whose
    // @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDescription = (TextView) rootView;

    return new ContentItemRvStickyBinding((TextView) rootView, tvDescription);
  }
}
