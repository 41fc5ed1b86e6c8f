/*
 * Supplies BaseFactory with a new ActivityViewModel on every createViewModel call.
 */
package com.garvedex.abook.presentation.feedback

import com.garvedex.core.presentation.fragment.BaseFactory

class ActivityViewModelFactory : BaseFactory<ActivityViewModel>() {
    override fun createViewModel() = ActivityViewModel()
}
