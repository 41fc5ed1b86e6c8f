/*
 * Binds one challenge statistic row, exposing its progress bar, counter text and title text next
 * to the root. bind looks up the three children in order and, if any is absent, throws naming the
 * first missing ID. inflate creates the row from its layout and binds it, leaving the row detached
 * for the caller to place.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemChallengeStatisticBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar challengeProgress;

  @NonNull
  public final MaterialTextView counter;

  @NonNull
  public final MaterialTextView title;

  public ItemChallengeStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar challengeProgress, @NonNull MaterialTextView counter,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.challengeProgress = challengeProgress;
    this.counter = counter;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each step records its ID before searching, so a break out of the labelled block leaves id
   * pointing at the view that was not found; for example, with counter absent the message names
   * counter even if title is absent too.
   */
  @NonNull
  public static ItemChallengeStatisticBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.challengeProgress;
      ProgressBar challengeProgress = AppUtils.findViewByIdRecursive(view, R.id.challengeProgress);
      if (challengeProgress == null) {
        break missingId;
      }

      id = R.id.counter;
      MaterialTextView counter = AppUtils.findViewByIdRecursive(view, R.id.counter);
      if (counter == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findViewByIdRecursive(view, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must also be a
      // ConstraintLayout.
      return new ItemChallengeStatisticBinding((ConstraintLayout) view, challengeProgress, counter,
          title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChallengeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached anywhere when returned.
    return bind(inflater.inflate(R.layout.item_challenge_statistic, null, false));
  }
}
