/*
 * Binds the fragment_challenge_detail layout to a ChalengeDetailContract.ViewModel. It exposes the
 * SwipeRefreshLayout, a RoundedImageView and a MaterialToolbar as public fields set once in the
 * constructor. The static inflate and bind methods create or attach the binding by layout id.
 * Storing a model and scheduling its rebind is left to the subclass's setViewModel.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.garvedex.abook.featurechallenge.R;
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract;

import net.garvedex.roundedimageview.RoundedImageView;

public abstract class FragmentChallengeDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView roundedImageView4;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The last model given to setViewModel, possibly null; getViewModel returns it without checks.
   */
  @Bindable
  protected ChalengeDetailContract.ViewModel mViewModel;

  /**
   * Each view reference is final and assigned only here, so the fields never change after
   * construction.
   */
  protected FragmentChallengeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout refreshLayout, RoundedImageView roundedImageView4,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.roundedImageView4 = roundedImageView4;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChalengeDetailContract.ViewModel viewModel);

  @Nullable
  public ChalengeDetailContract.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChallengeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving placement to the caller.
   */
  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChallengeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_detail, null, false, component);
  }

  /**
   * Attaches to an existing fragment_challenge_detail view; the cast assumes the binding found for
   * that layout id is of this type.
   */
  public static FragmentChallengeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChallengeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChallengeDetailBinding)bind(component, view, R.layout.fragment_challenge_detail);
  }
}
