/*
 * Contract for the component that Hilt_UserAgreementDialogFragment calls once per instance, on
 * first attach.
 */
package com.ixdevia.abookpro.main.dialogs;

public interface DialogFragmentInjector {
    void injectDialogFragment();
}
