/*
 * Binds the fragment_statistic layout. It holds two count texts, two SegmentedProgressBar views,
 * two LinearLayout sections and an empty-state text. inflate produces the view tree and hands it
 * to bind, which searches for seven IDs in turn and returns a binding only when all are present. A
 * missing ID ends the search at once and is reported through a NullPointerException built from its
 * resource name.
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
import curs.auto.examen.com.autocurs.v1.customview.statistic.SegmentedProgressBar;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberStatistic;

  @NonNull
  public final TextView numberStatisticTheme;

  /**
   * SegmentedProgressBar is the app's own view class; the unchecked generic lookup in bind makes a
   * view of another class under this ID fail with ClassCastException at assignment.
   */
  @NonNull
  public final SegmentedProgressBar segmentBar;

  @NonNull
  public final SegmentedProgressBar segmentBarTheme;

  @NonNull
  public final LinearLayout statistic1;

  @NonNull
  public final LinearLayout statistic2;

  @NonNull
  public final TextView tvEmpty;

  private FragmentStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberStatistic, @NonNull TextView numberStatisticTheme,
      @NonNull SegmentedProgressBar segmentBar, @NonNull SegmentedProgressBar segmentBarTheme,
      @NonNull LinearLayout statistic1, @NonNull LinearLayout statistic2,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.numberStatistic = numberStatistic;
    this.numberStatisticTheme = numberStatisticTheme;
    this.segmentBar = segmentBar;
    this.segmentBarTheme = segmentBarTheme;
    this.statistic1 = statistic1;
    this.statistic2 = statistic2;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below
    // attaches when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves the failing ID
    // there for the message below.
    missingId: {
      id = R.id.number_statistic;
      TextView numberStatistic = ViewBindings.findChildViewById(rootView, id);
      if (numberStatistic == null) {
        break missingId;
      }

      id = R.id.number_statistic_theme;
      TextView numberStatisticTheme = ViewBindings.findChildViewById(rootView, id);
      if (numberStatisticTheme == null) {
        break missingId;
      }

      id = R.id.segment_bar;
      SegmentedProgressBar segmentBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentBar == null) {
        break missingId;
      }

      // Example of the order: if segment_bar_theme and tv_empty are both absent, the first four
      // checks pass and the break here leaves id at R.id.segment_bar_theme.
      id = R.id.segment_bar_theme;
      SegmentedProgressBar segmentBarTheme = ViewBindings.findChildViewById(rootView, id);
      if (segmentBarTheme == null) {
        break missingId;
      }

      id = R.id.statistic1;
      LinearLayout statistic1 = ViewBindings.findChildViewById(rootView, id);
      if (statistic1 == null) {
        break missingId;
      }

      id = R.id.statistic2;
      LinearLayout statistic2 = ViewBindings.findChildViewById(rootView, id);
      if (statistic2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type raises ClassCastException here.
      return new FragmentStatisticBinding((LinearLayout) rootView, numberStatistic,
          numberStatisticTheme, segmentBar, segmentBarTheme, statistic1, statistic2, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
