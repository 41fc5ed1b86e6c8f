/*
 * Binds the readers search screen layout: the readers list, search view, toolbar, and the included
 * empty-view and shimmer sub-layouts. bind resolves the IDs in a fixed order, starting with
 * emptyView, and throws on the first one that cannot be found. inflate produces a detached tree
 * and passes it to bind.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;
import com.ixdevia.abookpro.common.databinding.ShimmerCompilationsBinding;
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView;

import binding.BindingRoot;

public final class FragmentReadersSearchBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final RecyclerView readersList;

  @NonNull
  public final AbookSearchView searchView;

  @NonNull
  public final ShimmerCompilationsBinding shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the list second and the sub-bindings after the toolbar, the same order as the authors
   * binding; bind follows this order when it calls the constructor.
   */
  public FragmentReadersSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView readersList, @NonNull MaterialToolbar toolbar,
      @NonNull LayoutEmptyBinding emptyView, @NonNull ShimmerCompilationsBinding shimmer,
      @NonNull AbookSearchView searchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.readersList = readersList;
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
  public static FragmentReadersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root, which
    // bind then casts to LinearLayout.
    return bind(inflater.inflate(R.layout.fragment_readers_search, null, false));
  }

  @NonNull
  public static FragmentReadersSearchBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both emptyView and toolbar absent, the message names
    // emptyView because it is checked first.
    missingId: {
      id = R.id.emptyView;
      View emptyView = AppUtils.findViewByIdRecursive(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.readersList;
      // The cast to RecyclerView throws ClassCastException if the view under this ID has another
      // type.
      RecyclerView readersList = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (readersList == null) {
        break missingId;
      }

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
      // The shimmer is kept only through its own binding, not as a plain view.
      ShimmerCompilationsBinding binding_shimmer = ShimmerCompilationsBinding.bind(shimmer);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentReadersSearchBinding((LinearLayout) rootView, readersList, toolbar,
          binding_emptyView, binding_shimmer, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
