/*
 * A view model that adds no members of its own to BaseViewModelImpl.
 */
package com.garvedex.abook.presentation.feedback

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class ActivityViewModel : BaseViewModelImpl()
