/*
 * Wraps the ShimmerFrameLayout root of the shimmer_genres_fragment layout.
 * FragmentGenresBinding.bind passes its shimmer child here. bind throws
 * NullPointerException("rootView") for a null view and ClassCastException for a root of another
 * type. inflate builds the layout detached before binding it.
 */
package com.ixdevia.abookpro.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ShimmerGenresFragmentBinding implements BindingRoot {
   public final ShimmerFrameLayout root;

   public ShimmerGenresFragmentBinding(ShimmerFrameLayout root) {
      this.root = root;
   }

   public static ShimmerGenresFragmentBinding bind(View view) {
      if (view != null) {
         return new ShimmerGenresFragmentBinding((ShimmerFrameLayout)view);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static ShimmerGenresFragmentBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.shimmer_genres_fragment, null, false));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
