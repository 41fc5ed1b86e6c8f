/*
 * Binds the prepare-download layout, a FrameLayout root that must contain downloadedData, ivCancel
 * and tvLoading. bind checks them in that order and throws naming the first absent one. On success
 * it keeps downloadedData and ivCancel, the latter as cancelButton.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemPrepareDownloadingBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final View downloadedData;

  public final AppCompatImageView cancelButton;

  public ItemPrepareDownloadingBookBinding(FrameLayout root, View downloadedData,
      AppCompatImageView cancelButton) {
    this.root = root;
    this.downloadedData = downloadedData;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemPrepareDownloadingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_prepare_downloading_book, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemPrepareDownloadingBookBinding bind(@NonNull View rootView) {
    // id follows each lookup, so if downloadedData and ivCancel exist but tvLoading does not, the
    // message names tvLoading.
    int id;
    id = R.id.downloadedData;
    View _downloadedData = AppUtils.findViewByIdRecursive(rootView, R.id.downloadedData);
    if (_downloadedData != null) {
      id = R.id.ivCancel;
      AppCompatImageView _ivCancel = AppUtils.findViewByIdRecursive(rootView, R.id.ivCancel);
      if (_ivCancel != null) {
        // tvLoading is required for binding to succeed but is not stored, so it is reachable only
        // by searching root.
        id = R.id.tvLoading;
        MaterialTextView _tvLoading = AppUtils.findViewByIdRecursive(rootView, R.id.tvLoading);
        if (_tvLoading != null) {
          // The ivCancel view becomes the cancelButton field; the root cast throws if the layout
          // root isn't a FrameLayout.
          return new ItemPrepareDownloadingBookBinding((FrameLayout) rootView, _downloadedData, _ivCancel);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
