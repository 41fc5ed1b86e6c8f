/*
 * Produces a PlayerBook with no bookmark for a single book id: the suspend path fetches once
 * through getBookInfoLocale, while the LiveData path maps each value of getBookInfo. Only the id
 * travels through a Parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.playerEntity.PlayerBook

class OnlyBookStrategy(override val bookId: Long) : BookSourceStrategy(),Parcelable {

    override suspend fun createBookAsync(provider: GatewayProvider): PlayerBook {
        val book = provider.bookGateway.getBookInfoLocale(bookId)
        val playerBook = PlayerBook()
        playerBook.book = book
        playerBook.bookmark = null
        return playerBook
    }

    override fun createBook(provider: GatewayProvider): LiveData<PlayerBook> = liveData{
        // The map runs for each emitted value and builds a new PlayerBook each time instead of
        // changing a shared one.
        val data = provider.bookGateway.getBookInfo(bookId).map {
            val playerBook = PlayerBook()
            playerBook.book = it
            playerBook.bookmark = null
            return@map playerBook
        }
        emitSource(data)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(bookId)
    }

    companion object CREATOR : Parcelable.Creator<OnlyBookStrategy> {
        override fun createFromParcel(parcel: Parcel): OnlyBookStrategy {
            // Reads the single long written by writeToParcel, which is all the constructor needs
            // to rebuild the strategy.
            return OnlyBookStrategy(parcel.readLong())
        }

        override fun newArray(size: Int): Array<OnlyBookStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
