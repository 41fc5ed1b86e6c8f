/*
 * Callback that receives an edited field's full text.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.common

interface ReportFieldChangedListener {
    fun onFieldChanged(text: String)
}
