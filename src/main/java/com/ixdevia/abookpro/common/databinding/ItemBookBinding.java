/*
 * Binding for a list item that wraps the book card in a FrameLayout. bind finds the child with ID
 * book and binds it with BookLayoutBinding, so every required view of the card is checked as well.
 * A missing card view is reported by BookLayoutBinding with that view's own ID. The three inflate
 * overloads differ only in parent and attachment.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemBookBinding implements BindingRoot {
    public final FrameLayout rootView;

    public final BookLayoutBinding book;

    public ItemBookBinding(FrameLayout rootView, BookLayoutBinding book) {
        this.rootView = rootView;
        this.book = book;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemBookBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are generated for the root.
        return inflate(inflater, null);
    }

    public static ItemBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, while false leaves the root detached for
        // the caller to add.
        return bind(inflater.inflate(R.layout.item_book, parent, false));
    }

  public static ItemBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind receives the item root. Inflating
    // with attachToParent true would return the parent instead.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


    public static ItemBookBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.book;
            View book = AppUtils.findChildViewById(rootView, id);
            if (book == null) {
                break missingId;
            }
            // Any view missing inside the card throws from BookLayoutBinding, with that view's ID
            // rather than book.
            BookLayoutBinding bookBinding = BookLayoutBinding.bind(book);

            return new ItemBookBinding((FrameLayout) rootView, bookBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
