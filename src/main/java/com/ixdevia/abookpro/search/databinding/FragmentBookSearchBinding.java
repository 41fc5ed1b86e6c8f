/*
 * Binds the book search screen layout into typed fields for the books list, title, toolbar, and
 * the included empty and shimmer sub-layouts. bind checks each required ID in turn and stops at
 * the first one that is absent. inflate creates the view tree without a parent and delegates to
 * bind.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.bookslist.databinding.ShimmerBookslistBinding;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;

import binding.BindingRoot;

public final class FragmentBookSearchBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView booksList;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ShimmerBookslistBinding shimmer;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Here the parameter order matches the field order, unlike the authors and readers bindings.
   */
  public FragmentBookSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView booksList, @NonNull LayoutEmptyBinding emptyView,
      @NonNull ShimmerBookslistBinding shimmer, @NonNull MaterialTextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.emptyView = emptyView;
    this.shimmer = shimmer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_book_search, null, false));
  }

  @NonNull
  public static FragmentBookSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out of it and skips the return, so control reaches
    // the exception below only when a view is absent.
    missingId: {
      id = R.id.booksList;
      RecyclerView booksList = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = AppUtils.findViewByIdRecursive(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.shimmer;
      View shimmer = AppUtils.findViewByIdRecursive(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The placeholder is wrapped in its own binding class rather than kept as a plain view.
      ShimmerBookslistBinding binding_shimmer = ShimmerBookslistBinding.bind(shimmer);

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentBookSearchBinding((LinearLayout) rootView, booksList, binding_emptyView,
          binding_shimmer, title, toolbar);
    }
    // getResourceName can itself throw if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
