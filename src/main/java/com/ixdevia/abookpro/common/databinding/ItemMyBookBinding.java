/*
 * Binds the my-book card, a MaterialCardView root whose child of ID book is wrapped in
 * MyBookLayoutBinding. Both inflate overloads end in bind, which throws naming book when that
 * child is absent.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemMyBookBinding implements BindingRoot {
  public final MaterialCardView root;

  public final MyBookLayoutBinding myBookLayout;

  public ItemMyBookBinding(MaterialCardView root, MyBookLayoutBinding myBookLayout) {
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
  public static ItemMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_my_book, null, false));
  }

  /**
   * Inflates detached, then adds to parent only when attachToParent is true, so parent may be null
   * only when it is false; because addView runs first, a bind failure leaves the view in parent.
   */
  public static ItemMyBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  @CheckResult
  public static ItemMyBookBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book;
    View _book = AppUtils.findViewByIdRecursive(rootView, R.id.book);
    if (_book != null) {
      MyBookLayoutBinding myBookLayout = MyBookLayoutBinding.bind(_book);
      // Unlike the horizontal variants, the root is cast to MaterialCardView, so this layout's
      // root must stay a card view or a ClassCastException follows.
      return new ItemMyBookBinding((MaterialCardView) rootView, myBookLayout);
    }
    // id is R.id.book here, the only required child.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
