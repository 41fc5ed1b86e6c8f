/*
 * Base for paged book-list sources: each subclass supplies its data flow, refresh action and
 * empty-list text, and is Parcelable so it can be written into a Parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

import kotlinx.coroutines.flow.Flow

abstract class BookSourceStrategy(
    val readOnly: Boolean,
    @StringRes
    val emptyMessageTemplate: Int
) : Parcelable {

    private var stub: Boolean = false

    abstract fun updateData(gateway: IBookGateway)
    abstract fun getEmptyMessage(resources: Resources): String
    /**
     * A public entry that only delegates to the protected getData, so code outside the hierarchy
     * reaches getData only through it.
     */
    fun getDataSource(gateway: IBookGateway) = getData(gateway)

    protected abstract fun getData(gateway: IBookGateway): Flow<PagingData<Book>>

    protected fun nothingToDo() {
        //do nothing
    }
}
