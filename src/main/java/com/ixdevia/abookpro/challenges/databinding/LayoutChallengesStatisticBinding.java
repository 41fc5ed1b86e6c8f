/*
 * Binds the challenges statistic block, which exposes only its statistics list besides the
 * ConstraintLayout root. bind needs both a cup icon and the list inside the tree and otherwise
 * throws with the missing ID; inflate builds the block from its layout and binds it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutChallengesStatisticBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listStatistic;

  public LayoutChallengesStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listStatistic) {
    this.rootView = rootView;
    this.listStatistic = listStatistic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengesStatisticBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The cup icon is required but not stored; because it is checked first, it is the one
      // reported when both views are missing.
      id = R.id.iconCup;
      ImageView iconCup = AppUtils.findViewByIdRecursive(view, R.id.iconCup);
      if (iconCup == null) {
        break missingId;
      }

      id = R.id.listStatistic;
      RecyclerView listStatistic = AppUtils.findViewByIdRecursive(view, R.id.listStatistic);
      if (listStatistic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new LayoutChallengesStatisticBinding((ConstraintLayout) view, listStatistic);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutChallengesStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_challenges_statistic, null, false));
  }
}
