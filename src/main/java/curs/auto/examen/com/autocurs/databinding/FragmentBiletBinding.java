/*
 * Maps the six views of R.layout.fragment_bilet onto final fields under a LinearLayout root: two
 * RecyclerViews, a button, an image and two TextViews. inflate produces the tree and passes its
 * root to bind. bind checks the ids in declaration order and either builds the holder or throws,
 * naming the first id it could not find. Callers that already have the inflated view may call bind
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import curs.auto.examen.com.autocurs.R;

public final class FragmentBiletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final Button buttonResponse;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView ivPhotoTicket;

  @NonNull
  public final RecyclerView reciclerNumber;

  @NonNull
  public final TextView title;

  private FragmentBiletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView adsList,
      @NonNull Button buttonResponse, @NonNull TextView help, @NonNull ImageView ivPhotoTicket,
      @NonNull RecyclerView reciclerNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsList = adsList;
    this.buttonResponse = buttonResponse;
    this.help = help;
    this.ivPhotoTicket = ivPhotoTicket;
    this.reciclerNumber = reciclerNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the root, not parent.
    View root = inflater.inflate(R.layout.fragment_bilet, parent, false);
    // attachToParent true needs a non-null parent; the add happens only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share the one throw after it.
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

      id = R.id.iv_photo_ticket;
      ImageView ivPhotoTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTicket == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both ads_list and recicler_number absent,
      // the message names ads_list because its check runs first.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentBiletBinding((LinearLayout) rootView, adsList, buttonResponse, help,
          ivPhotoTicket, reciclerNumber, title);
    }
    // Converts the numeric id back to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
