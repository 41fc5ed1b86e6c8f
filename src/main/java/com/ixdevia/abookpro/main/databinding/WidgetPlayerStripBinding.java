/*
 * Checks that the widget_player_strip layout contains its seven required views and wraps the root
 * ConstraintLayout. bind tests author, bookImage, playPause, seekToNext, seekToPrevious, stop and
 * title in that order. It throws a NullPointerException that names the first one missing. The
 * views found are cast to their expected types but not kept, so callers reach them only through
 * getRoot.
 */
package com.ixdevia.abookpro.main.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class WidgetPlayerStripBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    public WidgetPlayerStripBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetPlayerStripBinding bind(@NonNull View view) {
        int viewId = R.id.author;
        // Each cast also throws ClassCastException if a view with that ID has a different type,
        // even though the result is only compared with null.
        if((MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.author) != null) {
            viewId = R.id.bookImage;
            if((ShapeableImageView) AppUtils.findViewByIdRecursive(view, R.id.bookImage) != null) {
                viewId = R.id.playPause;
                if((ImageView) AppUtils.findViewByIdRecursive(view, R.id.playPause) != null) {
                    viewId = R.id.seekToNext;
                    if((ImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToNext) != null) {
                        viewId = R.id.seekToPrevious;
                        if((ImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToPrevious) != null) {
                            viewId = R.id.stop;
                            if((ImageView) AppUtils.findViewByIdRecursive(view, R.id.stop) != null) {
                                viewId = R.id.title;
                                if((MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.title) != null) {
                                    // Only the root is stored; the root must itself be a
                                    // ConstraintLayout or this cast throws.
                                    return new WidgetPlayerStripBinding(((ConstraintLayout)view));
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }

    @NonNull
    public static WidgetPlayerStripBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and then fully checked by bind before it is
        // returned.
        return WidgetPlayerStripBinding.bind(inflater.inflate(R.layout.widget_player_strip, null, false));
    }
}
