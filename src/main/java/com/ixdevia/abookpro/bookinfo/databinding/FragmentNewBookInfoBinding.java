/*
 * Holds direct references to the views of the newer book info layout: image, download controls,
 * play button, progress, details, rating and similar-books list. inflate builds the layout with no
 * parent and hands its root to bind. bind checks each required child by id in a fixed order and
 * binds the nested rating view through LayoutBookRatingBinding. It returns an instance only after
 * every check passes. The first missing view stops the run and is reported by resource name in a
 * NullPointerException, and the stored references are final.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.progressview.ProgressView;

import binding.BindingRoot;

@SuppressWarnings("unused")
public final class FragmentNewBookInfoBinding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so inflating or
   * binding a tree with a different root type fails with a ClassCastException when the return
   * statement runs.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView author;

  public final ShapeableImageView bookImage;

  public final MaterialButton btnCancelDownloadBook;

  public final MaterialButton btnDownloadBook;

  public final ImageView btnPlay;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView even though it has the
   * same type.
   */
  public final ConstraintLayout content;

  public final MaterialTextView description;

  public final MaterialTextView emptySimilarMessage;

  public final MaterialTextView genre;

  public final ProgressView progress;

  /**
   * A binding over the included rating view. Its children are reached through this object, not by
   * further lookups on the root.
   */
  public final LayoutBookRatingBinding rating;

  public final MaterialTextView reader;

  public final MaterialButton showAd;

  public final RecyclerView similarBooksList;

  public final MaterialTextView time;

  public final MaterialTextView timer;

  public final MaterialTextView title;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tvSeries;

  /**
   * Assigns the parameters as they are, with no checks; bind is the caller that ensures none of
   * the found views is null.
   */
  public FragmentNewBookInfoBinding(ConstraintLayout rootView,
      MaterialTextView author, ShapeableImageView bookImage,
      MaterialButton btnCancelDownloadBook, MaterialButton btnDownloadBook,
      ImageView btnPlay, ConstraintLayout content,
      MaterialTextView description, MaterialTextView emptySimilarMessage,
      MaterialTextView genre, ProgressView progress,
      LayoutBookRatingBinding rating, MaterialTextView reader,
      MaterialButton showAd, RecyclerView similarBooksList,
      MaterialTextView time, MaterialTextView timer,
      MaterialTextView title, MaterialToolbar toolbar,
      MaterialTextView tvSeries) {
    this.rootView = rootView;
    this.author = author;
    this.bookImage = bookImage;
    this.btnCancelDownloadBook = btnCancelDownloadBook;
    this.btnDownloadBook = btnDownloadBook;
    this.btnPlay = btnPlay;
    this.content = content;
    this.description = description;
    this.emptySimilarMessage = emptySimilarMessage;
    this.genre = genre;
    this.progress = progress;
    this.rating = rating;
    this.reader = reader;
    this.showAd = showAd;
    this.similarBooksList = similarBooksList;
    this.time = time;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSeries = tvSeries;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent and attachToRoot false, so the caller receives a
   * detached tree and must attach it itself.
   */
  public static FragmentNewBookInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_new_book_info, null, false));
  }

  /**
   * The lookups run in a fixed order, and the first failure ends the run. For example, if appbar,
   * author and bookImage exist but btnCancelDownloadBook does not, id holds
   * R.id.btnCancelDownloadBook at the break, and the later views are never searched.
   */
  public static FragmentNewBookInfoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break leaves this labeled block and falls through to the throw after it. The return
    // inside the block is the only way out without an exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.author;
      MaterialTextView author = AppUtils.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bookImage;
      ShapeableImageView bookImage = AppUtils.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.btnCancelDownloadBook;
      MaterialButton btnCancelDownloadBook = AppUtils.findChildViewById(rootView, id);
      if (btnCancelDownloadBook == null) {
        break missingId;
      }

      id = R.id.btnDownloadBook;
      MaterialButton btnDownloadBook = AppUtils.findChildViewById(rootView, id);
      if (btnDownloadBook == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = AppUtils.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = AppUtils.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = AppUtils.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptySimilarMessage;
      MaterialTextView emptySimilarMessage = AppUtils.findChildViewById(rootView, id);
      if (emptySimilarMessage == null) {
        break missingId;
      }

      id = R.id.genre;
      MaterialTextView genre = AppUtils.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = AppUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = AppUtils.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      // Binding the nested rating layout requires its view to be present, which is why it runs
      // only after the null check above.
      LayoutBookRatingBinding ratingBinding = LayoutBookRatingBinding.bind(rating);

      id = R.id.reader;
      MaterialTextView reader = AppUtils.findChildViewById(rootView, id);
      if (reader == null) {
        break missingId;
      }

      id = R.id.scroolView;
      NestedScrollView scroolView = AppUtils.findChildViewById(rootView, id);
      if (scroolView == null) {
        break missingId;
      }

      id = R.id.showAd;
      MaterialButton showAd = AppUtils.findChildViewById(rootView, id);
      if (showAd == null) {
        break missingId;
      }

      id = R.id.similarBooksList;
      RecyclerView similarBooksList = AppUtils.findChildViewById(rootView, id);
      if (similarBooksList == null) {
        break missingId;
      }

      id = R.id.similarTitle;
      MaterialTextView similarTitle = AppUtils.findChildViewById(rootView, id);
      if (similarTitle == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = AppUtils.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = AppUtils.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = AppUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_series;
      MaterialTextView tvSeries = AppUtils.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups. So a missing child is reported before a
      // root of the wrong type would cause a ClassCastException.
      return new FragmentNewBookInfoBinding((ConstraintLayout) rootView, author, bookImage,
          btnCancelDownloadBook, btnDownloadBook, btnPlay, content, description,
          emptySimilarMessage, genre, progress, ratingBinding, reader, showAd, similarBooksList,
          time, timer, title, toolbar, tvSeries);
    }
    // getResourceName gives the readable package:type/entry form of the id captured when the block
    // was left. The message then reads, for example, "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
