/*
 * View binding for the stop-sleep-timer side sheet, a version of the bottom-sheet layout with no
 * cancel control. bind checks stop button, icon, progress, time and title in that order, keeps the
 * stop button, progress bar and time label, and throws a NullPointerException naming the first
 * absent id. The root is cast to LinearLayout after all five checks pass.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

public final class DialogStopSleepTimerSideSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton stopButton;
    public final ProgressBar progress;
    public final MaterialTextView time;

    public DialogStopSleepTimerSideSheetBinding(LinearLayout root, MaterialButton stopButton, ProgressBar progress, MaterialTextView time) {
        this.root = root;
        this.stopButton = stopButton;
        this.progress = progress;
        this.time = time;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogStopSleepTimerSideSheetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_stop_sleep_timer_side_sheet, null, false));
    }

    public static DialogStopSleepTimerSideSheetBinding bind(View view) {
        // The chain starts at btnStop because no cancel view is bound; if btnStop exists but icon
        // does not, id2 is left at icon when the throw runs.
        int id2 = R.id.btnStop;
        MaterialButton stopButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnStop);
        if (stopButton != null) {
            id2 = R.id.icon;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon)) != null) {
                id2 = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                if (progress != null) {
                    id2 = R.id.time;
                    MaterialTextView time = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.time);
                    if (time != null) {
                        id2 = R.id.title;
                        // The title is required for the binding to succeed but is not stored.
                        if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                            return new DialogStopSleepTimerSideSheetBinding((LinearLayout) view, stopButton, progress, time);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names id2's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
