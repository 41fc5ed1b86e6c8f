/*
 * Wraps the inflated download-item layout, a FrameLayout root holding a background book, a
 * downloaded overlay and four nested state sub-layouts, each with its own binding class. inflate
 * parses the layout and passes it to bind. bind finds each required child by ID and wraps it in
 * that child's binding before looking up the next. Only when all six are found does it build the
 * holder, so callers get typed references to every sub-view without repeated lookups. A missing
 * child stops binding with an exception that names its ID.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

/**
 * Every field is final and set once by the constructor; bind is the path that guarantees none of
 * them is null.
 */
public final class ItemDownloadBookViewHolderBinding implements BindingRoot {
  public final FrameLayout root;

  public final BookLayoutBinding backgroundBook;

  public final BgBookDownloadedOverlayBinding downloadedOverlay;

  public final ItemDownloadedBookBinding itemDownloadedBook;

  public final ItemErrorDownloadBookBinding itemErrorDownloadBook;

  public final ItemPrepareDownloadingBookBinding itemPrepareDownloadingBook;

  public final ItemRunningDownloadBookBinding itemRunningDownloadBook;

  /**
   * Stores the references as given without checking them, so a caller other than bind must supply
   * non-null views itself.
   */
  public ItemDownloadBookViewHolderBinding(FrameLayout root, BookLayoutBinding backgroundBook,
      BgBookDownloadedOverlayBinding downloadedOverlay, ItemDownloadedBookBinding itemDownloadedBook,
      ItemErrorDownloadBookBinding itemErrorDownloadBook,
      ItemPrepareDownloadingBookBinding itemPrepareDownloadingBook,
      ItemRunningDownloadBookBinding itemRunningDownloadBook) {
    this.root = root;
    this.backgroundBook = backgroundBook;
    this.downloadedOverlay = downloadedOverlay;
    this.itemDownloadedBook = itemDownloadedBook;
    this.itemErrorDownloadBook = itemErrorDownloadBook;
    this.itemPrepareDownloadingBook = itemPrepareDownloadingBook;
    this.itemRunningDownloadBook = itemRunningDownloadBook;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemDownloadBookViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build layout params from,
    // and attachToRoot false leaves the view detached, so the caller must add getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.item_download_book_view_holder, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemDownloadBookViewHolderBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so the exception at the end names the
    // first missing view; for example, with backgroundBook and downloadedOverlay found but
    // item_downloaded_book absent, id is R.id.item_downloaded_book when the nested ifs fall
    // through.
    int id;
    id = R.id.backgroundBook;
    View _backgroundBook = AppUtils.findViewByIdRecursive(rootView, R.id.backgroundBook);
    if (_backgroundBook != null) {
      // Each found child is bound at once by its own bind, which runs its own required-view checks
      // and can throw with one of its own IDs before the later lookups here run.
      BookLayoutBinding backgroundBook = BookLayoutBinding.bind(_backgroundBook);
      id = R.id.downloadedOverlay;
      View _downloadedOverlay = AppUtils.findViewByIdRecursive(rootView, R.id.downloadedOverlay);
      if (_downloadedOverlay != null) {
        BgBookDownloadedOverlayBinding downloadedOverlay1 = BgBookDownloadedOverlayBinding.bind(_downloadedOverlay);
        id = R.id.item_downloaded_book;
        View _itemDownloadedBook = AppUtils.findViewByIdRecursive(rootView, R.id.item_downloaded_book);
        if (_itemDownloadedBook != null) {
          ItemDownloadedBookBinding itemDownloadedBook = ItemDownloadedBookBinding.bind(_itemDownloadedBook);
          id = R.id.item_error_download_book;
          View _itemErrorDownloadBook = AppUtils.findViewByIdRecursive(rootView, R.id.item_error_download_book);
          if (_itemErrorDownloadBook != null) {
            ItemErrorDownloadBookBinding itemErrorDownloadBook = ItemErrorDownloadBookBinding.bind(_itemErrorDownloadBook);
            id = R.id.item_prepare_downloading_book;
            View _itemPrepareDownloadingBook = AppUtils.findViewByIdRecursive(rootView, R.id.item_prepare_downloading_book);
            if (_itemPrepareDownloadingBook != null) {
              ItemPrepareDownloadingBookBinding itemPrepareDownloadingBook = ItemPrepareDownloadingBookBinding.bind(_itemPrepareDownloadingBook);
              id = R.id.item_running_download_book;
              View _itemRunningDownloadBook = AppUtils.findViewByIdRecursive(rootView, R.id.item_running_download_book);
              if (_itemRunningDownloadBook != null) {
                ItemRunningDownloadBookBinding itemRunningDownloadBook = ItemRunningDownloadBookBinding.bind(_itemRunningDownloadBook);
                // All six nested bindings exist here; casting the root throws ClassCastException
                // if the layout's root isn't a FrameLayout.
                return new ItemDownloadBookViewHolderBinding((FrameLayout) rootView, backgroundBook, downloadedOverlay1, itemDownloadedBook, itemErrorDownloadBook, itemPrepareDownloadingBook, itemRunningDownloadBook);
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
