/*
 * Typed view holder for fragment_favorite_tab_fragment: a LinearLayout root holding a ViewPager2
 * and a TabLayout. bind resolves the pager first and then the tabs, and builds the holder only
 * when both are found. inflate creates the layout without a parent and binds it.
 */
package com.ixdevia.abookpro.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentFavoriteTabFragmentBinding implements BindingRoot {
    public final ViewPager2 fragmentPager;

    public final TabLayout tabLayout;

    public final LinearLayout rootView;

    public FragmentFavoriteTabFragmentBinding(LinearLayout rootView, ViewPager2 fragmentPager,
            TabLayout tabLayout) {
        this.rootView = rootView;
        this.fragmentPager = fragmentPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentFavoriteTabFragmentBinding bind(View rootView) {
        // Tracks which lookup ran last. If the pager exists but the tab layout does not, the
        // thrown message carries the resource name of R.id.tabLayout.
        int id;
        id = R.id.fragmentPager;
        ViewPager2 fragmentPager = (ViewPager2) AppUtils.findChildViewById(rootView, id);
        if (fragmentPager != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) AppUtils.findChildViewById(rootView, id);
            if (tabLayout != null) {
                return new FragmentFavoriteTabFragmentBinding((LinearLayout) rootView,
                        fragmentPager, tabLayout);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentFavoriteTabFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.fragment_favorite_tab_fragment, null, false));
    }
}
