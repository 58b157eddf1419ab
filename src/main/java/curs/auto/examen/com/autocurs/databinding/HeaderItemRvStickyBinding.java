/*
 * Binds the header_item_rv_sticky layout, whose single view is a TextView that is also the root.
 * bind performs no ID lookup: it checks rootView for null and casts it, so getRoot() and
 * tvRvHeader return the same object.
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

public final class HeaderItemRvStickyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRvHeader;

  private HeaderItemRvStickyBinding(@NonNull TextView rootView, @NonNull TextView tvRvHeader) {
    this.rootView = rootView;
    this.tvRvHeader = tvRvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemRvStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemRvStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_item_rv_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemRvStickyBinding bind(@NonNull View rootView) {
    // With no child search to fail, a null root is rejected explicitly, with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    TextView tvRvHeader = (TextView) rootView;

    return new HeaderItemRvStickyBinding((TextView) rootView, tvRvHeader);
  }
}
