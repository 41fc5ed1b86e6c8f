/*
 * Contract for the component that Hilt_UserAgreementBottomSheetDialog calls once per instance, on
 * first attach.
 */
package com.ixdevia.abookpro.main.dialogs;

public interface BottomSheetInjector {
    void injectBottomSheet();
}
