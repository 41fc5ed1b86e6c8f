/*
 * Binds the trial bottom-sheet layout to the root view plus nine typed children: a start button, a
 * close icon, title and description text, an icon-with-title label, an image, monthly and yearly
 * buttons, and a payment text. bind runs its lookups in a fixed order. The premium card,
 * guideline, info container and offline label are fetched without a null check and never fail the
 * bind. Every other lookup stops the bind at the first miss with an exception naming that id.
 * subscriptionTitle, tvWithoutAds and tvWithoutLimits must exist for bind to succeed but are not
 * stored in fields.
 */
package com.ixdevia.abookpro.subscriptions.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("all")
public final class DialogTrialBottomSheetBinding implements BindingRoot {
  /**
   * Plain View, so the root is accepted whatever its type; bind performs no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView iconWithTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton subscribePerMonth;

  @NonNull
  public final MaterialButton subscribePerYear;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final TextView tvPaymentDescription;

  public DialogTrialBottomSheetBinding(@NonNull View rootView, @NonNull MaterialButton btnStart,
      @NonNull ImageView close, @NonNull MaterialTextView description,
      @NonNull MaterialTextView iconWithTitle, @NonNull AppCompatImageView image,
      @NonNull MaterialButton subscribePerMonth, @NonNull MaterialButton subscribePerYear,
      @NonNull MaterialTextView title, @NonNull TextView tvPaymentDescription) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.close = close;
    this.description = description;
    this.iconWithTitle = iconWithTitle;
    this.image = image;
    this.subscribePerMonth = subscribePerMonth;
    this.subscribePerYear = subscribePerYear;
    this.title = title;
    this.tvPaymentDescription = tvPaymentDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller attaches getRoot().
    View root = inflater.inflate(R.layout.dialog_trial_bottom_sheet, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogTrialBottomSheetBinding bind(@NonNull View rootView) {
    // Assigned only before required lookups. Optional lookups pass their id directly, so a missing
    // optional view never becomes the reported id.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = AppUtils.findViewByIdRecursive(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Optional view, not present in every layout variant.
      MaterialCardView cvPremiumCard = AppUtils.findViewByIdRecursive(rootView, R.id.cvPremiumCard);

      id = R.id.description;
      MaterialTextView description = AppUtils.findViewByIdRecursive(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Fetched like cvPremiumCard: a null result does not stop the bind.
      Guideline glCenterHorizontal = AppUtils.findViewByIdRecursive(rootView, R.id.glCenterHorizontal);

      id = R.id.iconWithTitle;
      MaterialTextView iconWithTitle = AppUtils.findViewByIdRecursive(rootView, id);
      if (iconWithTitle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = AppUtils.findViewByIdRecursive(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout llInfoContainer = AppUtils.findViewByIdRecursive(rootView, R.id.llInfoContainer);

      id = R.id.subscribePerMonth;
      MaterialButton subscribePerMonth = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscribePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribePerYear;
      MaterialButton subscribePerYear = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscribePerYear == null) {
        break missingId;
      }

      // Required even though the binding keeps no reference to it; a layout without it fails here.
      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      MaterialTextView tvListenOffline = AppUtils.findViewByIdRecursive(rootView, R.id.tvListenOffline);

      id = R.id.tvPaymentDescription;
      TextView tvPaymentDescription = AppUtils.findViewByIdRecursive(rootView, id);
      if (tvPaymentDescription == null) {
        break missingId;
      }

      // Required together with tvWithoutLimits before the constructor can be reached.
      id = R.id.tvWithoutAds;
      MaterialTextView tvWithoutAds = AppUtils.findViewByIdRecursive(rootView, id);
      if (tvWithoutAds == null) {
        break missingId;
      }

      id = R.id.tvWithoutLimits;
      MaterialTextView tvWithoutLimits = AppUtils.findViewByIdRecursive(rootView, id);
      if (tvWithoutLimits == null) {
        break missingId;
      }

      // Optional views and the three required-only views are left out, and everything passed here
      // is non-null.
      return new DialogTrialBottomSheetBinding(rootView, btnStart, close, description, iconWithTitle,
          image, subscribePerMonth, subscribePerYear, title, tvPaymentDescription);
    }
    // For example, a layout without tvWithoutAds throws with a message ending in :id/tvWithoutAds,
    // even if an earlier optional view was also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
