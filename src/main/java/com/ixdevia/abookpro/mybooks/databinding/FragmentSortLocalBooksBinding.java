/*
 * Binds the local books sort screen's layout: a ConstraintLayout root holding an app bar, a
 * RecyclerView of filters and a toolbar. bind resolves the three ids in order, stops at the first
 * missing one and reports it by resource name. The app bar is required but not kept, so the
 * binding exposes only the filter list and the toolbar.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSortLocalBooksBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView filters;

  public final MaterialToolbar toolbar;

  public FragmentSortLocalBooksBinding(ConstraintLayout rootView,
      RecyclerView filters, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.filters = filters;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSortLocalBooksBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent before binding, so the caller must attach the root itself.
    return bind(inflater.inflate(R.layout.fragment_sort_local_books, null, false));
  }

  public static FragmentSortLocalBooksBinding bind(View rootView) {
    int id;
    missingId: {
      // The app bar must exist even though it is not stored in the binding.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top view type fails here with
      // ClassCastException.
      return new FragmentSortLocalBooksBinding((ConstraintLayout) rootView, filters, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
