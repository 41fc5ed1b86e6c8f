/*
 * Binds the genres screen layout to typed fields for its empty view, list, shimmer placeholder and
 * swipe-to-refresh root. bind looks up the required children in a fixed order and wraps the empty
 * and shimmer children in their own bindings. It stops at the first id it cannot find. inflate
 * builds the layout without a parent and passes it to bind.
 */
package com.ixdevia.abookpro.genres.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;

import binding.BindingRoot;

public final class FragmentGenresBinding implements BindingRoot {
   public final LayoutEmptyBinding emptyView;
   public final RecyclerView genresList;
   public final SwipeRefreshLayout rootLayout;
   public final ShimmerGenresFragmentBinding shimmer;
   public final SwipeRefreshLayout swipeRefreshLayout;

   public FragmentGenresBinding(SwipeRefreshLayout rootLayout, LayoutEmptyBinding emptyView, RecyclerView genresList, ShimmerGenresFragmentBinding shimmer, SwipeRefreshLayout swipeRefreshLayout) {
      this.rootLayout = rootLayout;
      this.emptyView = emptyView;
      this.genresList = genresList;
      this.shimmer = shimmer;
      this.swipeRefreshLayout = swipeRefreshLayout;
   }

   public static FragmentGenresBinding bind(View view) {
      // missingId always holds the id being searched, so the exception names the first child that
      // was absent.
      int missingId = R.id.emptyView;
      // A null result from the recursive lookup under the root view means the id is missing.
      View child = AppUtils.findViewByIdRecursive(view, R.id.emptyView);
      if (child != null) {
         LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.bind(child);
         missingId = R.id.genresList;
         RecyclerView list = (RecyclerView)AppUtils.findViewByIdRecursive(view, R.id.genresList);
         if (list != null) {
            // Example: if emptyView and genresList are found but shimmer is not, missingId is
            // R.id.shimmer and the message names that resource.
            missingId = R.id.shimmer;
            child = AppUtils.findViewByIdRecursive(view, R.id.shimmer);
            if (child != null) {
               ShimmerGenresFragmentBinding shimmerBinding = ShimmerGenresFragmentBinding.bind(child);
               // The root view doubles as the swipe-to-refresh container.
               SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)view;
               // Both fields receive the same root instance, so getRoot and swipeRefreshLayout
               // return one object. The cast throws ClassCastException if the root is not a
               // SwipeRefreshLayout.
               return new FragmentGenresBinding((SwipeRefreshLayout)view, emptyBinding, list, shimmerBinding, swipeRefresh);
            }
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   public static FragmentGenresBinding inflate(LayoutInflater inflater) {
      // The null parent and false attach flag leave the view detached; the caller must add getRoot
      // to a container.
      return bind(inflater.inflate(R.layout.fragment_genres, null, false));
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
