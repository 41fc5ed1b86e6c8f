/*
 * Binds the sleep-timer dialog layout to typed fields so callers reach its cancel and save
 * buttons, circular seek bar and time label directly. inflate builds the layout without a parent
 * and passes its root to bind, which looks up each required child by id in turn. The first missing
 * child stops the lookup and is reported by resource name, and the title view must exist even
 * though no field holds it.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.circularseekbar.CircularSeekBar;

import androidx.viewbinding.ViewBinding;

public final class DialogSleepTimerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnCancel;

  public final MaterialButton btnSave;

  public final CircularSeekBar seekbar;

  public final MaterialTextView time;

  public DialogSleepTimerBinding(ConstraintLayout rootView,
      MaterialButton btnCancel, MaterialButton btnSave,
      CircularSeekBar seekbar, MaterialTextView time) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.seekbar = seekbar;
    this.time = time;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogSleepTimerBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, so the
    // caller must add getRoot() to a window or parent itself.
    return bind(inflater.inflate(R.layout.dialog_sleep_timer, null, false));
  }

  public static DialogSleepTimerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still naming the missing view,
    // skipping the return and falling through to the throw.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.seekbar;
      CircularSeekBar seekbar = (CircularSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Title is required for binding to succeed but is then discarded rather than kept as a
      // field.
      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogSleepTimerBinding((ConstraintLayout) rootView, btnCancel, btnSave, seekbar,
          time);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
