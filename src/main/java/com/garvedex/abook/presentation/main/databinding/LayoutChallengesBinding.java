/*
 * Holds typed references to the challenge banner container, its button and its message view. It
 * also declares three bindable variables: a Profile, a loader flag and a books view model. The
 * concrete subclass implements the abstract setters, and the getters here return the last stored
 * value, or null before any set. The static inflate and bind methods resolve layout_challenges
 * through ViewDataBinding; some overloads fall back to the default DataBindingUtil component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Profile;
import com.garvedex.abook.presentation.books.BooksContract;
import com.garvedex.abook.presentation.main.R;

public abstract class LayoutChallengesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clChallengeBanner;

  @NonNull
  public final Button tvChallengeBannerButton;

  @NonNull
  public final TextView tvChallengeBannerMessage;

  @Bindable
  protected Profile mProfile;

  /**
   * Boxed Boolean, so it can be null as well as true or false; it stays null until setShowLoader
   * runs.
   */
  @Bindable
  protected Boolean mShowLoader;

  @Bindable
  protected BooksContract.ViewModel mViewModel;

  /**
   * The three views arrive already located by the subclass, and _localFieldCount sizes the set of
   * field observers the base class keeps.
   */
  protected LayoutChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clChallengeBanner, Button tvChallengeBannerButton,
      TextView tvChallengeBannerMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChallengeBanner = clChallengeBanner;
    this.tvChallengeBannerButton = tvChallengeBannerButton;
    this.tvChallengeBannerMessage = tvChallengeBannerMessage;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  public abstract void setShowLoader(@Nullable Boolean showLoader);

  @Nullable
  public Boolean getShowLoader() {
    return mShowLoader;
  }

  public abstract void setViewModel(@Nullable BooksContract.ViewModel viewModel);

  @Nullable
  public BooksContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component; the four-argument overload is the
    // one that actually inflates layout_challenges.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChallengesBinding>inflateInternal(inflater, R.layout.layout_challenges, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChallengesBinding>inflateInternal(inflater, R.layout.layout_challenges, null, false, component);
  }

  @NonNull
  public static LayoutChallengesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChallengesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view came from a different layout, since bind picks the implementation by
    // the layout_challenges id.
    return (LayoutChallengesBinding)bind(component, view, R.layout.layout_challenges);
  }
}
