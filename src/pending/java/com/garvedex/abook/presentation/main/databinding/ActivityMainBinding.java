/*
 * Declares the typed handle for the main activity layout. It covers the app bar and the toolbar
 * with its buttons and title, the content container, the bottom navigation, the profile avatar, a
 * progress container and the nested binding for the player strip. It also holds one bindable
 * PlayerController variable. getMediaController returns whatever mMediaController holds, and
 * assigning that field is left to the subclass's setMediaController. The static inflate and bind
 * overloads all go through ViewDataBinding with R.layout.activity_main. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.player.general.PlayerController;

import net.garvedex.roundedimageview.RoundedImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @Bindable
  protected PlayerController mMediaController;
  @NonNull
  public final AppBarLayout appbarMain;
  @NonNull
  public final ImageButton btBack;
  @NonNull
  public final AppCompatImageView btRightAction;
  @NonNull
  public final AppCompatImageView btSaveAction;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final BottomNavigationView mainNavigationView;
  /**
   * This is the binding of an included layout, not a view itself, and the player strip's own views
   * are reached through it.
   */
  @NonNull
  public final PlayerStripBinding playerStrip;
  @NonNull
  public final RoundedImageView profileAvatar;
  @NonNull
  public final RelativeLayout progressContainer;
  @NonNull
  public final AppCompatImageView targetCollection;
  @NonNull
  public final Toolbar toolbarMain;
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Twelve final references are stored once here: eleven views and the player strip binding.
   * _localFieldCount goes to ViewDataBinding for its observed-field bookkeeping.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarMain, ImageButton btBack, AppCompatImageView btRightAction,
      AppCompatImageView btSaveAction, FrameLayout container,
      BottomNavigationView mainNavigationView, PlayerStripBinding playerStrip,
      RoundedImageView profileAvatar, RelativeLayout progressContainer,
      AppCompatImageView targetCollection, Toolbar toolbarMain, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarMain = appbarMain;
    this.btBack = btBack;
    this.btRightAction = btRightAction;
    this.btSaveAction = btSaveAction;
    this.container = container;
    this.mainNavigationView = mainNavigationView;
    this.playerStrip = playerStrip;
    this.profileAvatar = profileAvatar;
    this.progressContainer = progressContainer;
    this.targetCollection = targetCollection;
    this.toolbarMain = toolbarMain;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The concrete binding implements this method, and getMediaController only reflects what that
   * implementation stores in mMediaController.
   */
  public abstract void setMediaController(@Nullable PlayerController mediaController);

  @Nullable
  public PlayerController getMediaController() {
    // The value is null until a subclass assigns a controller.
    return mMediaController;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. Without attaching, root
    // still supplies the layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params apply, and the caller has to attach the root
    // view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // This overload wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_main layout id lets ViewDataBinding build the matching binding for this view,
    // and the result is then cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
