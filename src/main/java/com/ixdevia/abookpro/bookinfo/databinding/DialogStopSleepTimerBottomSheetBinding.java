/*
 * View binding for the stop-sleep-timer bottom sheet: bind resolves a cancel image, a stop button,
 * a progress bar and a time label, in a chain of six lookups that also requires an icon and a
 * title without keeping them. The first absent id ends bind with a NullPointerException naming it.
 * The root is cast to ConstraintLayout only after every lookup succeeds.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

public final class DialogStopSleepTimerBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Here cancel is an ImageView, not a MaterialButton as in the sleep timer bindings, so bind
     * casts btnCancel to ImageView.
     */
    public final ImageView cancelButton;
    public final MaterialButton stopButton;
    public final ProgressBar progress;
    public final MaterialTextView time;

    public DialogStopSleepTimerBottomSheetBinding(ConstraintLayout root, ImageView cancelButton, MaterialButton stopButton, ProgressBar progress, MaterialTextView time) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.stopButton = stopButton;
        this.progress = progress;
        this.time = time;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogStopSleepTimerBottomSheetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_stop_sleep_timer_bottom_sheet, null, false));
    }

    public static DialogStopSleepTimerBottomSheetBinding bind(View view) {
        int id2 = R.id.btnCancel;
        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            id2 = R.id.btnStop;
            MaterialButton stopButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnStop);
            if (stopButton != null) {
                id2 = R.id.icon;
                // The icon is required by bind, but its reference is dropped after the check.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon)) != null) {
                    id2 = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        id2 = R.id.time;
                        MaterialTextView time = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.time);
                        if (time != null) {
                            id2 = R.id.title;
                            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                return new DialogStopSleepTimerBottomSheetBinding((ConstraintLayout) view, cancelButton, stopButton, progress, time);
                            }
                        }
                    }
                }
            }
        }
        // id2 holds the id that failed, for example progress when the cancel, stop and icon
        // lookups all passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
