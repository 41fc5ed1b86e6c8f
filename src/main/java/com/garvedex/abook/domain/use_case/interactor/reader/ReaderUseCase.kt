/*
 * Declares a single non-suspending call returning an observable paged list of readers, loaded as
 * the supplied strategy dictates.
 */
package com.garvedex.abook.domain.use_case.interactor.reader

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy

interface ReaderUseCase {
    fun getReaders(source: ReaderSourceStrategy): LiveData<PagedList<Reader>>
}
