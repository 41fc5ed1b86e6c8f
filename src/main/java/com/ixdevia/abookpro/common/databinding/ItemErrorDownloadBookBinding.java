/*
 * Binds the download-error layout, a FrameLayout root whose children downloadedData, ivRetry and
 * tvLoading must all exist. bind checks them in that order, stops at the first absent one and
 * throws naming it. On success it keeps the downloadedData view and the retry image.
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

public final class ItemErrorDownloadBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final View downloadedData;

  public final AppCompatImageView ivRetry;

  public ItemErrorDownloadBookBinding(FrameLayout root, View downloadedData,
      AppCompatImageView ivRetry) {
    this.root = root;
    this.downloadedData = downloadedData;
    this.ivRetry = ivRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemErrorDownloadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_error_download_book, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemErrorDownloadBookBinding bind(@NonNull View rootView) {
    // id tracks the ID being checked so the final exception reports the first missing one; for
    // example, with downloadedData present and ivRetry absent, the message names ivRetry and
    // tvLoading is never looked up.
    int id;
    id = R.id.downloadedData;
    View _downloadedData = AppUtils.findViewByIdRecursive(rootView, R.id.downloadedData);
    if (_downloadedData != null) {
      id = R.id.ivRetry;
      AppCompatImageView _ivRetry = AppUtils.findViewByIdRecursive(rootView, R.id.ivRetry);
      if (_ivRetry != null) {
        // tvLoading must exist for binding to succeed, but the binding keeps no reference to it,
        // so callers reach it only by searching root.
        id = R.id.tvLoading;
        MaterialTextView _tvLoading = AppUtils.findViewByIdRecursive(rootView, R.id.tvLoading);
        if (_tvLoading != null) {
          // The root is cast to FrameLayout, which throws ClassCastException if the layout's root
          // is another type.
          return new ItemErrorDownloadBookBinding((FrameLayout) rootView, _downloadedData, _ivRetry);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
