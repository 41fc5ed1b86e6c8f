/*
 * Binds the downloaded-book layout, whose FrameLayout root must contain an image view with ID
 * ivDelete; bind looks it up, exposes it as deleteButton, and throws naming the ID when it is
 * absent.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemDownloadedBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final AppCompatImageView deleteButton;

  public ItemDownloadedBookBinding(FrameLayout root, AppCompatImageView deleteButton) {
    this.root = root;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemDownloadedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_downloaded_book, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemDownloadedBookBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ivDelete;
    // The field name differs from the XML ID, so search for ivDelete when editing the layout; a
    // null result is treated as a missing view.
    AppCompatImageView deleteButton = AppUtils.findViewByIdRecursive(rootView, R.id.ivDelete);
    if (deleteButton != null) {
      return new ItemDownloadedBookBinding((FrameLayout) rootView, deleteButton);
    } else {
      // id still holds R.id.ivDelete here, so the message names that view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
