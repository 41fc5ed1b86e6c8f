/*
 * Checks the bottom-sheet subscriptions layout and wraps its root LinearLayout. bind requires the
 * same six children as the dialog binding (two purchase buttons, close, description, image and
 * title) and throws with the name of the first one missing. The resulting object exposes only the
 * root, so children are reached through getRoot().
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
public final class DialogSubscriptionsBottomSheetBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  public DialogSubscriptionsBottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is left unattached; whoever shows the sheet attaches getRoot().
    View root = inflater.inflate(R.layout.dialog_subscriptions_bottom_sheet, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's result is used only in the null check that decides between continuing and
    // throwing.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSubscriptionsBottomSheetBinding((LinearLayout) rootView);
    }
    // Turns the id of the failed lookup into its resource name; for example, a missing close view
    // yields a message ending in :id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
