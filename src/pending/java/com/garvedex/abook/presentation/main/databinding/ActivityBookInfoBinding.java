/*
 * Declares the typed binding for the book info screen: public final fields hold the views of that
 * layout, and three bindable variables carry the view model, player controller and download
 * manager. The setters for those variables are left to a subclass, while this class supplies the
 * getters and the static factories. Every inflate or bind overload ends in a ViewDataBinding call
 * with the same layout id. The overloads not marked deprecated fill in DataBindingUtil's default
 * component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.presentation.bookInfo.BookInfoContract;
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.player.general.PlayerController;
import com.garvedex.abook.views.player_view.PlayerView;

/**
 * Abstract because the three variable setters are left to a subclass; callers obtain instances
 * through the static factories, since the constructor is protected.
 */
public abstract class ActivityBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btPlayPause;

  @NonNull
  public final MaterialButton btnDownloadBook;

  @NonNull
  public final MaterialButton btnPlayBook;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout cvBookInfo;

  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final ConstraintLayout llAdditionalInfo;

  @NonNull
  public final LinearLayoutCompat llAuthor;

  @NonNull
  public final LinearLayoutCompat llGenre;

  @NonNull
  public final LinearLayoutCompat llReader;

  @NonNull
  public final LinearLayoutCompat llSeries;

  @NonNull
  public final LinearLayoutCompat llTime;

  /**
   * Holds the binding of a nested layout rather than a plain view, so that layout's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutBookRatingBinding ltBookRating;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ScrollView svBookDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookGenre;

  @NonNull
  public final TextView tvBookReader;

  @NonNull
  public final TextView tvBookSeries;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookTotalTimes;

  /**
   * Bindable view model variable, returned by getViewModel and null until a value has been set.
   */
  @Bindable
  protected BookInfoContract.ViewModel mViewModel;

  /**
   * Player controller variable, held the same way as the view model and null until a controller is
   * set.
   */
  @Bindable
  protected PlayerController mMediaController;

  /**
   * Download manager variable, also null until set and returned as-is by its getter.
   */
  @Bindable
  protected DownloadBookManager mDownloadManager;

  /**
   * Receives every view already resolved from the layout; the component, root and _localFieldCount
   * go unchanged to ViewDataBinding before the fields are assigned.
   */
  protected ActivityBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btPlayPause, MaterialButton btnDownloadBook, MaterialButton btnPlayBook,
      LinearLayout buttonContainer, FrameLayout cvBookInfo, AppCompatImageView ivBookImage,
      ConstraintLayout llAdditionalInfo, LinearLayoutCompat llAuthor, LinearLayoutCompat llGenre,
      LinearLayoutCompat llReader, LinearLayoutCompat llSeries, LinearLayoutCompat llTime,
      LayoutBookRatingBinding ltBookRating, ConstraintLayout mainContainer, PlayerView playerView,
      ScrollView svBookDescription, MaterialToolbar toolbar, TextView tvBookAuthor,
      TextView tvBookDescription, TextView tvBookGenre, TextView tvBookReader,
      TextView tvBookSeries, TextView tvBookTitle, TextView tvBookTotalTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlayPause = btPlayPause;
    this.btnDownloadBook = btnDownloadBook;
    this.btnPlayBook = btnPlayBook;
    this.buttonContainer = buttonContainer;
    this.cvBookInfo = cvBookInfo;
    this.ivBookImage = ivBookImage;
    this.llAdditionalInfo = llAdditionalInfo;
    this.llAuthor = llAuthor;
    this.llGenre = llGenre;
    this.llReader = llReader;
    this.llSeries = llSeries;
    this.llTime = llTime;
    this.ltBookRating = ltBookRating;
    this.mainContainer = mainContainer;
    this.playerView = playerView;
    this.svBookDescription = svBookDescription;
    this.toolbar = toolbar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookGenre = tvBookGenre;
    this.tvBookReader = tvBookReader;
    this.tvBookSeries = tvBookSeries;
    this.tvBookTitle = tvBookTitle;
    this.tvBookTotalTimes = tvBookTotalTimes;
  }

  /**
   * Implemented by the subclass; the nullable parameter means a caller may clear the view model by
   * passing null.
   */
  public abstract void setViewModel(@Nullable BookInfoContract.ViewModel viewModel);

  @Nullable
  public BookInfoContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMediaController(@Nullable PlayerController mediaController);

  @Nullable
  public PlayerController getMediaController() {
    return mMediaController;
  }

  public abstract void setDownloadManager(@Nullable DownloadBookManager downloadManager);

  @Nullable
  public DownloadBookManager getDownloadManager() {
    return mDownloadManager;
  }

  /**
   * Inflates the book info layout under root, attaching it only when attachToRoot is true, and
   * uses the default binding component.
   */
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate; the explicit type argument
    // gives the result this binding's type.
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached and the caller must add it to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater has no parent from which to build
    // layout parameters, so the layout root's own layout attributes are not applied.
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, null, false, component);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component instead of an explicit
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with the book info layout id; the cast narrows its result to
    // this binding type.
    return (ActivityBookInfoBinding)bind(component, view, R.layout.activity_book_info);
  }
}
