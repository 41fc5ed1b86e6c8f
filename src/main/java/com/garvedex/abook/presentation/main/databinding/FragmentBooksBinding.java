/*
 * Declares the binding for the books screen layout: it holds final references to ad banners, frame
 * layouts, several collection views and nested bindings for included layouts, plus ten bindable
 * variables for a view model, a set of book adapters and an upload listener. A concrete subclass
 * supplies the setters, which store the values and schedule rebinding, while the getters here read
 * the stored fields. Static inflate and bind methods create instances from the fragment_books
 * layout, optionally with a binding component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.garvedex.abook.presentation.books.BooksContract;
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter;
import com.garvedex.abook.presentation.books.common.BooksAdapter;
import com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter;
import com.garvedex.abook.presentation.books.common.ReadingBooksAdapter;
import com.garvedex.abook.presentation.books.common.ReadingNowAdapter;
import com.garvedex.abook.presentation.books.common.UploadDataListener;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.views.collection_view.CollectionView;
import com.garvedex.abook.views.collection_view.databinding.ViewMyBookCollectionBinding;

public abstract class FragmentBooksBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final AdView banner0;

  @NonNull
  public final AdView banner1;

  @NonNull
  public final AdView banner3;

  @NonNull
  public final AdView banner4;

  /**
   * Included layouts are exposed as their own bindings, so their views are reached through these
   * nested objects.
   */
  @NonNull
  public final BannerBooksToOrderBinding bannerBooksInOrder;

  @NonNull
  public final LayoutChallengesBinding challengeBanner;

  /**
   * Each CollectionView holds one horizontal section of the screen; the subclass pairs them with
   * the adapters below.
   */
  @NonNull
  public final CollectionView cvBookSeries;

  @NonNull
  public final CollectionView cvDownloadedBooks;

  @NonNull
  public final CollectionView cvLatestBooks;

  @NonNull
  public final CollectionView cvPopularBooks;

  @NonNull
  public final CollectionView cvReadingBooks;

  @NonNull
  public final CollectionView cvShowedBooks;

  @NonNull
  public final CollectionView cvTopBooks;

  @NonNull
  public final ViewMyBookCollectionBinding myBooks;

  /**
   * Plain FrameLayout containers; this class sets nothing on them.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout randomBookBanner;

  @NonNull
  public final FrameLayout supportAppBanner;

  /**
   * Bindable fields are protected so the subclass setters can write them; each stays null until
   * its setter is called.
   */
  @Bindable
  protected BooksContract.ViewModel mViewModel;

  @Bindable
  protected ReadingBooksAdapter mReadingBooksAdapter;

  /**
   * Four slots share the BooksAdapter type, so callers must pick the setter that matches the
   * section rather than rely on the type.
   */
  @Bindable
  protected BooksAdapter mRatingBooksAdapter;

  @Bindable
  protected BooksAdapter mShowedBooksAdapter;

  @Bindable
  protected DownloadedBooksAdapter mDownloadedBooksAdapter;

  @Bindable
  protected BooksAdapter mTopBooksAdapter;

  @Bindable
  protected BooksAdapter mLatestBooksAdapter;

  @Bindable
  protected ReadingNowAdapter mReadingNowAdapter;

  @Bindable
  protected BookSeriesAdapter mBookSeriesAdapter;

  @Bindable
  protected UploadDataListener mUploadDataListener;

  /**
   * Arguments are stored in exactly this order, so the subclass must pass the mapped views in the
   * matching order.
   */
  protected FragmentBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView banner0, AdView banner1, AdView banner3, AdView banner4,
      BannerBooksToOrderBinding bannerBooksInOrder, LayoutChallengesBinding challengeBanner,
      CollectionView cvBookSeries, CollectionView cvDownloadedBooks, CollectionView cvLatestBooks,
      CollectionView cvPopularBooks, CollectionView cvReadingBooks, CollectionView cvShowedBooks,
      CollectionView cvTopBooks, ViewMyBookCollectionBinding myBooks, FrameLayout progress,
      FrameLayout randomBookBanner, FrameLayout supportAppBanner) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner0 = banner0;
    this.banner1 = banner1;
    this.banner3 = banner3;
    this.banner4 = banner4;
    this.bannerBooksInOrder = bannerBooksInOrder;
    this.challengeBanner = challengeBanner;
    this.cvBookSeries = cvBookSeries;
    this.cvDownloadedBooks = cvDownloadedBooks;
    this.cvLatestBooks = cvLatestBooks;
    this.cvPopularBooks = cvPopularBooks;
    this.cvReadingBooks = cvReadingBooks;
    this.cvShowedBooks = cvShowedBooks;
    this.cvTopBooks = cvTopBooks;
    this.myBooks = myBooks;
    this.progress = progress;
    this.randomBookBanner = randomBookBanner;
    this.supportAppBanner = supportAppBanner;
  }

  /**
   * The subclass implements this to store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable BooksContract.ViewModel viewModel);

  @Nullable
  public BooksContract.ViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before any call.
    return mViewModel;
  }

  /**
   * Like the other setters, it only schedules the change; views update on the next binding pass.
   */
  public abstract void setReadingBooksAdapter(@Nullable ReadingBooksAdapter readingBooksAdapter);

  @Nullable
  public ReadingBooksAdapter getReadingBooksAdapter() {
    return mReadingBooksAdapter;
  }

  /**
   * The rating adapter has no same-named view field here; the subclass decides which collection
   * view receives it.
   */
  public abstract void setRatingBooksAdapter(@Nullable BooksAdapter ratingBooksAdapter);

  @Nullable
  public BooksAdapter getRatingBooksAdapter() {
    return mRatingBooksAdapter;
  }

  public abstract void setShowedBooksAdapter(@Nullable BooksAdapter showedBooksAdapter);

  @Nullable
  public BooksAdapter getShowedBooksAdapter() {
    return mShowedBooksAdapter;
  }

  public abstract void setDownloadedBooksAdapter(
      @Nullable DownloadedBooksAdapter downloadedBooksAdapter);

  @Nullable
  public DownloadedBooksAdapter getDownloadedBooksAdapter() {
    return mDownloadedBooksAdapter;
  }

  public abstract void setTopBooksAdapter(@Nullable BooksAdapter topBooksAdapter);

  @Nullable
  public BooksAdapter getTopBooksAdapter() {
    return mTopBooksAdapter;
  }

  public abstract void setLatestBooksAdapter(@Nullable BooksAdapter latestBooksAdapter);

  @Nullable
  public BooksAdapter getLatestBooksAdapter() {
    return mLatestBooksAdapter;
  }

  public abstract void setReadingNowAdapter(@Nullable ReadingNowAdapter readingNowAdapter);

  @Nullable
  public ReadingNowAdapter getReadingNowAdapter() {
    return mReadingNowAdapter;
  }

  public abstract void setBookSeriesAdapter(@Nullable BookSeriesAdapter bookSeriesAdapter);

  @Nullable
  public BookSeriesAdapter getBookSeriesAdapter() {
    return mBookSeriesAdapter;
  }

  /**
   * The listener is a bindable variable like the adapters, so it is applied during binding rather
   * than being attached directly.
   */
  public abstract void setUploadDataListener(@Nullable UploadDataListener uploadDataListener);

  @Nullable
  public UploadDataListener getUploadDataListener() {
    return mUploadDataListener;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_books layout into root and attaches it only when attachToRoot is true;
    // the component is passed on to the binding.
    return ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it passes the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, no layout params from a parent are applied to the
    // inflated root.
    return ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, null, false, component);
  }

  public static FragmentBooksBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, tying the view to the fragment_books layout id.
    return (FragmentBooksBinding)bind(component, view, R.layout.fragment_books);
  }
}
