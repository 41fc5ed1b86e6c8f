/*
 * Wraps an already inflated view as a ViewBinding with no child lookups. bind makes a new wrapper
 * on each call and throws NullPointerException for a null view.
 */
package com.ixdevia.abookpro.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ComponentProgressViewBinding implements ViewBinding {
    public final View rootView;

    public ComponentProgressViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ComponentProgressViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentProgressViewBinding(rootView);
    }
}
