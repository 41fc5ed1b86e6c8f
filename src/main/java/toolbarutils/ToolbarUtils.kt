package toolbarutils

import android.view.View
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {
    /** Sets (or, with null, clears) the listener of the toolbar's navigation button. */
    @JvmStatic
    fun setNavigationListener(toolbar: Toolbar, listener: View.OnClickListener?) {
        toolbar.setNavigationOnClickListener(listener)
    }
}
