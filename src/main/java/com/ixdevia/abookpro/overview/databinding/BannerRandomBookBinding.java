/*
 * View binding for banner_random_book. bind requires the imv image and the tv_we_love_you text to
 * be present, then wraps the root card; neither child is stored.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BannerRandomBookBinding implements BindingRoot {
    public final MaterialCardView root;

    public BannerRandomBookBinding(final MaterialCardView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static BannerRandomBookBinding bind(final View view) {
        int id = R.id.imv;
        if (((ImageView) AppUtils.findViewByIdRecursive(view, id)) != null) {
            id = R.id.tv_we_love_you;
            if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                return new BannerRandomBookBinding((MaterialCardView) view);
            }
        }
        // Reached when either lookup returns null, and id names the failed one. For example, it
        // names imv when the image is absent, because tv_we_love_you is then not looked up.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BannerRandomBookBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.banner_random_book, null, false));
    }
}
