/*
 * Wraps the inflated genre-choice screen so callers reach its save button, genre list, progress
 * bar and toolbar through final fields instead of repeated lookups. Callers either pass an
 * existing view tree to bind, or let inflate build the tree from the layout and then bind it; both
 * paths end in the same checks. If a required child cannot be found, construction stops with an
 * exception that names that child's resource.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentChoseGenresBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView genresList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentChoseGenresBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RecyclerView genresList,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.genresList = genresList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only when all are
   * present; if several are absent, the first one in this order is the one reported.
   */
  @NonNull
  public static FragmentChoseGenresBinding bind(@NonNull View view) {
    // Holds the ID being looked up at each step, so that after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      // The app bar must be present for bind to succeed, though no field holds it.
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findViewByIdRecursive(view, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = AppUtils.findViewByIdRecursive(view, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.genresList;
      RecyclerView genresList = AppUtils.findViewByIdRecursive(view, R.id.genresList);
      if (genresList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = AppUtils.findViewByIdRecursive(view, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = AppUtils.findViewByIdRecursive(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException, even after every lookup has passed.
      return new FragmentChoseGenresBinding((ConstraintLayout) view, btnSave, genresList,
          progressBar, toolbar);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable,
    // package-qualified name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChoseGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root stands alone and the
    // caller decides where it goes.
    return bind(inflater.inflate(R.layout.fragment_chose_genres, null, false));
  }
}
