package com.ixdevia.abookpro.subscriptions.dialogs.trial;

/**
 * The component for this dialog must implement this, since onAttach casts to it.
 */
public interface TrialBottomSheetDialogInjector {
    void inject(TrialBottomSheetDialog subscriptionsDialog);
}
