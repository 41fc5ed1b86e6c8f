/*
 * Builds a PlayerBook that pairs one book with one bookmark, chosen by the two ids it carries.
 * createBook keeps following the book's LiveData and attaches the bookmark again on each update,
 * while createBookAsync does a single suspending read of both. The two ids are the parcel payload,
 * written and read in the same order.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook

class BookWithBookmarkStrategy(
    override val bookId: Long,
    val bookmarkId: Long
) : BookSourceStrategy() {


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters: createFromParcel reads bookId first, then bookmarkId, and its named
        // arguments are evaluated in the order they are written.
        out.writeLong(bookId)
        out.writeLong(bookmarkId)
    }

    override fun describeContents(): Int = 0

    override fun createBook(provider: GatewayProvider): LiveData<PlayerBook> {
        return liveData {
            // Each book update is combined with the bookmark, loaded without holding the main thread
            val data = provider.bookGateway.getBookInfo(bookId).switchMap { book -> liveData {
                val bookmark = provider.bookmarkGateway.getBookmarkAsync(bookmarkId)
                val playerBook = PlayerBook()
                playerBook.book = book
                playerBook.bookmark = bookmark
                emit(playerBook)
            } }
            // emitSource forwards every PlayerBook the switchMap produces, so the bookmark is
            // fetched again for each new book value.
            emitSource(data)
        }
    }

    override suspend fun createBookAsync(provider: GatewayProvider): PlayerBook {
        // Uses getBookInfoLocale instead of the observed getBookInfo, so the result is a single
        // value read at call time.
        val book = provider.bookGateway.getBookInfoLocale(bookId)
        val bookmark = provider.bookmarkGateway.getBookmarkAsync(bookmarkId)
        val playerBook = PlayerBook()
        playerBook.book = book
        playerBook.bookmark = bookmark
        return playerBook
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookWithBookmarkStrategy> =
            object : Parcelable.Creator<BookWithBookmarkStrategy> {
                override fun createFromParcel(parcel: Parcel): BookWithBookmarkStrategy {
                    return BookWithBookmarkStrategy(
                        bookId = parcel.readLong(),
                        bookmarkId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<BookWithBookmarkStrategy?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
