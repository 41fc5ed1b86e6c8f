/*
 * Implements View.OnClickListener; attaching it to a view gives that view a no-op click handler.
 */
package com.ixdevia.abookpro.core.dialogs;

import android.view.View;

public final class ProgressDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click does nothing.
    }
}
