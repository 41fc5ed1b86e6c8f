/*
 * Binds the seek row under a ConstraintLayout root: a current-position text, a remaining-time text
 * and the seek bar between them. bind finds each child in turn and builds the binding only once
 * all three exist, otherwise it throws naming the first missing ID. inflate creates the layout
 * unattached and hands it to bind, so both entry points run the same lookups and casts.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutSeekbarBinding implements BindingRoot {
  public final ConstraintLayout rootView;

  public final MaterialTextView currentPositionText;

  public final MaterialTextView remainingTimeText;

  /**
   * Must be an AppCompatSeekBar; a plain SeekBar under the seekbar ID would fail the cast in bind.
   */
  public final AppCompatSeekBar seekBar;

  public LayoutSeekbarBinding(ConstraintLayout constraintLayout,
                               MaterialTextView materialTextView,
                               MaterialTextView materialTextView2, AppCompatSeekBar appCompatSeekBar3) {
    this.rootView = constraintLayout;
    this.currentPositionText = materialTextView;
    this.remainingTimeText = materialTextView2;
    this.seekBar = appCompatSeekBar3;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  /**
   * Lookups run currentPosition, remainingTime, seekbar, and a missing currentPosition is reported
   * even if the other two are absent too.
   */
  public static LayoutSeekbarBinding bind(View view) {
    int missingId;

    MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.currentPosition);
    if (materialTextView == null) {
      missingId = R.id.currentPosition;
    } else {
      MaterialTextView materialTextView2 = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.remainingTime);
      if (materialTextView2 == null) {
        missingId = R.id.remainingTime;
      } else {
        AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) AppUtils.findViewByIdRecursive(view, R.id.seekbar);
        if (appCompatSeekBar3 == null) {
          missingId = R.id.seekbar;
        } else {
          // The view handed to bind must itself be the ConstraintLayout root, or this cast throws
          // ClassCastException.
          return new LayoutSeekbarBinding((ConstraintLayout) view, materialTextView, materialTextView2, appCompatSeekBar3);
        }
      }
    }

    // Reached only after a lookup returned null, with missingId set by that branch.
    String missingId2 = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  public static LayoutSeekbarBinding inflate(LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout_ attributes are not applied
    // until a container adds it.
    View inflate = inflater.inflate(R.layout.layout_seekbar, null, false);
    return bind(inflate);
  }
}
