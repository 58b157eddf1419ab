/*
 * Gives typed access to the eight views of R.layout.fragment_examen under a RelativeLayout root,
 * including two RecyclerViews, a ProgressBar and an ImageView. inflate inflates the layout and
 * delegates to bind, which resolves the ids one after another and returns a holder only once all
 * eight are found. The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException, so a returned instance has no null fields.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentExamenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public and final: callers read the views directly, and the references never change
   * after bind.
   */
  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final Button buttonResponse;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reciclerNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitleAction;

  private FragmentExamenBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView adsList,
      @NonNull Button buttonResponse, @NonNull TextView help, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView reciclerNumber,
      @NonNull TextView title, @NonNull TextView tvTitleAction) {
    this.rootView = rootView;
    this.adsList = adsList;
    this.buttonResponse = buttonResponse;
    this.help = help;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.reciclerNumber = reciclerNumber;
    this.title = title;
    this.tvTitleAction = tvTitleAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root that bind casts; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_examen, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamenBinding bind(@NonNull View rootView) {
    // Holds the id under test so the throw after the block can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.ads_list;
      RecyclerView adsList = ViewBindings.findChildViewById(rootView, id);
      if (adsList == null) {
        break missingId;
      }

      id = R.id.button_response;
      Button buttonResponse = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponse == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Example: a layout lacking progress_bar passes the first four checks, breaks here with id =
      // R.id.progress_bar, and never looks up recicler_number, title or tv_title_action.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recicler_number;
      RecyclerView reciclerNumber = ViewBindings.findChildViewById(rootView, id);
      if (reciclerNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title_action;
      TextView tvTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAction == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new FragmentExamenBinding((RelativeLayout) rootView, adsList, buttonResponse, help,
          ivPhoto, progressBar, reciclerNumber, title, tvTitleAction);
    }
    // getResourceName yields the package-qualified name, for instance package:id/progress_bar,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
