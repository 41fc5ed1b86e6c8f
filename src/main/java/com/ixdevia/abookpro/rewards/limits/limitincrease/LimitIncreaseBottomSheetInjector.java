/*
 * Lets a Hilt component inject members into LimitIncreaseBottomSheetDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitincrease;

public interface LimitIncreaseBottomSheetInjector {
    void injectLimitIncreaseBottomSheetDialog(LimitIncreaseBottomSheetDialog dialog);
}
