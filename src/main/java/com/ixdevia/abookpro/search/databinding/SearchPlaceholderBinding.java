/*
 * Binds the loading placeholder for the main search screen: a LinearLayout root with three
 * included placeholder sections for authors, books and readers. FragmentSearchBinding binds it
 * from its shimmer view. bind wraps each section in its own binding and throws on the first absent
 * ID.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.CollectionShimmerBinding;

import binding.BindingRoot;

public final class SearchPlaceholderBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Authors and readers share one person-collection placeholder binding, while books uses the
   * common collection placeholder.
   */
  @NonNull
  public final ShimmerPersonCollectionBinding authors;

  @NonNull
  public final CollectionShimmerBinding books;

  @NonNull
  public final ShimmerPersonCollectionBinding readers;

  public SearchPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerPersonCollectionBinding authors, @NonNull CollectionShimmerBinding books,
      @NonNull ShimmerPersonCollectionBinding readers) {
    this.rootView = rootView;
    this.authors = authors;
    this.books = books;
    this.readers = readers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.search_placeholder, null, false));
  }

  @NonNull
  public static SearchPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Sections are resolved in the order authors, books, readers, and each one is handed to its
    // binding class before the next lookup runs.
    missingId: {
      id = R.id.authors;
      View authors = AppUtils.findViewByIdRecursive(rootView, id);
      if (authors == null) {
        break missingId;
      }
      ShimmerPersonCollectionBinding binding_authors = ShimmerPersonCollectionBinding.bind(authors);

      id = R.id.books;
      View books = AppUtils.findViewByIdRecursive(rootView, id);
      if (books == null) {
        break missingId;
      }
      CollectionShimmerBinding binding_books = CollectionShimmerBinding.bind(books);

      id = R.id.readers;
      View readers = AppUtils.findViewByIdRecursive(rootView, id);
      if (readers == null) {
        break missingId;
      }
      ShimmerPersonCollectionBinding binding_readers = ShimmerPersonCollectionBinding.bind(readers);

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new SearchPlaceholderBinding((LinearLayout) rootView, binding_authors, binding_books,
          binding_readers);
    }
    // Example: if the books section is absent, id stays R.id.books and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
