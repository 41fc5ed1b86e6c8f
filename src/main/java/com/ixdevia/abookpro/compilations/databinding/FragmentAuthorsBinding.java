package com.ixdevia.abookpro.compilations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.progressview.SkeletonProgressView;

import binding.BindingRoot;

/**
 * Typed view holder for the fragment_authors layout. inflate creates the layout with no parent,
 * and bind resolves the required children, so callers get the list, the skeleton loader and the
 * swipe-refresh root in one object.
 */
public final class FragmentAuthorsBinding implements BindingRoot {
   public final RecyclerView authorsList;
   public final SkeletonProgressView loadingView;
   public final SwipeRefreshLayout refreshLayout;
   /**
    * Same object as refreshLayout, because bind passes the root view for both.
    */
   public final SwipeRefreshLayout rootView;

   public FragmentAuthorsBinding(RecyclerView authorsList, SwipeRefreshLayout rootView, SwipeRefreshLayout refreshLayout, SkeletonProgressView loadingView) {
      this.rootView = rootView;
      this.authorsList = authorsList;
      this.loadingView = loadingView;
      this.refreshLayout = refreshLayout;
   }

   public static FragmentAuthorsBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.fragment_authors, (ViewGroup)null, false));
   }

   public static FragmentAuthorsBinding bind(View view) {
      // authorsList is looked up first, so when both children are absent the exception names
      // authorsList. The root itself must be a SwipeRefreshLayout, or the casts below throw
      // ClassCastException.
      RecyclerView authorsList = (RecyclerView)AppUtils.findViewByIdRecursive(view, R.id.authorsList);
      if (authorsList != null) {
         SkeletonProgressView loadingView = (SkeletonProgressView)AppUtils.findViewByIdRecursive(view, R.id.loadingView);
         if (loadingView != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)view;
            return new FragmentAuthorsBinding(authorsList, (SwipeRefreshLayout)view, refreshLayout, loadingView);
         } else {
            String name = view.getResources().getResourceName(R.id.loadingView);
            // A missing required view ends binding with a NullPointerException that carries the
            // id's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(name));
         }
      } else {
         String name = view.getResources().getResourceName(R.id.authorsList);
         throw new NullPointerException("Missing required view with ID: ".concat(name));
      }
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
