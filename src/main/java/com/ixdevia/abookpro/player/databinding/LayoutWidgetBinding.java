/*
 * Validates the player widget layout, which is rooted at a RelativeLayout. The layout needs eight
 * children: five control images, a book image and two titles. inflate builds the layout detached
 * and passes it to bind. bind checks each child in turn and keeps only the root, so the controls
 * and titles are found again through the root when needed.
 */
package com.ixdevia.abookpro.player.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutWidgetBinding implements BindingRoot {
    public final RelativeLayout rootView;
    /**
     * Lookups run in a fixed order: forward, next, play/pause, prev, rewind, book image, book
     * title, track title. Before each lookup id is set to that view's ID. For example, if only
     * btn_rewind is absent, the first four checks pass and the exception names btn_rewind, even if
     * later views are missing too.
     */
    public static LayoutWidgetBinding bind(View view) {
        int id = R.id.btn_forward;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_forward);
        if (imageView != null) {
            id = R.id.btn_next;
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_next);
            if (imageView2 != null) {
                id = R.id.btn_play_pause;
                ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_play_pause);
                if (imageView3 != null) {
                    id = R.id.btn_prev;
                    ImageView imageView4 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_prev);
                    if (imageView4 != null) {
                        id = R.id.btn_rewind;
                        ImageView imageView5 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_rewind);
                        if (imageView5 != null) {
                            id = R.id.imv_book;
                            ImageView imageView6 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.imv_book);
                            if (imageView6 != null) {
                                id = R.id.tv_book_title;
                                TextView textView = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_book_title);
                                if (textView != null) {
                                    id = R.id.tv_track_title;
                                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_track_title);
                                    if (textView2 != null) {
                                        // The root cast happens only after all eight lookups
                                        // succeed, so a wrong root type surfaces as
                                        // ClassCastException here.
                                        return new LayoutWidgetBinding((RelativeLayout) view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is null; the message carries that child's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutWidgetBinding inflate(LayoutInflater layoutInflater) {
        LayoutWidgetBinding layoutWidgetBinding;
        // No parent is given, so the root's layout parameters from XML are ignored until the view
        // is attached.
        View inflate = layoutInflater.inflate(R.layout.layout_widget, null, false);
        layoutWidgetBinding = bind(inflate);
        return layoutWidgetBinding;
    }

    @Override
    // binding.BindingRoot
    public final View getRoot() {
        return rootView;
    }

    public LayoutWidgetBinding(RelativeLayout relativeLayout) {
        rootView = relativeLayout;
    }


}
