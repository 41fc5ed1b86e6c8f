/*
 * Binding for a row of up to three placeholder books. bind binds each of book0, book1 and book2
 * that it finds with BookPlaceholderBinding and throws those bindings away. It returns a wrapper
 * that exposes only the root.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BooksPlaceholderBinding implements BindingRoot {
    public final LinearLayout rootView;

    public BooksPlaceholderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BooksPlaceholderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.books_placeholder, null, false));
    }

    public static BooksPlaceholderBinding bind(View rootView) {
        // The placeholder children are optional.
        View book0 = AppUtils.findChildViewById(rootView, R.id.book0);
        if (book0 != null) {
            // The returned binding is dropped; the call still throws ClassCastException if this
            // child is not a LinearLayout.
            BookPlaceholderBinding.bind(book0);
        }
        View book1 = AppUtils.findChildViewById(rootView, R.id.book1);
        if (book1 != null) {
            BookPlaceholderBinding.bind(book1);
        }
        View book2 = AppUtils.findChildViewById(rootView, R.id.book2);
        if (book2 != null) {
            BookPlaceholderBinding.bind(book2);
        }

        // The root cast is unchecked, unlike the optional children; a root of another type throws
        // ClassCastException.
        return new BooksPlaceholderBinding((LinearLayout) rootView);
    }
}
