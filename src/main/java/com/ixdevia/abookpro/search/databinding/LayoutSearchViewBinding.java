/*
 * Binds the search field layout and keeps only its TextInputLayout root; bind requires a
 * searchEdit view inside it and otherwise throws naming that ID.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutSearchViewBinding implements BindingRoot {
  @NonNull
  public final TextInputLayout rootView;

  public LayoutSearchViewBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_search_view, null, false));
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchEdit is cast to TextInputEditText to check its type and then dropped, so the binding
      // exposes only the root.
      id = R.id.searchEdit;
      TextInputEditText searchEdit = (TextInputEditText) AppUtils.findViewByIdRecursive(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root itself must be a TextInputLayout, or this cast throws ClassCastException.
      return new LayoutSearchViewBinding((TextInputLayout) rootView);
    }
    // With a single lookup, id here can only be R.id.searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
