/*
 * Same genre listing as GenreStrategy, with the same template, gateway call and parcel layout, but
 * it is a separate class with its own CREATOR. A parceled instance therefore comes back as
 * GenreStrategyTablet, not as GenreStrategy.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

class GenreStrategyTablet(
    private val genreId: Long,
    private val genreName: String?
) : BookSourceStrategy(true, R.string.book_genre_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByGenre(genreId)

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate, genreName)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * The field order must match createFromParcel: the Long id comes first, then the name, which
     * may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(genreId)
        parcel.writeString(genreName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenreStrategyTablet> {
            override fun createFromParcel(parcel: Parcel) = GenreStrategyTablet(parcel.readLong(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<GenreStrategyTablet>(size)
        }
    }
}
