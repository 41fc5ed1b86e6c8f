/*
 * Lets a Hilt component inject members into LimitIncreasedDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitIncreased;

public interface LimitIncreasedDialogInjector {
    void injectLimitIncreasedDialog(LimitIncreasedDialog dialog);
}
