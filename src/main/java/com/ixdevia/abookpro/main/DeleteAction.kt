package com.ixdevia.abookpro.main

import app.selection.SelectionObserver.ToolbarCallback as MainToolbarCallback

// Bound reference to the selectable toolbar's delete handler.
private class DeleteAction(private val receiver: MainToolbarCallback) : () -> Unit {
  override fun invoke() {
    // Each invocation forwards straight to onDelete and keeps no state between calls.
    receiver.onDelete()
  }
}
