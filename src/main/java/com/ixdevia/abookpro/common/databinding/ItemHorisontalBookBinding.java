/*
 * Binds the horizontal book item, a FrameLayout root containing a view with ID book that is
 * wrapped in its own BookLayoutBinding. All three inflate variants pass through bind, which throws
 * naming the book ID when that child is absent.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemHorisontalBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final BookLayoutBinding bookLayout;

  public ItemHorisontalBookBinding(FrameLayout root, BookLayoutBinding bookLayout) {
    this.root = root;
    this.bookLayout = bookLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemHorisontalBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemHorisontalBookBinding inflateWithParent(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup parent) {
    // A non-null parent only shapes the root's layout params; the view is returned unattached.
    return bind(inflater.inflate(R.layout.item_horisontal_book, parent, false));
  }

  /**
   * Inflates without attaching and adds the view to parent by hand when asked, so parent must be
   * non-null when attachToParent is true or addView throws NullPointerException. The view is added
   * before bind runs, so a failed bind leaves it already inside parent.
   */
  public static ItemHorisontalBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horisontal_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  @CheckResult
  public static ItemHorisontalBookBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book;
    View _book = AppUtils.findViewByIdRecursive(rootView, R.id.book);
    if (_book != null) {
      // The nested bind checks the book layout's own required views and may throw naming one of
      // those IDs instead.
      BookLayoutBinding bookLayout = BookLayoutBinding.bind(_book);
      return new ItemHorisontalBookBinding((FrameLayout) rootView, bookLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
