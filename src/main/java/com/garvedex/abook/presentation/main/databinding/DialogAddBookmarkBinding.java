/*
 * Inflates the dialog_add_bookmark layout, or wraps an existing view of it, and exposes its
 * LinearLayout root and its single EditText as typed fields. Both inflate overloads end in bind.
 * bind resolves the one required child by ID and throws if that child is absent, so a caller gets
 * either a fully populated object or an exception.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.presentation.main.R;

public final class DialogAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBookmarkText;

  private DialogAddBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBookmarkText) {
    this.rootView = rootView;
    this.etBookmarkText = etBookmarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent supplies layout
    // params but does not receive the view; attaching happens by hand below. If attachToParent is
    // true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookmarkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.etBookmarkText;
      EditText etBookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (etBookmarkText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class fails here
      // with ClassCastException.
      return new DialogAddBookmarkBinding((LinearLayout) rootView, etBookmarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
