/*
 * View binding for the banner_billingua layout. inflate builds the view tree detached from any
 * parent, and bind checks that seven required children exist before wrapping the root
 * ConstraintLayout. Only the root is kept; the children are verified but not stored.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BannerBillinguaBinding implements BindingRoot {
    public final ConstraintLayout root;

    public BannerBillinguaBinding(final ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static BannerBillinguaBinding bind(final View view) {
        // id holds the id being checked, so when a lookup returns null and control falls through,
        // the exception names that view. For example, with description1 missing, the first two
        // checks pass and the message names description1's resource.
        int id = R.id.btnGoToBillingUA;
        if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
            id = R.id.description0;
            if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                id = R.id.description1;
                if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                    id = R.id.ivBilly;
                    if (((ShapeableImageView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                        id = R.id.pointerFire;
                        if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                            id = R.id.pointerPen;
                            if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                                id = R.id.title;
                                if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                                    return new BannerBillinguaBinding((ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BannerBillinguaBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and its XML
        // layout_ attributes are not applied as layout params.
        return bind(layoutInflater.inflate(R.layout.banner_billingua, null, false));
    }
}
