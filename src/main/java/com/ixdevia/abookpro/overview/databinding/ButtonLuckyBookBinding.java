/*
 * View binding for button_lucky_book that wraps the root FrameLayout without checking any
 * children.
 */
package com.ixdevia.abookpro.overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ButtonLuckyBookBinding implements BindingRoot {
    public final FrameLayout root;

    @Override
    public final View getRoot() {
        return root;
    }

    public static ButtonLuckyBookBinding bind(final View view) {
        if (view != null) {
            return new ButtonLuckyBookBinding((FrameLayout) view);
        }
        // Reached only for a null view; the message names the parameter rather than a resource id.
        throw new NullPointerException("rootView");
    }

    public static ButtonLuckyBookBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.button_lucky_book, null, false));
    }

    public ButtonLuckyBookBinding(final FrameLayout frameLayout) {
        this.root = frameLayout;
    }
}
