/*
 * Binds one search result section: a ConstraintLayout root holding a title, a RecyclerView and a
 * show-all button. FragmentSearchBinding uses it for the authors, books and readers sections by
 * calling bind on each included view, while inflate creates a section on its own without a parent.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutSearchBookCollectionBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton showAll;

  @NonNull
  public final MaterialTextView title;

  public LayoutSearchBookCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton showAll,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_search_book_collection, null, false));
  }

  /**
   * Looks up recyclerView, showAll and title in that order and throws for the first absent one, so
   * a section missing two of them reports only the earlier one.
   */
  @NonNull
  public static LayoutSearchBookCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showAll;
      MaterialButton showAll = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, since it is cast and kept as
      // rootView rather than looked up.
      return new LayoutSearchBookCollectionBinding((ConstraintLayout) rootView, recyclerView,
          showAll, title);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
