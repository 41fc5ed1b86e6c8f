/*
 * Binds the main search screen, whose FrameLayout root holds the search view, the toolbar and
 * several included sub-layouts: three result sections, an initial state, an empty state and a
 * loading placeholder. bind finds each one by ID and wraps it in its own binding, reusing
 * LayoutSearchBookCollectionBinding for the authors, books and readers sections. The first absent
 * ID ends the lookup with an exception naming it, and inflate builds a detached tree and delegates
 * to bind.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView;

import binding.BindingRoot;

public final class FragmentSearchBinding implements BindingRoot {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Authors, books and readers share one section binding class, so each exposes the same title,
   * list and show-all button.
   */
  @NonNull
  public final LayoutSearchBookCollectionBinding authors;

  @NonNull
  public final LayoutSearchBookCollectionBinding books;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final LayoutSearchInitBinding initView;

  @NonNull
  public final LayoutSearchBookCollectionBinding readers;

  @NonNull
  public final AbookSearchView searchView;

  /**
   * Holds the loading placeholder binding, which itself contains per-section placeholders for
   * authors, books and readers.
   */
  @NonNull
  public final SearchPlaceholderBinding shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchBookCollectionBinding authors,
      @NonNull LayoutSearchBookCollectionBinding books, @NonNull LayoutEmptyBinding emptyView,
      @NonNull LayoutSearchInitBinding initView,
      @NonNull LayoutSearchBookCollectionBinding readers, @NonNull AbookSearchView searchView,
      @NonNull SearchPlaceholderBinding shimmer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authors = authors;
    this.books = books;
    this.emptyView = emptyView;
    this.initView = initView;
    this.readers = readers;
    this.searchView = searchView;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search, null, false));
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Eight IDs are resolved here, and together with the root they fill all nine fields, so adding
    // a field means adding a lookup and a constructor argument.
    missingId: {
      id = R.id.authors;
      View authors = AppUtils.findViewByIdRecursive(rootView, id);
      if (authors == null) {
        break missingId;
      }
      // Each section is bound right after it is found, so a section lacking its recyclerView,
      // showAll or title throws from the nested bind before later IDs here are checked.
      LayoutSearchBookCollectionBinding binding_authors = LayoutSearchBookCollectionBinding.bind(authors);

      id = R.id.books;
      View books = AppUtils.findViewByIdRecursive(rootView, id);
      if (books == null) {
        break missingId;
      }
      LayoutSearchBookCollectionBinding binding_books = LayoutSearchBookCollectionBinding.bind(books);

      id = R.id.emptyView;
      View emptyView = AppUtils.findViewByIdRecursive(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.initView;
      View initView = AppUtils.findViewByIdRecursive(rootView, id);
      if (initView == null) {
        break missingId;
      }
      LayoutSearchInitBinding binding_initView = LayoutSearchInitBinding.bind(initView);

      id = R.id.readers;
      View readers = AppUtils.findViewByIdRecursive(rootView, id);
      if (readers == null) {
        break missingId;
      }
      LayoutSearchBookCollectionBinding binding_readers = LayoutSearchBookCollectionBinding.bind(readers);

      id = R.id.searchView;
      AbookSearchView searchView = (AbookSearchView) AppUtils.findViewByIdRecursive(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = AppUtils.findViewByIdRecursive(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      SearchPlaceholderBinding binding_shimmer = SearchPlaceholderBinding.bind(shimmer);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout roots of the per-type search
      // screens.
      return new FragmentSearchBinding((FrameLayout) rootView, binding_authors, binding_books,
          binding_emptyView, binding_initView, binding_readers, searchView, binding_shimmer,
          toolbar);
    }
    // The id variable still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
