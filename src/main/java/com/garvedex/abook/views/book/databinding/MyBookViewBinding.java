/*
 * Holds typed references to the children of the my_book_view layout: six image views and five text
 * views. inflate adds the layout into the given parent and then binds against that parent, so the
 * parent becomes the binding's root. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first one not found. All view fields are public and
 * final, and only the private constructor sets them, after every lookup has succeeded.
 */
package com.garvedex.abook.views.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.book.R;

import java.util.Objects;

public final class MyBookViewBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final AppCompatImageView ivProgressCircle;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookReadProgress;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvReaderName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, and every field is then
   * guaranteed to hold a found view.
   */
  private MyBookViewBinding(@NonNull View rootView, @NonNull AppCompatImageView btnDelete,
      @NonNull AppCompatImageView btnEdit, @NonNull AppCompatImageView ivBookImage,
      @NonNull AppCompatImageView ivProgressCircle, @NonNull AppCompatImageView ivReader,
      @NonNull AppCompatImageView ivTime, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookReadProgress, @NonNull TextView tvBookTitle,
      @NonNull TextView tvReaderName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivBookImage = ivBookImage;
    this.ivProgressCircle = ivProgressCircle;
    this.ivReader = ivReader;
    this.ivTime = ivTime;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookReadProgress = tvBookReadProgress;
    this.tvBookTitle = tvBookTitle;
    this.tvReaderName = tvReaderName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument inflate attaches the layout's views straight
   * into it, and bind then searches inside that parent.
   */
  @NonNull
  public static MyBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named message instead of failing later inside inflate or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.my_book_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyBookViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing id.
    // The block itself returns only on success.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      AppCompatImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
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

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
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

      id = R.id.tvReaderName;
      TextView tvReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new MyBookViewBinding(rootView, btnDelete, btnEdit, ivBookImage, ivProgressCircle,
          ivReader, ivTime, tvBookAuthor, tvBookReadProgress, tvBookTitle, tvReaderName, tvTime);
    }
    // getResourceName turns the numeric id into the readable form package:id/name, so the message
    // ends with, for example, ":id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
