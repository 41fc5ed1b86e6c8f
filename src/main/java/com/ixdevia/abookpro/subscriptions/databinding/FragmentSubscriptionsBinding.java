/*
 * Binds the subscriptions screen layout, whose root must be a ConstraintLayout, to a page
 * indicator, a ViewPager2 list, a timer text, a toolbar and an optional guideline view. bind
 * fetches some views without checking them, so their absence never fails the bind.
 * backgroundImage, indicator, subscriptionsList, timer and toolbar are required, and the first
 * missing one raises an exception named after its id. inflate builds the tree unattached and
 * passes it through the same bind.
 */
package com.ixdevia.abookpro.subscriptions.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("all")
public final class FragmentSubscriptionsBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * May be null: bind stores whatever its lookup returned without a null check, so readers must
   * test it.
   */
  @Nullable
  public final View imageGuideline;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final ViewPager2 subscriptionsList;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @Nullable View imageGuideline, @NonNull WormDotsIndicator indicator,
      @NonNull ViewPager2 subscriptionsList, @NonNull MaterialTextView timer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.indicator = indicator;
    this.subscriptionsList = subscriptionsList;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved until the caller attaches
    // getRoot().
    View root = inflater.inflate(R.layout.fragment_subscriptions, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are looked up without a null check.
    AppBarLayout appBar = AppUtils.findViewByIdRecursive(rootView, R.id.appBar);
    AppBarLayout appbar = AppUtils.findViewByIdRecursive(rootView, R.id.appbar);
    int id;
    missingId: {
      // backgroundImage must exist for bind to succeed, although no field holds it.
      id = R.id.backgroundImage;
      ImageView backgroundImage = AppUtils.findViewByIdRecursive(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      AppCompatImageView btnPaymentInfo = AppUtils.findViewByIdRecursive(rootView, R.id.btnPaymentInfo);

      // Unchecked lookup: a null result is carried into the imageGuideline field rather than
      // raising an exception.
      View imageGuideline = AppUtils.findViewByIdRecursive(rootView, R.id.imageGuideline);

      id = R.id.indicator;
      WormDotsIndicator indicator = AppUtils.findViewByIdRecursive(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subscriptionsList;
      ViewPager2 subscriptionsList = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscriptionsList == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = AppUtils.findViewByIdRecursive(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = AppUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      TextView tvPaymentDescription = AppUtils.findViewByIdRecursive(rootView, R.id.tvPaymentDescription);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. imageGuideline
      // may be null here, while the other four children are non-null.
      return new FragmentSubscriptionsBinding((ConstraintLayout) rootView, imageGuideline, indicator,
          subscriptionsList, timer, toolbar);
    }
    // Only required lookups set id, so the message always names one of the five required views,
    // for example :id/timer when the timer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
