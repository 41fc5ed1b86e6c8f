/*
 * Wraps the root LinearLayout of the genres_shimmer layout. bind throws
 * NullPointerException("rootView") on a null view and casts any other view, so a root of a
 * different type fails with ClassCastException. inflate creates the layout detached and binds it.
 */
package com.ixdevia.abookpro.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class GenresShimmerBinding implements BindingRoot {
   public final LinearLayout root;

   public GenresShimmerBinding(LinearLayout root) {
      this.root = root;
   }

   public static GenresShimmerBinding bind(View view) {
      if (view != null) {
         return new GenresShimmerBinding((LinearLayout)view);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static GenresShimmerBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.genres_shimmer, null, false));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
