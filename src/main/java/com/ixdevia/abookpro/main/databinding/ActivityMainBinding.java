/*
 * Holds typed references to the views of the activity_main layout. inflate builds that tree with
 * no parent and passes it to bind, which looks up each required view by ID through
 * AppUtils.findViewByIdRecursive in a fixed order and throws a NullPointerException naming the
 * first one missing. The included toolbar is wrapped in its own LayoutToolbarBinding, and the
 * root, cast to ConstraintLayout, is returned by getRoot.
 */
package com.ixdevia.abookpro.main.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ActivityMainBinding implements BindingRoot {
    @NonNull
    public final BottomNavigationView bottomBar;

    @NonNull
    public final MaterialTextView debugText;

    @NonNull
    public final View fakeView;

    @NonNull
    public final LayoutToolbarBinding includeToolbar;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final View progressMask;

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomBar, @NonNull MaterialTextView debugText, @NonNull View fakeView, @NonNull LayoutToolbarBinding includeToolbar, @NonNull FragmentContainerView navHostFragment, @NonNull View progressMask) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.debugText = debugText;
        this.fakeView = fakeView;
        this.includeToolbar = includeToolbar;
        this.navHostFragment = navHostFragment;
        this.progressMask = progressMask;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // viewId is set to each ID just before its lookup, so when a lookup returns null the
        // fall-through to the throw reports that ID.
        int viewId = R.id.bottomBar;
        BottomNavigationView bottomBar = (BottomNavigationView) AppUtils.findViewByIdRecursive(view, R.id.bottomBar);
        if(bottomBar != null) {
            viewId = R.id.debugText;
            MaterialTextView debugText = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.debugText);
            if(debugText != null) {
                viewId = R.id.fakeView;
                View fakeView = AppUtils.findViewByIdRecursive(view, R.id.fakeView);
                if(fakeView != null) {
                    viewId = R.id.includeToolbar;
                    View includeToolbar = AppUtils.findViewByIdRecursive(view, R.id.includeToolbar);
                    if(includeToolbar != null) {
                        // If a view inside the toolbar is missing, LayoutToolbarBinding.bind
                        // throws before the views after it here are checked.
                        LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);
                        viewId = R.id.navHostFragment;
                        FragmentContainerView navHostFragment = (FragmentContainerView) AppUtils.findViewByIdRecursive(view, R.id.navHostFragment);
                        if(navHostFragment != null) {
                            viewId = R.id.playerFragment;
                            // progressMask is fetched before playerFragment is checked but tested
                            // after it, so the error names playerFragment when that view is
                            // absent; playerFragment must exist for bind to succeed, yet it is
                            // kept in no field.
                            View progressMask = AppUtils.findViewByIdRecursive(view, R.id.progressMask);
                            if((FragmentContainerView) AppUtils.findViewByIdRecursive(view, R.id.playerFragment) != null) {
                                viewId = R.id.progressMask;
                                if(progressMask != null) {
                                    // The cast requires the bound view to be the layout's
                                    // ConstraintLayout root itself; any other root type throws
                                    // ClassCastException.
                                    return new ActivityMainBinding(((ConstraintLayout)view), bottomBar, debugText, fakeView, binding_includeToolbar, navHostFragment, progressMask);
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and not attached, so the caller must place
        // getRoot() into its window or container itself.
        return ActivityMainBinding.bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
