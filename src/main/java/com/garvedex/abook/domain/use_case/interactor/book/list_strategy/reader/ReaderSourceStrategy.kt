/*
 * Base for interchangeable reader-list sources: each subclass chooses the paged gateway query and
 * its empty-list message, and must be Parcelable so the chosen source can be parcelled.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway

abstract class ReaderSourceStrategy(
    val emptyMessageTemplate: Int
): Parcelable{
    abstract fun getEmptyMessage(resources: Resources): String
    abstract fun getData(gateway: IReaderGateway): LiveData<PagedList<Reader>>
}
