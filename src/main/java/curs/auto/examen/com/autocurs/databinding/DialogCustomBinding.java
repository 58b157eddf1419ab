/*
 * Holds typed references to the six views of R.layout.dialog_custom under its LinearLayout root.
 * inflate creates the tree and delegates to bind, which looks the views up by id in a fixed order
 * and builds the holder only when all six are found. A missing view ends the lookup at once and
 * raises a NullPointerException naming that id, so a constructed instance never holds a null
 * field.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvErrorResponse;

  @NonNull
  public final TextView tvSuccessResponse;

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView message, @NonNull Button positiveButton, @NonNull TextView title,
      @NonNull TextView tvErrorResponse, @NonNull TextView tvSuccessResponse) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvErrorResponse = tvErrorResponse;
    this.tvSuccessResponse = tvSuccessResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind inspects; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        // Jumps past the return to the throw below; later ids are never looked up.
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_error_response;
      TextView tvErrorResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorResponse == null) {
        break missingId;
      }

      id = R.id.tv_success_response;
      TextView tvSuccessResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessResponse == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new DialogCustomBinding((LinearLayout) rootView, closeButton, message,
          positiveButton, title, tvErrorResponse, tvSuccessResponse);
    }
    // Example: if close_button is found but message is not, id is R.id.message, and
    // getResourceName gives its package-qualified name, such as package:id/message, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
