/*
 * Holds typed references to the children of the view_book layout: one MaterialButton, one
 * RelativeLayout, eight image views and eight text views. inflate adds the layout into the given
 * parent and binds against that parent, so the parent is the root. bind looks up each child by id
 * in a fixed order and throws a NullPointerException naming the first one not found. Only the
 * private constructor sets the public final fields, and it runs after every lookup has succeeded.
 */
package com.garvedex.abook.views.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.views.book.R;

import java.util.Objects;

public final class ViewBookBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent passed in, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnBookLoadMore;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final AppCompatImageView ivBookSurface;

  @NonNull
  public final AppCompatImageView ivCheckedIcon;

  @NonNull
  public final AppCompatImageView ivProgressCircle;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final AppCompatImageView ivSelectedBackground;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatImageView ivTime;

  /**
   * Filled from the resource id reading_now, whose name differs from the field's.
   */
  @NonNull
  public final RelativeLayout readingNow;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookReadProgress;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Filled from the resource id tv_people.
   */
  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvReaderName;

  /**
   * Filled from the resource id tv_reading_count.
   */
  @NonNull
  public final TextView tvReadingCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, where all eighteen views were found.
   */
  private ViewBookBinding(@NonNull View rootView, @NonNull MaterialButton btnBookLoadMore,
      @NonNull TextView buttonText, @NonNull AppCompatImageView ivBookImage,
      @NonNull AppCompatImageView ivBookSurface, @NonNull AppCompatImageView ivCheckedIcon,
      @NonNull AppCompatImageView ivProgressCircle, @NonNull AppCompatImageView ivReader,
      @NonNull AppCompatImageView ivSelectedBackground, @NonNull AppCompatImageView ivStar,
      @NonNull AppCompatImageView ivTime, @NonNull RelativeLayout readingNow,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookReadProgress,
      @NonNull TextView tvBookTitle, @NonNull TextView tvPeople, @NonNull TextView tvReaderName,
      @NonNull TextView tvReadingCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBookLoadMore = btnBookLoadMore;
    this.buttonText = buttonText;
    this.ivBookImage = ivBookImage;
    this.ivBookSurface = ivBookSurface;
    this.ivCheckedIcon = ivCheckedIcon;
    this.ivProgressCircle = ivProgressCircle;
    this.ivReader = ivReader;
    this.ivSelectedBackground = ivSelectedBackground;
    this.ivStar = ivStar;
    this.ivTime = ivTime;
    this.readingNow = readingNow;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookReadProgress = tvBookReadProgress;
    this.tvBookTitle = tvBookTitle;
    this.tvPeople = tvPeople;
    this.tvReaderName = tvReaderName;
    this.tvReadingCount = tvReadingCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout into parent, which is why parent must be non-null
   * and why bind is then run on it.
   */
  @NonNull
  public static ViewBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // After this call the layout's views are children of parent, so the lookups in bind search
    // inside parent.
    inflater.inflate(R.layout.view_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null result breaks out of this labelled block with id still set to the failing lookup's
    // id. Success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is named in the error.
      id = R.id.btnBookLoadMore;
      MaterialButton btnBookLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBookLoadMore == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      AppCompatImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.ivBookSurface;
      AppCompatImageView ivBookSurface = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSurface == null) {
        break missingId;
      }

      id = R.id.ivCheckedIcon;
      AppCompatImageView ivCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedIcon == null) {
        break missingId;
      }

      id = R.id.ivProgressCircle;
      AppCompatImageView ivProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressCircle == null) {
        break missingId;
      }

      id = R.id.ivReader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.ivSelectedBackground;
      AppCompatImageView ivSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBackground == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase. Renaming the id in the layout
      // requires changing this reference too.
      id = R.id.reading_now;
      RelativeLayout readingNow = ViewBindings.findChildViewById(rootView, id);
      if (readingNow == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookReadProgress;
      TextView tvBookReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookReadProgress == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvReaderName;
      TextView tvReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderName == null) {
        break missingId;
      }

      id = R.id.tv_reading_count;
      TextView tvReadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The argument order must match the
      // constructor's parameter order.
      return new ViewBookBinding(rootView, btnBookLoadMore, buttonText, ivBookImage, ivBookSurface,
          ivCheckedIcon, ivProgressCircle, ivReader, ivSelectedBackground, ivStar, ivTime,
          readingNow, tvBookAuthor, tvBookReadProgress, tvBookTitle, tvPeople, tvReaderName,
          tvReadingCount, tvTime);
    }
    // Turns the numeric id into its package:id/name form so the error names the missing view, for
    // example ":id/tv_people".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown deliberately at bind time so a layout missing a view fails at once rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
