/*
 * Binds the four controls of the dialog_user_agreement layout to typed fields: two buttons and two
 * text views under a LinearLayout root. inflate builds the tree without a parent and hands it to
 * bind. bind resolves each view by ID in order and stops at the first one missing, throwing a
 * NullPointerException that names that ID. When all four are found, it casts the root to
 * LinearLayout and returns the binding.
 */
package com.ixdevia.abookpro.main.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogUserAgreementBinding implements BindingRoot {
    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton declineButton;

    @NonNull
    public final MaterialTextView privacyPolicyText;

    @NonNull
    public final MaterialTextView termsText;

    @NonNull
    public final LinearLayout rootView;

    public DialogUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton acceptButton, @NonNull MaterialButton declineButton, @NonNull MaterialTextView privacyPolicyText, @NonNull MaterialTextView termsText) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.privacyPolicyText = privacyPolicyText;
        this.termsText = termsText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogUserAgreementBinding bind(@NonNull View view) {
        // Field names differ from layout IDs: btnAccept becomes acceptButton, btnDecline becomes
        // declineButton, privacyPolicy becomes privacyPolicyText and termsAndConditions becomes
        // termsText.
        int viewId = R.id.btnAccept;
        MaterialButton acceptButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, R.id.btnAccept);
        if(acceptButton != null) {
            viewId = R.id.btnDecline;
            MaterialButton declineButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, R.id.btnDecline);
            if(declineButton != null) {
                viewId = R.id.privacyPolicy;
                MaterialTextView privacyPolicyText = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.privacyPolicy);
                if(privacyPolicyText != null) {
                    viewId = R.id.termsAndConditions;
                    MaterialTextView termsText = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.termsAndConditions);
                    if(termsText != null) {
                        // If the bound view is not a LinearLayout, this cast throws
                        // ClassCastException even after all four lookups succeed.
                        return new DialogUserAgreementBinding(((LinearLayout)view), acceptButton, declineButton, privacyPolicyText, termsText);
                    }
                }
            }
        }

        // viewId still holds the ID of the lookup that returned null, because each ID is recorded
        // before its lookup. getResourceName turns it into the full resource name for the message.
        String resName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the dialog code
        // must set getRoot() as its content.
        return DialogUserAgreementBinding.bind(inflater.inflate(R.layout.dialog_user_agreement, null, false));
    }
}
