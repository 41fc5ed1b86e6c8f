/*
 * Binds the linear load-state row, a FrameLayout root with a ProgressBar and a MaterialButton
 * exposed as progressBar and retryButton. inflate creates the view without a parent, and bind
 * checks both children in order, throwing with the first missing ID.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemLinearLoadStateBinding implements BindingRoot {
  public final FrameLayout root;

  public final ProgressBar progressBar;

  public final MaterialButton retryButton;

  public ItemLinearLoadStateBinding(FrameLayout root, ProgressBar progressBar,
      MaterialButton retryButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemLinearLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes aren't turned into layout params; the
    // caller sets params or adds the view to a container.
    return bind(inflater.inflate(R.layout.item_linear_load_state, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemLinearLoadStateBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception names the first missing view; for example,
    // progressBar present and retryButton absent yields the retryButton ID.
    int id;
    id = R.id.progressBar;
    ProgressBar progressBar = AppUtils.findViewByIdRecursive(rootView, R.id.progressBar);
    if (progressBar != null) {
      id = R.id.retryButton;
      MaterialButton retryButton = AppUtils.findViewByIdRecursive(rootView, R.id.retryButton);
      if (retryButton != null) {
        // The root cast throws ClassCastException if the layout root isn't a FrameLayout.
        return new ItemLinearLoadStateBinding((FrameLayout) rootView, progressBar, retryButton);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
