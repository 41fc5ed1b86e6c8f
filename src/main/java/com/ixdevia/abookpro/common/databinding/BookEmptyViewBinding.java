/*
 * Wraps the empty-book layout, whose root ConstraintLayout is the only view it binds; inflate and
 * bind follow the same parentless inflate, null check and cast.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class BookEmptyViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public BookEmptyViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BookEmptyViewBinding inflate(LayoutInflater inflater) {
    // The returned root has no parent, so the caller is responsible for attaching it.
    return bind(inflater.inflate(R.layout.book_empty_view, null, false));
  }

  public static BookEmptyViewBinding bind(View rootView) {
    // Null fails fast here rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookEmptyViewBinding((ConstraintLayout) rootView);
  }
}
