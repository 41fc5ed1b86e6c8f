/*
 * Lets a Hilt component inject members into LimitSpendDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitspend;

public interface LimitSpendDialogInjector {
    void injectLimitSpendDialog(LimitSpendDialog dialog);
}
