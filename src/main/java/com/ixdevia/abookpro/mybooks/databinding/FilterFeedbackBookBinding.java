/*
 * Binds the views of the filter_feedback_book layout, whose root is a LinearLayout. bind looks up
 * three child TextViews in order and fails on the first one that is absent. Only the sort view is
 * kept in the resulting binding.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FilterFeedbackBookBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView sort;

  public FilterFeedbackBookBinding(LinearLayout rootView, TextView sort) {
    this.rootView = rootView;
    this.sort = sort;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FilterFeedbackBookBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return bind(inflater.inflate(R.layout.filter_feedback_book, null, false));
  }

  public static FilterFeedbackBookBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.emptyListView;
      TextView emptyListView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.filters;
      TextView filters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a LinearLayout.
      return new FilterFeedbackBookBinding((LinearLayout) rootView, sort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failed id, for example that of filters if
    // that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
