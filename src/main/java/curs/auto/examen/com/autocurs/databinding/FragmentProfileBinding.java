/*
 * Gathers the profile layout's buttons, photo, username text and an included statistics block into
 * one typed holder under a ScrollView root. inflate builds R.layout.fragment_profile and passes
 * the root to bind, which resolves seven ids in order. bind then finds the included view and wraps
 * it in its own ViewStatisticBinding, through which callers reach the nested views. A missing id
 * throws with that id's name, so nothing is returned partly filled.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddPoint;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnTwit;

  @NonNull
  public final LinearLayout buttonLoginSocial;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvUsername;

  /**
   * A nested binding rather than a plain view, so the included layout's own fields are reachable
   * as members of viewStatistic.
   */
  @NonNull
  public final ViewStatisticBinding viewStatistic;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnAddPoint,
      @NonNull Button btnClose, @NonNull Button btnGoogle, @NonNull Button btnTwit,
      @NonNull LinearLayout buttonLoginSocial, @NonNull ImageView imgPhoto,
      @NonNull TextView tvUsername, @NonNull ViewStatisticBinding viewStatistic) {
    this.rootView = rootView;
    this.btnAddPoint = btnAddPoint;
    this.btnClose = btnClose;
    this.btnGoogle = btnGoogle;
    this.btnTwit = btnTwit;
    this.buttonLoginSocial = buttonLoginSocial;
    this.imgPhoto = imgPhoto;
    this.tvUsername = tvUsername;
    this.viewStatistic = viewStatistic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root that bind casts; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here, leaving id on the failing resource for the
    // message below.
    missingId: {
      id = R.id.btn_add_point;
      Button btnAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoint == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_twit;
      Button btnTwit = ViewBindings.findChildViewById(rootView, id);
      if (btnTwit == null) {
        break missingId;
      }

      id = R.id.button_login_social;
      LinearLayout buttonLoginSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginSocial == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_statistic;
      // Typed as View because only its presence is checked here; its inner views are looked up by
      // the nested bind call.
      View viewStatistic = ViewBindings.findChildViewById(rootView, id);
      if (viewStatistic == null) {
        break missingId;
      }
      // Runs only after view_statistic was found; an exception thrown inside this call is not
      // caught here and does not pass through the missing-id message.
      ViewStatisticBinding binding_viewStatistic = ViewStatisticBinding.bind(viewStatistic);

      // The root must be a ScrollView for this cast.
      return new FragmentProfileBinding((ScrollView) rootView, btnAddPoint, btnClose, btnGoogle,
          btnTwit, buttonLoginSocial, imgPhoto, tvUsername, binding_viewStatistic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
