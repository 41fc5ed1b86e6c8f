/*
 * Binding for the add-loaded-book item layout. It checks that two children, ivBookImage and
 * tvBookTitle, are present and keeps only the ConstraintLayout root. A missing child makes bind
 * throw with that child's resource name. Found children are not stored, so callers who need them
 * must look them up again.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemAddLoadedBookBinding implements BindingRoot {
    public final ConstraintLayout rootView;

    public ItemAddLoadedBookBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemAddLoadedBookBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_add_loaded_book, null, false));
    }

    public static ItemAddLoadedBookBinding bind(View rootView) {
        int id;
        // Lookups stop at the first miss, and id then names that view; for example, it names
        // tvBookTitle when only the title is absent.
        missingId: {
            id = R.id.ivBookImage;
            AppCompatImageView ivBookImage = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
            if (ivBookImage == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = (TextView) AppUtils.findChildViewById(rootView, id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check.
            return new ItemAddLoadedBookBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
