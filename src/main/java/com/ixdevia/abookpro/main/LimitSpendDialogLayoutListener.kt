package com.ixdevia.abookpro.main

import android.view.View
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import device.DeviceUtils

// Shows the limit spend dialog once, after the first layout pass
class LimitSpendDialogLayoutListener(val activity: MainActivity) : View.OnLayoutChangeListener {

    /**
     * Bounds arguments are ignored; the first layout change of any kind triggers this.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so later layout passes never show the dialog again.
        view.removeOnLayoutChangeListener(this)
        val supportFragmentManager = activity.supportFragmentManager
        // Tablets get a plain dialog, phones a bottom sheet
        if (DeviceUtils.isTablet(activity)) {
            // Each dialog type uses its own tag for fragment manager lookups.
            LimitSpendDialog().show(supportFragmentManager, "LimitSpendDialog")
        } else {
            LimitSpendBottomSheetDialog().show(supportFragmentManager, "LimitSpendBottomSheetDialog")
        }
    }
}
