/*
 * Binds the fragment_since_examen_form1 layout, whose root is a ScrollView, exposing a title, a
 * question image, three answer buttons, a next button and a paged area with a circle indicator.
 * Callers get an instance from inflate, which creates the tree and calls bind, or call bind
 * directly on a root that is already inflated. bind checks eight child IDs one after another and
 * stops at the first missing one, throwing a NullPointerException that carries its resource name.
 * The private constructor runs only once every view has been found.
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

public final class FragmentSinceExamenForm1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * The lookup in bind is generic and unchecked, so a view of another class under the pager ID
   * fails with ClassCastException at assignment rather than with the missing-view error.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final Button response1;

  @NonNull
  public final Button response2;

  @NonNull
  public final Button response3;

  @NonNull
  public final TextView tvTitle;

  private FragmentSinceExamenForm1Binding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull ImageView imageQuestion, @NonNull CirclePageIndicator indicator,
      @NonNull NonSwipeableViewPager pager, @NonNull Button response1, @NonNull Button response2,
      @NonNull Button response3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageQuestion = imageQuestion;
    this.indicator = indicator;
    this.pager = pager;
    this.response1 = response1;
    this.response2 = response2;
    this.response3 = response3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinceExamenForm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinceExamenForm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only supplies layout parameters, and a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_since_examen_form1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinceExamenForm1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out of this block the variable names
    // the view that was not found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_question;
      ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.response1;
      Button response1 = ViewBindings.findChildViewById(rootView, id);
      if (response1 == null) {
        break missingId;
      }

      // For example, a layout lacking response2 passes the first five checks and breaks here with
      // id set to R.id.response2, so the message names response2 even if response3 is also
      // missing.
      id = R.id.response2;
      Button response2 = ViewBindings.findChildViewById(rootView, id);
      if (response2 == null) {
        break missingId;
      }

      id = R.id.response3;
      Button response3 = ViewBindings.findChildViewById(rootView, id);
      if (response3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a root of another type raises ClassCastException here.
      return new FragmentSinceExamenForm1Binding((ScrollView) rootView, btnNext, imageQuestion,
          indicator, pager, response1, response2, response3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
