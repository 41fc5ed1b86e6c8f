/*
 * Binds the genres card, giving callers its edit button and genre list alongside the card root.
 * FragmentProfileBinding builds one of these from the view it finds under its genres ID; inflate
 * makes one from a fresh layout. bind checks three children in order and throws naming the first
 * one missing.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutGenresBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton genresEditButton;

  @NonNull
  public final RecyclerView genresList;

  public LayoutGenresBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton genresEditButton, @NonNull RecyclerView genresList) {
    this.rootView = rootView;
    this.genresEditButton = genresEditButton;
    this.genresList = genresList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenresBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.genresEditButton;
      // The edit button is checked first, so it is the one named when every child is absent.
      MaterialButton genresEditButton = AppUtils.findViewByIdRecursive(view, R.id.genresEditButton);
      if (genresEditButton == null) {
        break missingId;
      }

      id = R.id.genresList;
      RecyclerView genresList = AppUtils.findViewByIdRecursive(view, R.id.genresList);
      if (genresList == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, though no field keeps it.
      id = R.id.genresTitle;
      MaterialTextView genresTitle = AppUtils.findViewByIdRecursive(view, R.id.genresTitle);
      if (genresTitle == null) {
        break missingId;
      }

      // The card root must be a MaterialCardView or this cast throws.
      return new LayoutGenresBinding((MaterialCardView) view, genresEditButton, genresList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and then applies the same checks as bind.
    return bind(inflater.inflate(R.layout.layout_genres, null, false));
  }
}
