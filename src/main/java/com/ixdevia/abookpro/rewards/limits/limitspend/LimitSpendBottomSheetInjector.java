/*
 * Lets a Hilt component inject members into LimitSpendBottomSheetDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitspend;

public interface LimitSpendBottomSheetInjector {
    void injectLimitSpendBottomSheetDialog(LimitSpendBottomSheetDialog dialog);
}
