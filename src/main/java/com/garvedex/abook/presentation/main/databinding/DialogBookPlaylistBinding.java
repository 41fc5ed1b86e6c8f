/*
 * Turns the dialog_book_playlist layout into an object holding its ScrollView root and the
 * RecyclerView inside it. The two inflate overloads build the view tree and pass it to bind, and
 * bind is also usable directly on an already inflated view. bind checks that the RecyclerView
 * exists before constructing, so the public fields are never left null.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.presentation.main.R;

public final class DialogBookPlaylistBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvTracks;

  private DialogBookPlaylistBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvTracks) {
    this.rootView = rootView;
    this.rvTracks = rvTracks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookPlaylistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.rvTracks;
      RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTracks == null) {
        break missingId;
      }

      // Casting to ScrollView ties this class to a layout whose root is a ScrollView; a different
      // root class throws ClassCastException.
      return new DialogBookPlaylistBinding((ScrollView) rootView, rvTracks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
