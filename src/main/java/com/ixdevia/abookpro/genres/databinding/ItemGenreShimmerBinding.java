/*
 * Wraps the MaterialCardView root of one item_genre_shimmer entry. bind rejects a null view with
 * NullPointerException("rootView") and casts the rest, so a differently typed root throws
 * ClassCastException. inflate builds the layout without a parent, so the caller must attach it.
 */
package com.ixdevia.abookpro.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemGenreShimmerBinding implements BindingRoot {
   public final MaterialCardView root;

   public ItemGenreShimmerBinding(MaterialCardView root) {
      this.root = root;
   }

   public static ItemGenreShimmerBinding bind(View view) {
      if (view != null) {
         return new ItemGenreShimmerBinding((MaterialCardView)view);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static ItemGenreShimmerBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.item_genre_shimmer, null, false));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
