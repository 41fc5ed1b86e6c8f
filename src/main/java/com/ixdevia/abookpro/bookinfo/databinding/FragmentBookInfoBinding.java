/*
 * Holds direct references to the views of the book info layout, so callers reach each one through
 * a field instead of searching the tree again. inflate builds the layout with no parent and hands
 * its root to bind. bind looks up the required children by id in a fixed order and wraps the
 * nested rating view in a LayoutBookRatingBinding. It creates the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id. An
 * instance is never changed after construction.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("unused")
public final class FragmentBookInfoBinding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException before the instance is built.
   */
  public final LinearLayout rootView;

  public final MaterialTextView author;

  public final MaterialTextView description;

  public final MaterialTextView emptySimilarMessage;

  public final MaterialTextView genre;

  /**
   * A binding over the included rating view rather than the view itself, so its children are
   * reached through this field's own members.
   */
  public final LayoutBookRatingBinding rating;

  public final MaterialTextView reader;

  public final MaterialButton showAd;

  public final RecyclerView similarBooksList;

  public final MaterialTextView time;

  public final MaterialTextView title;

  public final MaterialTextView tvSeries;

  /**
   * Stores the references without checking them; bind only passes views that it has already found
   * to be non-null.
   */
  public FragmentBookInfoBinding(LinearLayout rootView, MaterialTextView author,
      MaterialTextView description, MaterialTextView emptySimilarMessage,
      MaterialTextView genre, LayoutBookRatingBinding rating,
      MaterialTextView reader, MaterialButton showAd,
      RecyclerView similarBooksList, MaterialTextView time,
      MaterialTextView title, MaterialTextView tvSeries) {
    this.rootView = rootView;
    this.author = author;
    this.description = description;
    this.emptySimilarMessage = emptySimilarMessage;
    this.genre = genre;
    this.rating = rating;
    this.reader = reader;
    this.showAd = showAd;
    this.similarBooksList = similarBooksList;
    this.time = time;
    this.title = title;
    this.tvSeries = tvSeries;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent and attachToRoot false, so the returned root is
   * detached and the caller must add it to a container. Layout attributes on the root that need a
   * parent are not resolved here.
   */
  public static FragmentBookInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_book_info, null, false));
  }

  /**
   * The lookup order decides which view is reported. For example, if author is found but
   * description is absent, id holds R.id.description when the block is left, and the message names
   * that entry.
   */
  public static FragmentBookInfoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // break missingId skips the rest of this labeled block and goes straight to the throw below,
    // so only a full run of lookups reaches the return.
    missingId: {
      id = R.id.author;
      MaterialTextView author = AppUtils.findChildViewById(rootView, id);
      if (author == null) {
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

      id = R.id.rating;
      View rating = AppUtils.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      // The nested binding is built only after the rating view is confirmed non-null, because it
      // works on that view's own children.
      LayoutBookRatingBinding ratingBinding = LayoutBookRatingBinding.bind(rating);

      id = R.id.reader;
      MaterialTextView reader = AppUtils.findChildViewById(rootView, id);
      if (reader == null) {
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

      id = R.id.title;
      MaterialTextView title = AppUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_series;
      MaterialTextView tvSeries = AppUtils.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      return new FragmentBookInfoBinding((LinearLayout) rootView, author, description,
          emptySimilarMessage, genre, ratingBinding, reader, showAd, similarBooksList, time, title,
          tvSeries);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Throwing
    // here means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
