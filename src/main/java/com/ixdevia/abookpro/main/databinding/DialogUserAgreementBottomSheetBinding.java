/*
 * Binds the same four controls, found by the same IDs, as DialogUserAgreementBinding, but for the
 * dialog_user_agreement_bottom_sheet layout. inflate creates the tree with no parent and passes it
 * to bind. bind checks the accept button, decline button, privacy text and terms text in that
 * order and throws a NullPointerException naming the first missing ID. If all are present, it
 * wraps them with the LinearLayout root.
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

public final class DialogUserAgreementBottomSheetBinding implements BindingRoot {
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

    public DialogUserAgreementBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton acceptButton, @NonNull MaterialButton declineButton, @NonNull MaterialTextView privacyPolicyText, @NonNull MaterialTextView termsText) {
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
    public static DialogUserAgreementBottomSheetBinding bind(@NonNull View view) {
        // The IDs are shared with the plain dialog layout, so a renamed ID must change in both
        // layouts for both bindings to keep working.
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
                        // The cast assumes the root of the bottom-sheet layout is a LinearLayout;
                        // a different root type throws ClassCastException here.
                        return new DialogUserAgreementBottomSheetBinding(((LinearLayout)view), acceptButton, declineButton, privacyPolicyText, termsText);
                    }
                }
            }
        }

        // Since every ID is stored before its lookup, the message names the first view not found
        // rather than the last one checked.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }

    @NonNull
    public static DialogUserAgreementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached to any parent; the bottom sheet decides where getRoot() goes.
        return DialogUserAgreementBottomSheetBinding.bind(inflater.inflate(R.layout.dialog_user_agreement_bottom_sheet, null, false));
    }
}
