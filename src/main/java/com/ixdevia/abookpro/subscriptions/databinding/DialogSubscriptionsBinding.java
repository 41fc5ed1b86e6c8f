/*
 * Binds the subscriptions dialog layout, whose root must be a LinearLayout, to typed references
 * for two purchase buttons, a close icon, an image and two text views. inflate creates the tree
 * from R.layout.dialog_subscriptions unattached and passes it to bind. bind checks each child in
 * turn, stops at the first missing one and throws with that view's resource name. The root is cast
 * and the binding built only when all six lookups succeed.
 */
package com.ixdevia.abookpro.subscriptions.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("all")
public final class DialogSubscriptionsBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buyMonth;

  @NonNull
  public final MaterialButton buyYear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameter order differs from field order, with close and image before rootView; callers must
   * follow this order, as bind does.
   */
  public DialogSubscriptionsBinding(@NonNull ImageView close,
      @NonNull ImageView image, @NonNull LinearLayout rootView, @NonNull MaterialButton buyMonth,
      @NonNull MaterialButton buyYear, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buyMonth = buyMonth;
    this.buyYear = buyYear;
    this.close = close;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to any parent; whoever shows the dialog must use getRoot().
    View root = inflater.inflate(R.layout.dialog_subscriptions, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the view that broke the sequence.
    int id;
    missingId: {
      id = R.id.buyMonth;
      MaterialButton buyMonth = AppUtils.findViewByIdRecursive(rootView, id);
      if (buyMonth == null) {
        break missingId;
      }

      id = R.id.buyYear;
      MaterialButton buyYear = AppUtils.findViewByIdRecursive(rootView, id);
      if (buyYear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = AppUtils.findViewByIdRecursive(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = AppUtils.findViewByIdRecursive(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = AppUtils.findViewByIdRecursive(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, which can
      // happen only after all child lookups have passed.
      return new DialogSubscriptionsBinding(close, image, (LinearLayout) rootView, buyMonth,
          buyYear, description, title);
    }
    // For example, if buyYear is missing, id still holds R.id.buyYear and the message ends with
    // :id/buyYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
