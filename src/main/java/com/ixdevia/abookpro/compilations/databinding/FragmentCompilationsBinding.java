package com.ixdevia.abookpro.compilations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

/**
 * Typed view holder for the fragment_compilations layout, pairing the ViewPager2 with its
 * TabLayout under a LinearLayout root. inflate creates the layout without a parent, and bind
 * checks that both children exist before building the holder.
 */
public final class FragmentCompilationsBinding implements BindingRoot {
   public final ViewPager2 fragmentPager;
   public final TabLayout tabLayout;
   public final LinearLayout rootView;

   public FragmentCompilationsBinding(LinearLayout rootView, ViewPager2 fragmentPager, TabLayout tabLayout) {
      this.rootView = rootView;
      this.fragmentPager = fragmentPager;
      this.tabLayout = tabLayout;
   }

   public static FragmentCompilationsBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.fragment_compilations, (ViewGroup)null, false));
   }

   public static FragmentCompilationsBinding bind(View view) {
      // fragmentPager is checked before tabLayout, so when both are missing the exception reports
      // fragmentPager.
      ViewPager2 fragmentPager = (ViewPager2)AppUtils.findViewByIdRecursive(view, R.id.fragmentPager);
      String name;
      if (fragmentPager != null) {
         TabLayout tabLayout = (TabLayout)AppUtils.findViewByIdRecursive(view, R.id.tabLayout);
         if (tabLayout != null) {
            // The root view is cast to LinearLayout without a check, so any other root type throws
            // ClassCastException here.
            return new FragmentCompilationsBinding((LinearLayout)view, fragmentPager, tabLayout);
         } else {
            name = view.getResources().getResourceName(R.id.tabLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
         }
      } else {
         name = view.getResources().getResourceName(R.id.fragmentPager);
         throw new NullPointerException("Missing required view with ID: ".concat(name));
      }
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
