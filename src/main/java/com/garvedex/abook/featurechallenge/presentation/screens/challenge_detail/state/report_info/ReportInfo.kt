/*
 * Holds a report entry's title, icon resource, mutable text color defaulting to black, and
 * visibility.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info

import com.garvedex.abook.featurechallenge.R

data class ReportInfo(
    val title: String,
    val icon: Int,
    var textColor: Int = R.color.black,
    val visibility: Boolean
)
