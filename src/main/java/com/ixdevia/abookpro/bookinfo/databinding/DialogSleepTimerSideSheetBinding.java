/*
 * View binding for the side-sheet sleep timer dialog, with the same seven lookups as the
 * bottom-sheet variant but a LinearLayout root. bind checks cancel, decrement, increment, save,
 * seek bar, time and title in that order and keeps all but the title. Any absent id stops the
 * chain with a NullPointerException naming that id.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.circularseekbar.CircularSeekBar;

public final class DialogSleepTimerSideSheetBinding implements ViewBinding {
    /**
     * The cast in bind happens after the child checks, so a wrong root type shows up as
     * ClassCastException, not as a missing id.
     */
    public final LinearLayout root;
    public final MaterialButton cancelButton;
    public final MaterialTextView decTime;
    public final MaterialTextView incTime;
    public final MaterialButton saveButton;
    public final CircularSeekBar seekBar;
    public final MaterialTextView time;

    public DialogSleepTimerSideSheetBinding(LinearLayout root, MaterialButton cancelButton, MaterialTextView decTime, MaterialTextView incTime, MaterialButton saveButton, CircularSeekBar seekBar, MaterialTextView time) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.decTime = decTime;
        this.incTime = incTime;
        this.saveButton = saveButton;
        this.seekBar = seekBar;
        this.time = time;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogSleepTimerSideSheetBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not applied against a
        // container.
        return bind(inflater.inflate(R.layout.dialog_sleep_timer_side_sheet, null, false));
    }

    public static DialogSleepTimerSideSheetBinding bind(View view) {
        // id2 starts at btnCancel and moves forward with each lookup; if btnCancel through seekbar
        // all resolve but time does not, the message names time.
        int id2 = R.id.btnCancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            id2 = R.id.btnDecTime;
            MaterialTextView decTime = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnDecTime);
            if (decTime != null) {
                id2 = R.id.btnIncTime;
                MaterialTextView incTime = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnIncTime);
                if (incTime != null) {
                    id2 = R.id.btnSave;
                    MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSave);
                    if (saveButton != null) {
                        id2 = R.id.seekbar;
                        CircularSeekBar seekBar = (CircularSeekBar) ViewBindings.findChildViewById(view, R.id.seekbar);
                        if (seekBar != null) {
                            id2 = R.id.time;
                            MaterialTextView time = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.time);
                            if (time != null) {
                                id2 = R.id.title;
                                // The title only has to exist; it is not passed to the
                                // constructor.
                                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                    return new DialogSleepTimerSideSheetBinding((LinearLayout) view, cancelButton, decTime, incTime, saveButton, seekBar, time);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts id2 into a resource name so the failure points at the exact
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
