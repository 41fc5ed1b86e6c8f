/*
 * Binds the authors search screen layout. bind looks up each required view under a root view,
 * wraps included sub-layouts in their own bindings, and then either returns a holder of all of
 * them or throws naming the first absent ID. inflate builds a detached view tree and hands it to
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
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;
import com.ixdevia.abookpro.common.databinding.ShimmerCompilationsBinding;
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView;

import binding.BindingRoot;

public final class FragmentAuthorsSearchBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView authorsList;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final AbookSearchView searchView;

  @NonNull
  public final ShimmerCompilationsBinding shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters run root, list, toolbar, empty view, shimmer, search view, which differs from the
   * field order; callers must pass them in this order.
   */
  public FragmentAuthorsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView authorsList, @NonNull MaterialToolbar toolbar,
      @NonNull LayoutEmptyBinding emptyView, @NonNull ShimmerCompilationsBinding shimmer,
      @NonNull AbookSearchView searchView) {
    this.rootView = rootView;
    this.authorsList = authorsList;
    this.emptyView = emptyView;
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
  public static FragmentAuthorsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any view group.
    return bind(inflater.inflate(R.layout.fragment_authors_search, null, false));
  }

  @NonNull
  public static FragmentAuthorsSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this variable names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.authorsList;
      // If the view found under this ID has another type, the cast throws ClassCastException.
      RecyclerView authorsList = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (authorsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = AppUtils.findViewByIdRecursive(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included empty-view layout is bound as soon as it is found, before the remaining
      // lookups run.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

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
      ShimmerCompilationsBinding binding_shimmer = ShimmerCompilationsBinding.bind(shimmer);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuthorsSearchBinding((LinearLayout) rootView, authorsList, toolbar,
          binding_emptyView, binding_shimmer, searchView);
    }
    // Example: if no view has the ID searchView, the break leaves id as R.id.searchView, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
