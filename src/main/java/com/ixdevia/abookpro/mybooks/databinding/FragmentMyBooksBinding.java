/*
 * Binds the books list screen's layout: the list, an add button, an empty-list message and an
 * included filter block. bind finds each view by id in order. For the filter block it passes the
 * found view on to FilterFeedbackBookBinding.bind, so a missing view inside the include is
 * reported by that nested call rather than here.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyBooksBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView booksList;

  /**
   * Filled from the btnAddBook id.
   */
  public final MaterialButton addBookButton;

  public final MaterialTextView emptyListMessage;

  /**
   * Binding of the included filter layout rather than a plain view.
   */
  public final FilterFeedbackBookBinding filters;

  public FragmentMyBooksBinding(ConstraintLayout rootView,
      RecyclerView booksList, MaterialButton addBookButton,
      MaterialTextView emptyListMessage,
      FilterFeedbackBookBinding filters) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.addBookButton = addBookButton;
    this.emptyListMessage = emptyListMessage;
    this.filters = filters;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMyBooksBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_my_books, null, false));
  }

  public static FragmentMyBooksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.booksList;
      RecyclerView booksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.btnAddBook;
      MaterialButton btnAddBook = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddBook == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      MaterialTextView emptyListMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.filters;
      // Fetched as a plain View because it is handed on to the nested binding instead of being
      // cast.
      View filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      // Can throw its own missing-view error for views inside the include, even after every check
      // here has passed.
      FilterFeedbackBookBinding binding__filters = FilterFeedbackBookBinding.bind(filters);

      return new FragmentMyBooksBinding((ConstraintLayout) rootView, booksList, btnAddBook,
          emptyListMessage, binding__filters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the outer id found missing, such as booksList or filters, by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
