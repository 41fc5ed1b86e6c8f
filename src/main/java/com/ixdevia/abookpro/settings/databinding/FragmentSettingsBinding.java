/*
 * Binds the settings screen layout to typed view references. inflate builds the tree from
 * R.layout.fragment_settings without a parent and hands it to bind. bind looks up each required
 * child through AppUtils.findViewByIdRecursive in a fixed order. The first lookup that returns
 * null leaves the labelled block, and the id still held in the shared id variable becomes the
 * resource name in the thrown NullPointerException. When every lookup succeeds, the views go to
 * the constructor and are held in final fields that callers read directly, with getRoot returning
 * the original root.
 */
package com.ixdevia.abookpro.settings.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("all")
public final class FragmentSettingsBinding implements BindingRoot {
  /**
   * Kept as a plain View, so bind accepts a root of any view type without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnCopyrightViolated;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialTextView btnExit;

  @NonNull
  public final LinearLayout btnOrientation;

  @NonNull
  public final MaterialButton btnPutAwayAdv;

  @NonNull
  public final MaterialButton btnPutAwaySubs;

  @NonNull
  public final MaterialTextView btnRateTheApp;

  @NonNull
  public final MaterialTextView btnShare;

  @NonNull
  public final MaterialSwitch swtNotifications;

  @NonNull
  public final MaterialSwitch swtOrientation;

  public FragmentSettingsBinding(@NonNull View rootView, @NonNull MaterialButton btnCopyrightViolated,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialTextView btnExit,
      @NonNull LinearLayout btnOrientation, @NonNull MaterialButton btnPutAwayAdv,
      @NonNull MaterialButton btnPutAwaySubs, @NonNull MaterialTextView btnRateTheApp,
      @NonNull MaterialTextView btnShare, @NonNull MaterialSwitch swtNotifications,
      @NonNull MaterialSwitch swtOrientation) {
    this.rootView = rootView;
    this.btnCopyrightViolated = btnCopyrightViolated;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnExit = btnExit;
    this.btnOrientation = btnOrientation;
    this.btnPutAwayAdv = btnPutAwayAdv;
    this.btnPutAwaySubs = btnPutAwaySubs;
    this.btnRateTheApp = btnRateTheApp;
    this.btnShare = btnShare;
    this.swtNotifications = swtNotifications;
    this.swtOrientation = swtOrientation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree unattached, so the caller must add
    // getRoot() to a container itself. The root's layout attributes are not resolved against any
    // parent here.
    View root = inflater.inflate(R.layout.fragment_settings, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    missingId: {
      // Required check: bind throws if this view is absent, just as it does for the views that end
      // up in fields.
      id = R.id.blockCopyrightViolated;
      LinearLayout blockCopyrightViolated = AppUtils.findViewByIdRecursive(rootView, id);
      if (blockCopyrightViolated == null) {
        break missingId;
      }

      id = R.id.btnCopyrightViolated;
      MaterialButton btnCopyrightViolated = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnCopyrightViolated == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialTextView btnExit = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Required in the same way; a layout without btnNotifications fails the bind here.
      id = R.id.btnNotifications;
      LinearLayout btnNotifications = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnOrientation;
      LinearLayout btnOrientation = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnPutAwayAdv;
      MaterialButton btnPutAwayAdv = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnPutAwayAdv == null) {
        break missingId;
      }

      id = R.id.btnPutAwaySubs;
      MaterialButton btnPutAwaySubs = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnPutAwaySubs == null) {
        break missingId;
      }

      id = R.id.btnRateTheApp;
      MaterialTextView btnRateTheApp = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnRateTheApp == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialTextView btnShare = AppUtils.findViewByIdRecursive(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.swtNotifications;
      MaterialSwitch swtNotifications = AppUtils.findViewByIdRecursive(rootView, id);
      if (swtNotifications == null) {
        break missingId;
      }

      id = R.id.swtOrientation;
      MaterialSwitch swtOrientation = AppUtils.findViewByIdRecursive(rootView, id);
      if (swtOrientation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field passed here is
      // non-null as its annotation states.
      return new FragmentSettingsBinding(rootView, btnCopyrightViolated, btnDeleteAccount, btnExit,
          btnOrientation, btnPutAwayAdv, btnPutAwaySubs, btnRateTheApp, btnShare, swtNotifications,
          swtOrientation);
    }
    // getResourceName yields the full package:type/entry form; for example, a missing btnShare
    // produces a message ending in :id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
