/*
 * Binds the horizontal my-book item, a FrameLayout root with a child of ID book wrapped in
 * MyBookLayoutBinding. It matches ItemHorisontalBookBinding except for the layout and the nested
 * binding type, so the same book ID is bound to a different inner structure.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemHorisontalMyBookBinding implements BindingRoot {
  public final FrameLayout root;

  public final MyBookLayoutBinding myBookLayout;

  public ItemHorisontalMyBookBinding(FrameLayout root, MyBookLayoutBinding myBookLayout) {
    this.root = root;
    this.myBookLayout = myBookLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemHorisontalMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_horisontal_my_book, null, false));
  }

  /**
   * Inflates with attachToRoot false and then calls addView only when attachToParent is true,
   * where a null parent throws; the view stays attached even if bind then fails.
   */
  public static ItemHorisontalMyBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horisontal_my_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  @CheckResult
  public static ItemHorisontalMyBookBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book;
    View _book = AppUtils.findViewByIdRecursive(rootView, R.id.book);
    if (_book != null) {
      // MyBookLayoutBinding.bind performs its own required-view checks and can throw with one of
      // its own IDs.
      MyBookLayoutBinding myBookLayout = MyBookLayoutBinding.bind(_book);
      return new ItemHorisontalMyBookBinding((FrameLayout) rootView, myBookLayout);
    }
    // Reached only when no view with ID book was found; id still names it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
