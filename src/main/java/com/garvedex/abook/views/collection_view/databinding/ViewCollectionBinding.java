/*
 * Binds the view_collection layout, which is inflated straight into a caller-supplied parent
 * instead of getting a root of its own. inflate attaches the layout's content to parent, then bind
 * searches under that parent for the list, the show-all container and label, and the title. The
 * parent itself becomes the binding's root, so getRoot hands back the caller's own ViewGroup.
 * Lookups run in a fixed order, and the first id not found is the one reported in the exception.
 */
package com.garvedex.abook.views.collection_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.collection_view.R;

public final class ViewCollectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout showAllContainer;

  @NonNull
  public final TextView showAllLabel;

  @NonNull
  public final TextView title;

  private ViewCollectionBinding(@NonNull View rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout showAllContainer, @NonNull TextView showAllLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.showAllContainer = showAllContainer;
    this.showAllLabel = showAllLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout has nowhere else to go and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent, which is why bind is then
    // called on parent rather than on a returned child.
    inflater.inflate(R.layout.view_collection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the id that was not found; the
    // method returns only when all four views exist.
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

      return new ViewCollectionBinding(rootView, list, showAllContainer, showAllLabel, title);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // title is reported by the name of R.id.title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
