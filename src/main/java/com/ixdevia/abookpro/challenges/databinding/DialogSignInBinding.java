/*
 * Binds the sign-in dialog layout to typed fields for the button, timer text, progress bar and
 * toolbar. bind checks the required children in a fixed order and throws on the first one that is
 * missing, naming it by its resource name. Two guideline views are looked up but are not required.
 * The root must be a ConstraintLayout.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogSignInBinding implements BindingRoot {

    public final ConstraintLayout rootView;

    public final MaterialButton btnSignIn;

    public final MaterialTextView limitTimer;

    public final ProgressBar progressBar;

    public final MaterialToolbar toolbar;

    public DialogSignInBinding(ConstraintLayout rootView, MaterialButton btnSignIn,
            MaterialTextView limitTimer, ProgressBar progressBar,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.limitTimer = limitTimer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogSignInBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the returned root.
        return bind(inflater.inflate(R.layout.dialog_sign_in, null, false));
    }

    public static DialogSignInBinding bind(View rootView) {
        // Set only on the failure path, to the id of the first missing view.
        int id;
        missingId: {
            MaterialButton btnSignIn = (MaterialButton) AppUtils.findChildViewById(rootView, R.id.btnSignIn);
            if (btnSignIn == null) {
                id = R.id.btnSignIn;
                break missingId;
            }
            // The description must exist for binding to succeed, although the binding does not
            // store it.
            MaterialTextView description = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }
            // The guidelines have no null check, so a layout without them still binds.
            Guideline glEnd = (Guideline) AppUtils.findChildViewById(rootView, R.id.glEnd);
            Guideline glStart = (Guideline) AppUtils.findChildViewById(rootView, R.id.glStart);
            MaterialTextView limitTimer = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.limitTimer);
            if (limitTimer == null) {
                id = R.id.limitTimer;
                break missingId;
            }
            ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            // The title is required in the same way as the description, and it is likewise not
            // stored.
            MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The root is cast to ConstraintLayout, and any other root type throws
            // ClassCastException.
            return new DialogSignInBinding((ConstraintLayout) rootView, btnSignIn, limitTimer,
                    progressBar, toolbar);
        }
        // If both btnSignIn and toolbar are missing, only btnSignIn is reported, because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
