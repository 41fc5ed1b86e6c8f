/*
 * Binds the achievements card, exposing its list, show-all button and indicator image along with
 * the card root. The profile screen's binding passes the view it finds under its achievements ID
 * to bind here; inflate gives the same binding from a fresh layout. bind requires four children
 * and throws naming the first one missing.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutAchievementsBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView achievementsList;

  /**
   * Filled from the view whose ID is btnShowAll; the field name differs from the ID.
   */
  @NonNull
  public final MaterialButton showAllButton;

  /**
   * Filled from the view whose ID is ivRedIndicator.
   */
  @NonNull
  public final AppCompatImageView redIndicator;

  public LayoutAchievementsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView achievementsList, @NonNull MaterialButton showAllButton,
      @NonNull AppCompatImageView redIndicator) {
    this.rootView = rootView;
    this.achievementsList = achievementsList;
    this.showAllButton = showAllButton;
    this.redIndicator = redIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchievementsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.achievementsList;
      RecyclerView achievementsList = AppUtils.findViewByIdRecursive(view, R.id.achievementsList);
      if (achievementsList == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, though no field holds it.
      id = R.id.achievementsTitle;
      MaterialTextView achievementsTitle = AppUtils.findViewByIdRecursive(view, R.id.achievementsTitle);
      if (achievementsTitle == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      MaterialButton showAllButton = AppUtils.findViewByIdRecursive(view, R.id.btnShowAll);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.ivRedIndicator;
      AppCompatImageView redIndicator = AppUtils.findViewByIdRecursive(view, R.id.ivRedIndicator);
      if (redIndicator == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, so a tree with another root type fails here even when
      // every child was found.
      return new LayoutAchievementsBinding((MaterialCardView) view, achievementsList, showAllButton,
          redIndicator);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and then binds, giving a detached card.
    return bind(inflater.inflate(R.layout.layout_achievements, null, false));
  }
}
