/*
 * Binds the five LinearLayout rows of R.layout.fragment_info under a ScrollView root to final
 * fields. inflate creates the tree and passes it to bind, which checks the ids in sequence. bind
 * returns the holder only when all five exist; otherwise it throws with the name of the first one
 * it could not find.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearPlayGoogle;

  @NonNull
  public final LinearLayout lvInterstitial;

  @NonNull
  public final LinearLayout lvShareOk;

  @NonNull
  public final LinearLayout lvShareTwit;

  @NonNull
  public final LinearLayout lvVideo;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearPlayGoogle,
      @NonNull LinearLayout lvInterstitial, @NonNull LinearLayout lvShareOk,
      @NonNull LinearLayout lvShareTwit, @NonNull LinearLayout lvVideo) {
    this.rootView = rootView;
    this.linearPlayGoogle = linearPlayGoogle;
    this.lvInterstitial = lvInterstitial;
    this.lvShareOk = lvShareOk;
    this.lvShareTwit = lvShareTwit;
    this.lvVideo = lvVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ScrollView root as the return value for bind, while parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the constructor call and lands on the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.linear_play_google;
      LinearLayout linearPlayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayGoogle == null) {
        break missingId;
      }

      id = R.id.lv_interstitial;
      LinearLayout lvInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (lvInterstitial == null) {
        break missingId;
      }

      id = R.id.lv_share_ok;
      LinearLayout lvShareOk = ViewBindings.findChildViewById(rootView, id);
      if (lvShareOk == null) {
        break missingId;
      }

      id = R.id.lv_share_twit;
      LinearLayout lvShareTwit = ViewBindings.findChildViewById(rootView, id);
      if (lvShareTwit == null) {
        break missingId;
      }

      // Example: if only lv_video is missing, four lookups succeed, this one returns null, and the
      // exception reports R.id.lv_video by its resource name.
      id = R.id.lv_video;
      LinearLayout lvVideo = ViewBindings.findChildViewById(rootView, id);
      if (lvVideo == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws ClassCastException.
      return new FragmentInfoBinding((ScrollView) rootView, linearPlayGoogle, lvInterstitial,
          lvShareOk, lvShareTwit, lvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
