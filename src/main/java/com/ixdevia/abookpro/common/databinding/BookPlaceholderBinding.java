/*
 * Binding for a single placeholder book that wraps only its LinearLayout root and looks up no
 * children.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BookPlaceholderBinding implements BindingRoot {
    public final LinearLayout rootView;

    public BookPlaceholderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BookPlaceholderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.book_placeholder, null, false));
    }

    public static BookPlaceholderBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView. A root of
        // another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BookPlaceholderBinding((LinearLayout) rootView);
    }
}
