/*
 * Builds a ReadersViewModel from the router, reader use case and analytics it was constructed
 * with, through the createViewModel hook of BaseFactory.
 */
package com.garvedex.abook.presentation.readers

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class ReadersViewModelFactory(
    private val router: ReadersContract.Router,
    private val readersUseCase: ReaderUseCase,
    private val analytic: Analytics
) : BaseFactory<ReadersViewModel>() {

    override fun createViewModel() = ReadersViewModel(router, readersUseCase, analytic)
}
