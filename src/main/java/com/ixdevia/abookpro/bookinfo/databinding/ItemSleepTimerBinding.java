/*
 * Holds the cancel button and time text of one sleep-timer item; bind checks both by id and throws
 * a NullPointerException naming the first one missing, while inflate builds a detached tree and
 * passes it to bind.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("unused")
public final class ItemSleepTimerBinding implements BindingRoot {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView btnCancelSleepTimer;

  public final MaterialTextView time;

  public ItemSleepTimerBinding(LinearLayout rootView,
      ImageView btnCancelSleepTimer, MaterialTextView time) {
    this.rootView = rootView;
    this.btnCancelSleepTimer = btnCancelSleepTimer;
    this.time = time;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSleepTimerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_sleep_timer, null, false));
  }

  /**
   * btnCancelSleepTimer is checked first. If it is missing, id is R.id.btnCancelSleepTimer at the
   * break, and time is never searched.
   */
  public static ItemSleepTimerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancelSleepTimer;
      ImageView btnCancelSleepTimer = AppUtils.findChildViewById(rootView, id);
      if (btnCancelSleepTimer == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = AppUtils.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSleepTimerBinding((LinearLayout) rootView, btnCancelSleepTimer, time);
    }
    // getResourceName turns the captured id into its package:type/entry name for the message, and
    // the throw means no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
