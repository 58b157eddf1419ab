/*
 * Binds the view_statistic layout: three TextViews under a LinearLayout root, held as
 * tvFinishBilet, tvFinishPoint and tvFinishTheme. inflate builds the tree and calls bind, which
 * looks the three IDs up in that order and returns the binding only when each is found. When one
 * is absent, the last assigned id names it in a NullPointerException, and no partial binding is
 * created.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class ViewStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishBilet;

  @NonNull
  public final TextView tvFinishPoint;

  @NonNull
  public final TextView tvFinishTheme;

  private ViewStatisticBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFinishBilet,
      @NonNull TextView tvFinishPoint, @NonNull TextView tvFinishTheme) {
    this.rootView = rootView;
    this.tvFinishBilet = tvFinishBilet;
    this.tvFinishPoint = tvFinishPoint;
    this.tvFinishTheme = tvFinishTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached, and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its ID in id, so a break leaves the name of the view not found.
    missingId: {
      id = R.id.tv_finish_bilet;
      TextView tvFinishBilet = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishBilet == null) {
        break missingId;
      }

      id = R.id.tv_finish_point;
      TextView tvFinishPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPoint == null) {
        break missingId;
      }

      // With tv_finish_point and tv_finish_theme both missing, the check above breaks first, so
      // tv_finish_point is reported and this lookup never runs.
      id = R.id.tv_finish_theme;
      TextView tvFinishTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTheme == null) {
        break missingId;
      }

      return new ViewStatisticBinding((LinearLayout) rootView, tvFinishBilet, tvFinishPoint,
          tvFinishTheme);
    }
    // getResourceName turns the failing integer ID into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
