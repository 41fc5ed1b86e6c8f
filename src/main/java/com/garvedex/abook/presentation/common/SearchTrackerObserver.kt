/*
 * Selection observer that turns the toolbar into a selection toolbar while items are selected and
 * hides it once the selection is empty. Both the tracker and the toolbar are held through weak
 * delegates, and the right-button action is supplied by whoever creates the observer.
 */
package com.garvedex.abook.presentation.common

import androidx.recyclerview.selection.SelectionTracker
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R

class SearchTrackerObserver(
    trackerSrc: SelectionTracker<Long>?,
    toolbarListenerSrc: ToolbarListener,
    private val onRightButtonClick: () -> Unit
) : SelectionTracker.SelectionObserver<Long>() {

    private val tracker by weak(trackerSrc)
    private val toolbarListener by weak(toolbarListenerSrc)

    override fun onItemStateChanged(key: Long, selected: Boolean) {
        super.onItemStateChanged(key, selected)
        tracker?.run {
            // On each toggle, a non-empty selection rebuilds the whole toolbar; with three items
            // selected, the title starts with 3.
            if (selection?.size()!! > 0) {
                toolbarListener?.run {
                    showHideLeftButton(true)
                    showHideRightButton(true)
                    changeLeftButtonIcon(R.drawable.ic_clear_black_24dp)
                    changeRightButtonIcon(R.drawable.ic_delete_black_24dp)
                    setTitle("${selection?.size()!!} выбран")
                    // Clearing the selection deselects each item and calls back into this method,
                    // which hides the toolbar once the count reaches 0.
                    setOnClickListenerOnLeftButton { clearSelection() }
                    setOnClickListenerOnRightButton { onRightButtonClick() }
                }
            } else {
                toolbarListener?.hideSelectionToolbar()
            }
        }
    }
}
