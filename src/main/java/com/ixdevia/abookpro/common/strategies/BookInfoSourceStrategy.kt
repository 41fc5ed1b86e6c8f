/*
 * Lets a caller hold one parcelable value that says where a book's details come from, and ask it
 * for a Flow of Book without knowing the source. AppBook reads through bookInfo and LocalBook
 * through localBook on the BookListUseCases passed in. Both call prepareTrackName on each emitted
 * book before handing it on. Each subclass writes its fields to a Parcel in the same order its
 * nested creator reads them back.
 */
package com.ixdevia.abookpro.common.strategies

import android.os.Parcel
import android.os.Parcelable
import app.books.usecases.BookListUseCases
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

sealed class BookInfoSourceStrategy(open val bookId: Long) : Parcelable {

    abstract fun getBook(interactor: BookListUseCases): Flow<Book>

    data class AppBook(
        override val bookId: Long,
        val bookmark: Bookmark?
    ) : BookInfoSourceStrategy(bookId) {

        override fun getBook(interactor: BookListUseCases): Flow<Book> {
            // A new Book arrives each time getBookInfo emits. prepareTrackName is called on it,
            // and the same Book object is emitted rather than anything that call returns.
            return interactor.bookInfo.getBookInfo(bookId).map {
                it.prepareTrackName()
                it
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Write order must match createFromParcel: the Long id first, then the bookmark. A
            // null bookmark is written as null and read back as null.
            out.writeLong(bookId)
            out.writeSerializable(bookmark)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppBook> = AppBookCreator()
        }

        class AppBookCreator : Parcelable.Creator<AppBook> {

            override fun createFromParcel(source: Parcel): AppBook {
                return AppBook(
                    bookId = source.readLong(),
                    bookmark = source.readSerializable() as Bookmark?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AppBook>(size)
        }
    }

    data class LocalBook(override val bookId: Long) : BookInfoSourceStrategy(bookId) {

        override fun getBook(interactor: BookListUseCases): Flow<Book> {
            // Works the same way as AppBook.getBook, but observes the local store by id, so each
            // emission there yields one prepared Book.
            return interactor.localBook.observeBookById(bookId).map {
                it.prepareTrackName()
                it
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the id is parcelled, so LocalBookCreator reads back a single Long and nothing
            // else.
            out.writeLong(bookId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocalBook> = LocalBookCreator()
        }

        class LocalBookCreator : Parcelable.Creator<LocalBook> {

            override fun createFromParcel(source: Parcel): LocalBook {
                return LocalBook(
                    bookId = source.readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LocalBook>(size)
        }
    }
}
