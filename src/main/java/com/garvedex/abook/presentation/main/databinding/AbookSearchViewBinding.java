/*
 * Holds typed references to the close icon and search field of the search bar layout. The layout
 * is inflated straight into a parent supplied by the caller. bind then looks up both children
 * under that parent and returns a binding only when both exist.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.presentation.main.R;

public final class AbookSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final EditText searchEdit;

  private AbookSearchViewBinding(@NonNull View rootView, @NonNull AppCompatImageView close,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.close = close;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AbookSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; without this a null parent would
    // fail less clearly inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is unused: bind takes parent as the root, because the inflated children are
    // added directly under it.
    inflater.inflate(R.layout.abook_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AbookSearchViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      return new AbookSearchViewBinding(rootView, close, searchEdit);
    }
    // Reached only through a break, when id still holds the child that was not found;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
