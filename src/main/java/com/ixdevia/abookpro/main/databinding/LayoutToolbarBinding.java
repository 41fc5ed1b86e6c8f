/*
 * Binds the views of the layout_toolbar layout, rooted in an AppBarLayout: two toolbars, title and
 * timer text, an indicator image, and a user image with its text. bind is called from inflate and
 * also from ActivityMainBinding.bind for the included toolbar. It resolves the views one by one in
 * a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.ixdevia.abookpro.main.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutToolbarBinding implements BindingRoot {
    @NonNull
    public final AppCompatImageView redIndicatorImage;

    @NonNull
    public final MaterialToolbar selectionToolbar;

    @NonNull
    public final MaterialTextView timerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final TextView userImageText;

    @NonNull
    public final AppBarLayout rootView;

    public LayoutToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView redIndicatorImage, @NonNull MaterialToolbar selectionToolbar, @NonNull MaterialTextView timerText, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull ImageView userImage, @NonNull TextView userImageText) {
        this.rootView = rootView;
        this.redIndicatorImage = redIndicatorImage;
        this.selectionToolbar = selectionToolbar;
        this.timerText = timerText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.userImage = userImage;
        this.userImageText = userImageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view) {
        // IDs map to fields as ivRedIndicator to redIndicatorImage, timer to timerText and title
        // to titleText; the other fields match their IDs.
        int viewId = R.id.ivRedIndicator;
        AppCompatImageView redIndicatorImage = (AppCompatImageView) AppUtils.findViewByIdRecursive(view, R.id.ivRedIndicator);
        if(redIndicatorImage != null) {
            viewId = R.id.selectionToolbar;
            MaterialToolbar selectionToolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(view, R.id.selectionToolbar);
            if(selectionToolbar != null) {
                viewId = R.id.timer;
                MaterialTextView timerText = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.timer);
                if(timerText != null) {
                    viewId = R.id.title;
                    TextView titleText = (TextView) AppUtils.findViewByIdRecursive(view, R.id.title);
                    if(titleText != null) {
                        viewId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(view, R.id.toolbar);
                        if(toolbar != null) {
                            viewId = R.id.userImage;
                            ImageView userImage = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.userImage);
                            if(userImage != null) {
                                // viewId moves on to userImageText only when userImage was found,
                                // so a missing userImage stays the ID reported.
                                viewId = R.id.userImageText;
                            }
                            // userImageText is looked up even when userImage is null. The combined
                            // check below then fails, and the throw still reports userImage.
                            TextView userImageText = (TextView) AppUtils.findViewByIdRecursive(view, R.id.userImageText);
                            if(userImage != null && userImageText != null) {
                                // Casting view to AppBarLayout requires the bound tree to be the
                                // toolbar layout's root itself, as with the include view passed
                                // from ActivityMainBinding, not a parent that holds it.
                                return new LayoutToolbarBinding(((AppBarLayout)view), redIndicatorImage, selectionToolbar, timerText, titleText, toolbar, userImage, userImageText);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated standalone with no parent, so the caller attaches getRoot()
        // wherever the toolbar is shown.
        return LayoutToolbarBinding.bind(inflater.inflate(R.layout.layout_toolbar, null, false));
    }
}
