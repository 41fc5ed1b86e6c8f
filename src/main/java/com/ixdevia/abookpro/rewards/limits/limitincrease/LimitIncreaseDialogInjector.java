/*
 * Lets a Hilt component inject members into LimitIncreaseDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitincrease;

public interface LimitIncreaseDialogInjector {
    void injectLimitIncreaseDialog(LimitIncreaseDialog dialog);
}
