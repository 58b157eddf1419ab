/*
 * Gives typed access to the activity_regulament layout: a RecyclerView and a TextView under a
 * RelativeLayout root. inflate creates the layout and calls bind. bind finds both children by ID,
 * checking rvStickyHeader before tvHeader, and throws NullPointerException naming the first one
 * missing.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ActivityRegulamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvStickyHeader;

  @NonNull
  public final TextView tvHeader;

  private ActivityRegulamentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvStickyHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvStickyHeader = rvStickyHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regulament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulamentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStickyHeader;
      RecyclerView rvStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvStickyHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivityRegulamentBinding((RelativeLayout) rootView, rvStickyHeader, tvHeader);
    }
    // id still holds the ID that failed, so if only tvHeader is absent the message reports
    // tvHeader. getResourceName turns that number into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
