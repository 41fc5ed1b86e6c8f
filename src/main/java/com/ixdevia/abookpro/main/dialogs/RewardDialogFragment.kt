/*
 * Builds a plain alert dialog from the arguments that newInstance stores. The name becomes the
 * title, and the three figures are turned into strings and filled into the description resource in
 * the order limit, interval, cooldown. The keys are private, so newInstance is the only writer of
 * the bundle.
 */
package com.ixdevia.abookpro.main.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixdevia.abookpro.R

/**
 * The reward dialog MainActivity shows: the user's name over the free-limit figures (the limit,
 * the minutes an ad adds, and the most the limit can reach).
 */
class RewardDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the fragment was made without arguments, so it has to come
        // from newInstance.
        val args = requireArguments()
        // The OK button has no listener, so pressing it only dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_NAME))
            .setMessage(
                getString(
                    R.string.increase_limit_dialog_description,
                    args.getLong(KEY_LIMITS).toString(),
                    args.getLong(KEY_INTERVAL).toString(),
                    args.getLong(KEY_COOLDOWN).toString(),
                )
            )
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "RewardDialogFragment"
        private const val KEY_NAME = "name"
        private const val KEY_LIMITS = "limits"
        private const val KEY_INTERVAL = "interval"
        private const val KEY_COOLDOWN = "cooldown"

        fun newInstance(name: String, limits: Long, interval: Long, cooldown: Long) =
            RewardDialogFragment().apply {
                arguments = bundleOf(
                    KEY_NAME to name,
                    KEY_LIMITS to limits,
                    KEY_INTERVAL to interval,
                    KEY_COOLDOWN to cooldown,
                )
            }
    }
}
