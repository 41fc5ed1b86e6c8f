/*
 * Book source tied to one Category: the category selects which paged Flow the gateway returns and
 * which refresh call runs. Its readOnly flag and the book-list empty-message resource go to
 * BookSourceStrategy. The class is its own CoroutineScope, so refreshes run in coroutines on
 * Dispatchers.IO. Only the category is parceled.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class BookCategoryStrategy(val category: Category) :
    BookSourceStrategy(category.readOnly, R.string.book_list_empty_message), CoroutineScope, Parcelable {
    /**
     * Every coroutine started by launch in updateData runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Maps each category to its gateway stream; BOOK_SERIES has no stream and throws instead.
     */
    override fun getData(gateway: IBookGateway): Flow<PagingData<Book>> = with(gateway) {
        when (category) {
            Category.READING -> getReading()
            Category.TOP -> getTopBooks()
            Category.POPULARS -> getRating()
            Category.SHOWED -> getShowed()
            Category.DOWNLOADED -> getDownloaded()
            Category.LATEST -> getLatestBooks()
            Category.BOOK_SERIES -> throw Throwable("Not supported category")
        }
    }

    override fun updateData(gateway: IBookGateway) {
        // launch returns at once, so callers do not wait for the refresh to finish.
        launch {
            with(gateway) {
                when (category) {
                    Category.READING -> updateReadingBooks()
                    Category.TOP -> updateTopBooks()
                    Category.POPULARS -> updateRatedBooks()
                    Category.SHOWED -> updateViewedBooks()
                    Category.DOWNLOADED -> nothingToDo()
                    Category.LATEST -> updateLatestBooks()
                    Category.BOOK_SERIES -> throw Throwable("Not supported category")
                }
            }
        }
    }

    /**
     * The category's title fills the template's argument; for TOP, the string from
     * R.string.top_100 is inserted.
     */
    override fun getEmptyMessage(resources: Resources) =
        resources.getString(emptyMessageTemplate, resources.getString(category.titleRes))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name plus Category's own data, its ordinal.
        // createFromParcel reads it back with this class's loader.
        parcel.writeParcelable(category, flags)
    }

    companion object CREATOR : Parcelable.Creator<BookCategoryStrategy> {
        override fun createFromParcel(parcel: Parcel): BookCategoryStrategy =
            BookCategoryStrategy(parcel.readParcelable(BookCategoryStrategy::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<BookCategoryStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
