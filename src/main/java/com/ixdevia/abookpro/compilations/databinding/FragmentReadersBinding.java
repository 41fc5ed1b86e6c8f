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
 * Typed view holder for the fragment_readers layout: the readers list, its skeleton loader and the
 * swipe-refresh root. inflate creates the layout without a parent, and bind fails fast when a
 * required child id is absent.
 */
public final class FragmentReadersBinding implements BindingRoot {
   public final SkeletonProgressView loadingView;
   public final RecyclerView readersList;
   public final SwipeRefreshLayout refreshLayout;
   /**
    * The same SwipeRefreshLayout instance as refreshLayout; getRoot returns it.
    */
   public final SwipeRefreshLayout rootView;

   public FragmentReadersBinding(RecyclerView readersList, SwipeRefreshLayout rootView, SwipeRefreshLayout refreshLayout, SkeletonProgressView loadingView) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.readersList = readersList;
      this.refreshLayout = refreshLayout;
   }

   public static FragmentReadersBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.fragment_readers, (ViewGroup)null, false));
   }

   public static FragmentReadersBinding bind(View view) {
      // Unlike the authors binding, loadingView is looked up before the list here, so a layout
      // missing both reports loadingView.
      SkeletonProgressView loadingView = (SkeletonProgressView)AppUtils.findViewByIdRecursive(view, R.id.loadingView);
      String name;
      if (loadingView != null) {
         RecyclerView readersList = (RecyclerView)AppUtils.findViewByIdRecursive(view, R.id.readersList);
         if (readersList != null) {
            // The whole view must be a SwipeRefreshLayout; both casts apply to the same object.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)view;
            return new FragmentReadersBinding(readersList, (SwipeRefreshLayout)view, refreshLayout, loadingView);
         } else {
            name = view.getResources().getResourceName(R.id.readersList);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
         }
      } else {
         name = view.getResources().getResourceName(R.id.loadingView);
         // Resolves the id to its resource name so the exception message names the missing view.
         throw new NullPointerException("Missing required view with ID: ".concat(name));
      }
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
