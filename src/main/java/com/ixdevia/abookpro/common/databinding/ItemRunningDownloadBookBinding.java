/*
 * Binds the running-download layout, a FrameLayout root with a progress bar, a downloadedData
 * container, a cancel image and two text views for the downloaded and total amounts. bind checks
 * five IDs in order and throws naming the first absent one. It keeps four of them, leaving the
 * container reachable only through root.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemRunningDownloadBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final ProgressBar downloadProgress;

  public final AppCompatImageView cancelButton;

  public final MaterialTextView downloadedData;

  public final MaterialTextView totalData;

  public ItemRunningDownloadBookBinding(FrameLayout root, ProgressBar downloadProgress,
      AppCompatImageView cancelButton, MaterialTextView downloadedData,
      MaterialTextView totalData) {
    this.root = root;
    this.downloadProgress = downloadProgress;
    this.cancelButton = cancelButton;
    this.downloadedData = downloadedData;
    this.totalData = totalData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemRunningDownloadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_running_download_book, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemRunningDownloadBookBinding bind(@NonNull View rootView) {
    // id tracks each lookup so the error names the first missing view; for example,
    // downloadProgress found but downloadedData absent yields the downloadedData ID.
    int id;
    // The progress bar comes from the downloadProgress ID, not the downloadProgress ID used by
    // ItemLinearLoadStateBinding.
    id = R.id.downloadProgress;
    ProgressBar downloadProgress = AppUtils.findViewByIdRecursive(rootView, R.id.downloadProgress);
    if (downloadProgress != null) {
      id = R.id.downloadedData;
      // This container is looked up as a RelativeLayout and must exist, but it is not stored; the
      // downloadedData field holds the tvDownloadedData text view instead, so don't confuse the
      // two when editing.
      RelativeLayout _downloadedData = AppUtils.findViewByIdRecursive(rootView, R.id.downloadedData);
      if (_downloadedData != null) {
        id = R.id.ivCancel;
        AppCompatImageView _ivCancel = AppUtils.findViewByIdRecursive(rootView, R.id.ivCancel);
        if (_ivCancel != null) {
          id = R.id.tvDownloadedData;
          MaterialTextView _tvDownloadedData = AppUtils.findViewByIdRecursive(rootView, R.id.tvDownloadedData);
          if (_tvDownloadedData != null) {
            id = R.id.tvTotalData;
            MaterialTextView _tvTotalData = AppUtils.findViewByIdRecursive(rootView, R.id.tvTotalData);
            if (_tvTotalData != null) {
              // ivCancel becomes cancelButton and tvTotalData becomes totalData; the root cast
              // throws if the layout root isn't a FrameLayout.
              return new ItemRunningDownloadBookBinding((FrameLayout) rootView, downloadProgress, _ivCancel, _tvDownloadedData, _tvTotalData);
            }
          }
        }
      }
    }
    // Reached after the first null lookup, with id naming that view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
