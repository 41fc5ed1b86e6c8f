/*
 * Binds the view_my_book_collection layout, whose root is a ConstraintLayout holding the list, a
 * show-all container with its label, and a title. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind resolves each child in
 * a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Unlike the merged collection binding, the root here is the inflated view itself.
 */
package com.garvedex.abook.views.collection_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.collection_view.R;

public final class ViewMyBookCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout showAllContainer;

  @NonNull
  public final TextView showAllLabel;

  @NonNull
  public final TextView title;

  private ViewMyBookCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull LinearLayout showAllContainer,
      @NonNull TextView showAllLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.showAllContainer = showAllContainer;
    this.showAllLabel = showAllLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyBookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyBookCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the root's layout params be built
    // for that parent type.
    View root = inflater.inflate(R.layout.view_my_book_collection, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyBookCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id set to the missing view's id; falling through
    // means all four were found.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.showAllContainer;
      LinearLayout showAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAllContainer == null) {
        break missingId;
      }

      id = R.id.showAllLabel;
      TextView showAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (showAllLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewMyBookCollectionBinding((ConstraintLayout) rootView, list, showAllContainer,
          showAllLabel, title);
    }
    // For example, if only showAllLabel is missing, the message carries the resource name of
    // R.id.showAllLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
