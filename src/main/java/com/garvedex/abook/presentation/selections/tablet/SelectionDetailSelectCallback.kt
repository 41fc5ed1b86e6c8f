/*
 * Receives a chosen name; the tablet selections screen implements it to show that name.
 */
package com.garvedex.abook.presentation.selections.tablet

interface SelectionDetailSelectCallback {
    fun onSelected(name: String)
}
