/*
 * Implements ReaderUseCase by handing its gateway to a caller-chosen ReaderSourceStrategy, which
 * decides how the paged reader list is loaded.
 */
package com.garvedex.abook.domain.use_case.interactor.reader

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy

class ReaderInteractor(
    private val readerGateway: IReaderGateway
) : ReaderUseCase {

    /**
     * No paging or caching happens here; the returned LiveData comes entirely from the strategy.
     */
    override fun getReaders(source: ReaderSourceStrategy): LiveData<PagedList<Reader>> =
        source.getData(readerGateway)

}
