/*
 * Collects the three text views that act as bookmark, feedbacks and timer buttons under a
 * LinearLayout root. bind resolves them in a fixed order and either returns a binding holding
 * every one or throws naming the first ID it could not find. inflate creates the layout unattached
 * and routes it through bind, so a binding is never built with a null field.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutButtonsBinding implements BindingRoot {
    public final LinearLayout rootView;

    public final MaterialTextView bookmarkButton;

    public final MaterialTextView feedbacksButton;

    public final MaterialTextView timerButton;

    public LayoutButtonsBinding(LinearLayout linearLayout, MaterialTextView materialTextView,
                                 MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootView = linearLayout;
        this.bookmarkButton = materialTextView;
        this.feedbacksButton = materialTextView2;
        this.timerButton = materialTextView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The order is bookmark, then feedbacks, then timer, and only the first absent ID reaches the
     * error message.
     */
    public static LayoutButtonsBinding bind(View view) {
        int missingId;

        MaterialTextView bookmark = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.bookmark);
        if (bookmark == null) {
            missingId = R.id.bookmark;
        } else {
            MaterialTextView feedbacks = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.feedbacks);
            if (feedbacks == null) {
                missingId = R.id.feedbacks;
            } else {
                MaterialTextView timer = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.timer);
                if (timer == null) {
                    missingId = R.id.timer;
                } else {
                    // Constructor arguments follow the same order as the fields they fill, with
                    // the root cast to LinearLayout.
                    return new LayoutButtonsBinding((LinearLayout) view, bookmark, feedbacks, timer);
                }
            }
        }

        // If missingId were not a defined resource, getResourceName would throw
        // Resources.NotFoundException in place of this message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static LayoutButtonsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied on inflation, so the
        // container that later adds getRoot() decides its size.
        View inflate = inflater.inflate(R.layout.layout_buttons, null, false);
        return bind(inflate);
    }
}
