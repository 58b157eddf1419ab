/*
 * Binds the fragment_since_examen_form2 layout, a ScrollView holding a title, a counter text, four
 * answer image views numbered from 0, a next button and a pager with its circle indicator. The
 * no-parent inflate delegates to the three-argument form, which inflates detached, optionally adds
 * the root to the parent, then calls bind. bind resolves nine child IDs in sequence and either
 * constructs the holder or throws on the first ID not present.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.other.CirclePageIndicator;
import curs.auto.examen.com.autocurs.v1.other.NonSwipeableViewPager;

public final class FragmentSinceExamenForm2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * The four answer images are separate fields ivResp0 to ivResp3 rather than an array, so code
   * that walks them by index must map each index to its field itself.
   */
  @NonNull
  public final ImageView ivResp0;

  @NonNull
  public final ImageView ivResp1;

  @NonNull
  public final ImageView ivResp2;

  @NonNull
  public final ImageView ivResp3;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so within this class the only caller is bind, which passes it only views it has
   * actually found.
   */
  private FragmentSinceExamenForm2Binding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull CirclePageIndicator indicator, @NonNull ImageView ivResp0,
      @NonNull ImageView ivResp1, @NonNull ImageView ivResp2, @NonNull ImageView ivResp3,
      @NonNull NonSwipeableViewPager pager, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.ivResp0 = ivResp0;
    this.ivResp1 = ivResp1;
    this.ivResp2 = ivResp2;
    this.ivResp3 = ivResp3;
    this.pager = pager;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinceExamenForm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinceExamenForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; attaching happens through
    // addView below, and parent is only used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_since_examen_form2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinceExamenForm2Binding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the ID from the last lookup attempted, which is the one that
    // failed.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The answer images are checked from index 0 upward, so with iv_resp1 and iv_resp3 both
      // missing, the error reports iv_resp1.
      id = R.id.iv_resp0;
      ImageView ivResp0 = ViewBindings.findChildViewById(rootView, id);
      if (ivResp0 == null) {
        break missingId;
      }

      id = R.id.iv_resp1;
      ImageView ivResp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResp1 == null) {
        break missingId;
      }

      id = R.id.iv_resp2;
      ImageView ivResp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResp2 == null) {
        break missingId;
      }

      id = R.id.iv_resp3;
      ImageView ivResp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResp3 == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSinceExamenForm2Binding((ScrollView) rootView, btnNext, indicator,
          ivResp0, ivResp1, ivResp2, ivResp3, pager, tvCount, tvTitle);
    }
    // getResourceName converts the failing integer ID into a readable package:type/name string for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
