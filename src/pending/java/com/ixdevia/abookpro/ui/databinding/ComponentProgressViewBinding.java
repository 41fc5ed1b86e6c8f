package com.ixdevia.abookpro.ui.databinding;

import android.view.View;

import x4.a_2;

public final class ComponentProgressViewBinding implements a_2 {
    public final View rootView;

    public ComponentProgressViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Any view type is accepted as root. Only a null root fails, naming the parameter.
     */
    public static ComponentProgressViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentProgressViewBinding(rootView);
    }
}
