/*
 * Binds the dialog_book_preview layout by looking up thirteen child views by ID and storing them,
 * with the LinearLayout root, in final public fields. Both inflate overloads build the tree and
 * delegate to bind. bind tries the IDs in a fixed order and stops at the first absent one, raising
 * an exception that names it. The private constructor is reached only after every lookup has
 * succeeded.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.presentation.main.R;

public final class DialogBookPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cvBookInfo;

  @NonNull
  public final ConstraintLayout llAdditionalInfo;

  @NonNull
  public final LinearLayoutCompat llAuthor;

  @NonNull
  public final LinearLayoutCompat llGenre;

  @NonNull
  public final LinearLayoutCompat llReader;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final NestedScrollView svBookDescription;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookGenre;

  @NonNull
  public final TextView tvBookReader;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookTotalTimes;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only with
   * thirteen non-null views.
   */
  private DialogBookPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cvBookInfo,
      @NonNull ConstraintLayout llAdditionalInfo, @NonNull LinearLayoutCompat llAuthor,
      @NonNull LinearLayoutCompat llGenre, @NonNull LinearLayoutCompat llReader,
      @NonNull LinearLayoutCompat llTime, @NonNull NestedScrollView svBookDescription,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDescription,
      @NonNull TextView tvBookGenre, @NonNull TextView tvBookReader, @NonNull TextView tvBookTitle,
      @NonNull TextView tvBookTotalTimes) {
    this.rootView = rootView;
    this.cvBookInfo = cvBookInfo;
    this.llAdditionalInfo = llAdditionalInfo;
    this.llAuthor = llAuthor;
    this.llGenre = llGenre;
    this.llReader = llReader;
    this.llTime = llTime;
    this.svBookDescription = svBookDescription;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookGenre = tvBookGenre;
    this.tvBookReader = tvBookReader;
    this.tvBookTitle = tvBookTitle;
    this.tvBookTotalTimes = tvBookTotalTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false, so a supplied parent only contributes layout params;
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent view's ID.
    // For example, if tvBookGenre is absent, the nine earlier lookups succeed, id is
    // R.id.tvBookGenre, and the reader, title and total-times lookups are never tried.
    missingId: {
      id = R.id.cvBookInfo;
      // findChildViewById has a generic return type, so no explicit cast appears here; a view of a
      // different class under this ID would still fail at runtime with ClassCastException.
      FrameLayout cvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBookInfo == null) {
        break missingId;
      }

      id = R.id.llAdditionalInfo;
      ConstraintLayout llAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.llAuthor;
      LinearLayoutCompat llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.llGenre;
      LinearLayoutCompat llGenre = ViewBindings.findChildViewById(rootView, id);
      if (llGenre == null) {
        break missingId;
      }

      id = R.id.llReader;
      LinearLayoutCompat llReader = ViewBindings.findChildViewById(rootView, id);
      if (llReader == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.svBookDescription;
      NestedScrollView svBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (svBookDescription == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookDescription;
      TextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tvBookGenre;
      TextView tvBookGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvBookGenre == null) {
        break missingId;
      }

      id = R.id.tvBookReader;
      TextView tvBookReader = ViewBindings.findChildViewById(rootView, id);
      if (tvBookReader == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvBookTotalTimes;
      TextView tvBookTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTotalTimes == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order only by the root coming first.
      return new DialogBookPreviewBinding((LinearLayout) rootView, cvBookInfo, llAdditionalInfo,
          llAuthor, llGenre, llReader, llTime, svBookDescription, tvBookAuthor, tvBookDescription,
          tvBookGenre, tvBookReader, tvBookTitle, tvBookTotalTimes);
    }
    // getResourceName converts the numeric ID into its package:type/name form so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
