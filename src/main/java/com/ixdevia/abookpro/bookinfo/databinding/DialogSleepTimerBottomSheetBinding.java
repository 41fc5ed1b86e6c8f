/*
 * View binding for the bottom-sheet sleep timer dialog: inflate creates the layout and bind
 * resolves the cancel and save buttons, the decrement and increment time texts, the circular seek
 * bar and the time label. bind runs seven nested lookups in a fixed order, and the first absent id
 * stops the chain and is named in the thrown NullPointerException. The title must exist but is not
 * stored.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.circularseekbar.CircularSeekBar;

public final class DialogSleepTimerBottomSheetBinding implements ViewBinding {
    /**
     * bind casts the view to this type only after all seven lookups pass, so a layout with another
     * root type fails with ClassCastException instead of the missing-view error.
     */
    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    /**
     * The decrement and increment controls are read as MaterialTextView, so the layout must
     * declare btnDecTime and btnIncTime as that type or a subclass.
     */
    public final MaterialTextView decTime;
    public final MaterialTextView incTime;
    public final MaterialButton saveButton;
    public final CircularSeekBar seekBar;
    public final MaterialTextView time;

    public DialogSleepTimerBottomSheetBinding(ConstraintLayout root, MaterialButton cancelButton, MaterialTextView decTime, MaterialTextView incTime, MaterialButton saveButton, CircularSeekBar seekBar, MaterialTextView time) {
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

    public static DialogSleepTimerBottomSheetBinding inflate(LayoutInflater inflater) {
        // Only the parentless inflate exists here, so the root's layout params are not resolved
        // against a container.
        return bind(inflater.inflate(R.layout.dialog_sleep_timer_bottom_sheet, null, false));
    }

    public static DialogSleepTimerBottomSheetBinding bind(View view) {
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
                                // The title is required for bind to succeed, but callers get no
                                // field for it.
                                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                    return new DialogSleepTimerBottomSheetBinding((ConstraintLayout) view, cancelButton, decTime, incTime, saveButton, seekBar, time);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of id2, the last id tried: seekbar, for example, when
        // all four button ids resolved but the seek bar did not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
