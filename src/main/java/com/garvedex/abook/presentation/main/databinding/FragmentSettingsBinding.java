/*
 * Exposes the fragment_settings layout's views as typed public fields, among them the
 * notification, theme and orientation rows with their switches, the account, subscription and
 * advertising entries, and the share, rate and more-apps rows. It holds one bound variable, a
 * SettingsContract.ViewModel, whose setter is left to the concrete subclass so that it can record
 * the change and schedule a rebind. Static inflate and bind methods give the layout resource to
 * ViewDataBinding, which creates the subclass and hands it the located views.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.settings.SettingsContract;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clUiOrientation;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView disableSubscription;

  @NonNull
  public final AppCompatImageView imAd;

  @NonNull
  public final AppCompatImageView imNotifications;

  @NonNull
  public final AppCompatImageView imRating;

  @NonNull
  public final AppCompatImageView imTheme;

  @NonNull
  public final AppCompatImageView imUiOrientation;

  @NonNull
  public final LinearLayout llDisableAd;

  @NonNull
  public final LinearLayout llMoreApp;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final SwitchCompat swNotifications;

  @NonNull
  public final SwitchCompat swTheme;

  @NonNull
  public final SwitchCompat swUiOrientation;

  /**
   * Backing field for getViewModel; set by the subclass and null until the first setViewModel
   * call.
   */
  @Bindable
  protected SettingsContract.ViewModel mViewModel;

  /**
   * Each argument is a view already located and cast by the subclass; _localFieldCount is how many
   * observable values this binding may watch.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNotifications, ConstraintLayout clTheme, ConstraintLayout clUiOrientation,
      TextView deleteAccount, TextView disableSubscription, AppCompatImageView imAd,
      AppCompatImageView imNotifications, AppCompatImageView imRating, AppCompatImageView imTheme,
      AppCompatImageView imUiOrientation, LinearLayout llDisableAd, LinearLayout llMoreApp,
      LinearLayout llRateApp, LinearLayout llShare, LinearLayout logout, SwitchCompat swNotifications,
      SwitchCompat swTheme, SwitchCompat swUiOrientation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotifications = clNotifications;
    this.clTheme = clTheme;
    this.clUiOrientation = clUiOrientation;
    this.deleteAccount = deleteAccount;
    this.disableSubscription = disableSubscription;
    this.imAd = imAd;
    this.imNotifications = imNotifications;
    this.imRating = imRating;
    this.imTheme = imTheme;
    this.imUiOrientation = imUiOrientation;
    this.llDisableAd = llDisableAd;
    this.llMoreApp = llMoreApp;
    this.llRateApp = llRateApp;
    this.llShare = llShare;
    this.logout = logout;
    this.swNotifications = swNotifications;
    this.swTheme = swTheme;
    this.swUiOrientation = swUiOrientation;
  }

  /**
   * The subclass records the view model, marks it dirty and requests a rebind; its click and
   * switch handlers read the stored field at event time.
   */
  public abstract void setViewModel(@Nullable SettingsContract.ViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public SettingsContract.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent from DataBindingUtil; with attachToRoot false the
   * parent only lends layout parameters and does not receive the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings and returns its binding, typed to this class through the generic
    // parameter.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so no layout parameters come from one.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Binds a view inflated earlier, using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the fragment_settings layout id and casts it to this
    // type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
