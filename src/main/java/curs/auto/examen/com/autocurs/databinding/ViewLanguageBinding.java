/*
 * Binds the view_language layout, a LinearLayout holding three TextViews stored under the fields
 * en, ro and ru. inflate creates the tree and passes its root to bind, which requires all three
 * IDs in that order. The first missing one ends the search, and its name goes into the thrown
 * NullPointerException.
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

public final class ViewLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView ro;

  @NonNull
  public final TextView ru;

  private ViewLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView en,
      @NonNull TextView ro, @NonNull TextView ru) {
    this.rootView = rootView;
    this.en = en;
    this.ro = ro;
    this.ru = ru;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break out of this labelled block carries the
    // failing ID to the message below.
    missingId: {
      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.ro;
      TextView ro = ViewBindings.findChildViewById(rootView, id);
      if (ro == null) {
        break missingId;
      }

      // For example, if only ru is absent, en and ro pass, and the break here leaves id at
      // R.id.ru.
      id = R.id.ru;
      TextView ru = ViewBindings.findChildViewById(rootView, id);
      if (ru == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type raises ClassCastException.
      return new ViewLanguageBinding((LinearLayout) rootView, en, ro, ru);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
