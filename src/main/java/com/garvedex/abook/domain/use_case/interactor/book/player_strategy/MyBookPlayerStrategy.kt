/*
 * Builds a PlayerBook for one book id in two ways: once, through a suspend call to getMyBook, or
 * as LiveData that rewraps each value from getBookInfo. It also passes that id through a Parcel.
 * Neither path sets a bookmark.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.playerEntity.PlayerBook

class MyBookPlayerStrategy(override val bookId: Long) : BookSourceStrategy(),Parcelable {

    override suspend fun createBookAsync(provider: GatewayProvider): PlayerBook {
        val book = provider.bookGateway.getMyBook(bookId)
        val playerBook = PlayerBook()
        playerBook.book = book
        playerBook.bookmark = null
        return playerBook
    }

    /**
     * emitSource forwards every later value of the mapped source, so each new book from
     * getBookInfo yields a fresh PlayerBook.
     */
    override fun createBook(provider: GatewayProvider): LiveData<PlayerBook>  = liveData {
        val data = provider.bookGateway.getBookInfo(bookId).map {
            val playerBook = PlayerBook()
            playerBook.book = it
            playerBook.bookmark = null
            return@map playerBook
        }
        emitSource(data)
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only bookId is written, so createFromParcel must read back exactly one long.
        out.writeLong(bookId)
    }

    companion object CREATOR : Parcelable.Creator<MyBookPlayerStrategy> {
        override fun createFromParcel(parcel: Parcel): MyBookPlayerStrategy {
            return MyBookPlayerStrategy(parcel.readLong())
        }

        override fun newArray(size: Int): Array<MyBookPlayerStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
