/*
 * Holds typed references to the views of the fragment_since layout: a search field with its text
 * input wrapper, a circular progress indicator and a RecyclerView. inflate builds the layout tree
 * and delegates to bind. bind looks up all four views in a fixed order and either returns the
 * populated holder or throws, naming the first ID it could not find. The fields are final, so one
 * binding instance keeps referring to the same view objects.
 */
package curs.auto.examen.com.autocurs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import curs.auto.examen.com.autocurs.R;

public final class FragmentSinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evSearch;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilSearch;

  private FragmentSinceBinding(@NonNull LinearLayout rootView, @NonNull EditText evSearch,
      @NonNull CircularProgressIndicator loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.evSearch = evSearch;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root's layout parameters from XML are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so parent is used only to generate layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_since, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed check breaks out with id still set to the ID just searched, and
    // the last statement returns, so control reaches the code after the block only through a
    // break.
    missingId: {
      // Lookups run in the order ev_search, loadingView, recycler_view, til_search. If both
      // loadingView and til_search are absent, id equals R.id.loadingView at the break, and that
      // is the name reported.
      id = R.id.ev_search;
      EditText evSearch = ViewBindings.findChildViewById(rootView, id);
      if (evSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      return new FragmentSinceBinding((LinearLayout) rootView, evSearch, loadingView, recyclerView,
          tilSearch);
    }
    // getResourceName turns the integer ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
