/*
 * Distinguishes the start and end variants of the trial screen.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.trial

internal enum class TrialScreenType {
    START,
    END
}
