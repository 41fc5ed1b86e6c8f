/*
 * Binding for the book load-state item layout, which exposes its container, progress bar and retry
 * button. bind requires all three, looks them up in that order and throws naming the first absent
 * one. inflate builds the layout detached, with no parent.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemBookLoadStateBinding implements BindingRoot {
    public final FrameLayout rootView;

    public final FrameLayout container;

    /**
     * Cast to the platform ProgressBar, unlike the Material progress indicator used in the
     * achievement row binding.
     */
    public final ProgressBar progressBar;

    public final MaterialButton retryButton;

    public ItemBookLoadStateBinding(FrameLayout rootView, FrameLayout container,
                                     ProgressBar progressBar, MaterialButton retryButton) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemBookLoadStateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_book_load_state, null, false));
    }

    /**
     * With all three children missing, only container is reported, because the first break ends
     * the lookups.
     */
    public static ItemBookLoadStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) AppUtils.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retryButton;
            MaterialButton retryButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root that is not a FrameLayout throws
            // ClassCastException here, after all children were found.
            return new ItemBookLoadStateBinding((FrameLayout) rootView, container, progressBar,
                    retryButton);
        }
        // getResourceName gives the ID in package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
