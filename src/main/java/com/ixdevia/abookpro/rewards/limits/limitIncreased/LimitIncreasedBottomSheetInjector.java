/*
 * Lets a Hilt component inject members into LimitIncreasedBottomSheetDialog.
 */
package com.ixdevia.abookpro.rewards.limits.limitIncreased;

public interface LimitIncreasedBottomSheetInjector {
    void injectLimitIncreasedBottomSheetDialog(LimitIncreasedBottomSheetDialog dialog);
}
