/*
 * Binds the profile screen: a scrolling root holding a user image, timer, progress bar, toolbar
 * and three nested sections, each wrapped by its own binding class. bind walks the required
 * children in a fixed order, and for each nested section it hands the found view to that section's
 * bind, so the section's own checks run before any later lookups here. The finished object holds
 * the root, the plain views and the three child bindings; inflate is the shortcut that builds the
 * tree from the layout and binds it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentProfileBinding implements BindingRoot {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Child binding over the achievements section, created from the view found under the
   * achievements ID rather than from a fresh inflate.
   */
  @NonNull
  public final LayoutAchievementsBinding achievements;

  @NonNull
  public final LayoutGenresBinding genres;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LayoutUserDataBinding userData;

  @NonNull
  public final ImageView userImage;

  public FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutAchievementsBinding achievements, @NonNull LayoutGenresBinding genres,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView timer,
      @NonNull MaterialToolbar toolbar, @NonNull LayoutUserDataBinding userData,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.achievements = achievements;
    this.genres = genres;
    this.progressBar = progressBar;
    this.timer = timer;
    this.toolbar = toolbar;
    this.userData = userData;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.achievements;
      // Looked up as a plain View because only the section's own binding depends on its type and
      // contents.
      View achievements = AppUtils.findViewByIdRecursive(view, R.id.achievements);
      if (achievements == null) {
        break missingId;
      }
      // Runs the section's own checks now: if a view inside it is missing, that bind throws with
      // its own ID before the app bar or any later view here is looked at.
      LayoutAchievementsBinding binding_achievements = LayoutAchievementsBinding.bind(achievements);

      // The app bar must exist for bind to succeed, though no field keeps it.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = AppUtils.findViewByIdRecursive(view, R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.genres;
      View genres = AppUtils.findViewByIdRecursive(view, R.id.genres);
      if (genres == null) {
        break missingId;
      }
      LayoutGenresBinding binding_genres = LayoutGenresBinding.bind(genres);

      id = R.id.progressBar;
      ProgressBar progressBar = AppUtils.findViewByIdRecursive(view, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = AppUtils.findViewByIdRecursive(view, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = AppUtils.findViewByIdRecursive(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userData;
      View userData = AppUtils.findViewByIdRecursive(view, R.id.userData);
      if (userData == null) {
        break missingId;
      }
      LayoutUserDataBinding binding_userData = LayoutUserDataBinding.bind(userData);

      id = R.id.userImage;
      ImageView userImage = AppUtils.findViewByIdRecursive(view, R.id.userImage);
      if (userImage == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to pass; the three section bindings
      // built above are passed in alongside the plain views.
      return new FragmentProfileBinding((NestedScrollView) view, binding_achievements,
          binding_genres, progressBar, timer, toolbar, binding_userData, userImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and then binds, so every check here and in the three section binds also
    // applies to freshly inflated layouts.
    return bind(inflater.inflate(R.layout.fragment_profile, null, false));
  }
}
