/*
 * View binding for banner_slava_zsu that wraps the root card without checking any child views.
 */
package com.ixdevia.abookpro.overview.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BannerSlavaZsuBinding implements BindingRoot {
    public final MaterialCardView root;

    @Override
    public final View getRoot() {
        return root;
    }

    public static BannerSlavaZsuBinding bind(final View view) {
        if (view != null) {
            // A root that is not a MaterialCardView fails here with ClassCastException; a null
            // view gives the NullPointerException below.
            return new BannerSlavaZsuBinding((MaterialCardView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static BannerSlavaZsuBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.banner_slava_zsu, null, false));
    }

    public BannerSlavaZsuBinding(final MaterialCardView root) {
        this.root = root;
    }
}
