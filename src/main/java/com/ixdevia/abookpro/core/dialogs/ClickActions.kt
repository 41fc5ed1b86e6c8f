/*
 * Bundles optional button labels and click callbacks for AppDialogs. Every label defaults to null
 * and every callback to a no-op, so callers set only what they need. @JvmField exposes each value
 * to Java as a plain field.
 */
package com.ixdevia.abookpro.core.dialogs

import android.content.DialogInterface

data class ClickActions(
    @JvmField val onPositiveClickText: String? = null,
    @JvmField val onPositiveClickAction: () -> Unit = {},
    @JvmField val onNeutralClickText: String? = null,
    @JvmField val onNeutralCLickAction: () -> Unit = {},
    @JvmField val onNegativeClickText: String? = null,
    @JvmField val onNegativeClickAction: () -> Unit = {},
    @JvmField val onCancelAction: () -> Unit = {},
    @JvmField val onPositiveWithDialogClickAction: (DialogInterface) -> Unit = {},
    @JvmField val onNegativeWithDialogClickAction: (DialogInterface) -> Unit = {}
)
