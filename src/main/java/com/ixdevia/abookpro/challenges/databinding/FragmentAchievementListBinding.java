/*
 * Binds the achievement list screen, keeping its root frame and the recycler view. The empty-state
 * view must also be present, and its own layout is validated through LayoutEmptyBinding before the
 * list binding is returned. A missing required view ends binding with an exception that names it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;

import binding.BindingRoot;

public final class FragmentAchievementListBinding implements BindingRoot {

    public final FrameLayout rootView;

    public final RecyclerView achievementsList;

    public FragmentAchievementListBinding(FrameLayout rootView,
            RecyclerView achievementsList) {
        this.rootView = rootView;
        this.achievementsList = achievementsList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentAchievementListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root itself.
        return bind(inflater.inflate(R.layout.fragment_achievement_list, null, false));
    }

    public static FragmentAchievementListBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked before the empty view, so the list is reported first when both are missing.
            RecyclerView achievementsList = (RecyclerView) AppUtils.findChildViewById(rootView, R.id.achievementsList);
            if (achievementsList == null) {
                id = R.id.achievementsList;
                break missingId;
            }
            View emptyView = AppUtils.findChildViewById(rootView, R.id.emptyView);
            if (emptyView == null) {
                id = R.id.emptyView;
                break missingId;
            }
            // Binding the included empty layout runs that layout's own required-view checks, which
            // can throw even though only the list is kept.
            LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);
            // The root is cast to FrameLayout, and another root type throws ClassCastException.
            return new FragmentAchievementListBinding((FrameLayout) rootView, achievementsList);
        }
        // The numeric id is turned into its resource name so the message identifies which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
