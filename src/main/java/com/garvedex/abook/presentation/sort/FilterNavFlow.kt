/*
 * Lists the two flows a filter screen can be opened from.
 */
package com.garvedex.abook.presentation.sort

enum class FilterNavFlow {
    FEEDBACKS,
    MY_BOOKS
}
