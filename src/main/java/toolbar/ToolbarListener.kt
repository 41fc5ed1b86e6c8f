package toolbar

import app.selection.SelectionObserver

/** The main screen's toolbar as the screens drive it: shown, titled, or in selection mode. */
interface ToolbarListener {
    fun showToolbar()
    fun hideToolbar()
    fun setToolbarTitle(title: String)
    fun setSelectionTitle(title: String)
    fun setSelectableToolbar(callback: SelectionObserver.ToolbarCallback)
    fun resetSelectableToolbar()
    fun showToolbarMenu()
    fun collapseToolbar()
}
