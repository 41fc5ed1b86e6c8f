/*
 * Lists the books of one genre through the gateway and formats the genre empty template with the
 * genre name; it has nothing to refresh and rebuilds itself from a parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

class GenreStrategy(
    private val genreId: Long,
    private val genreName: String?
) : BookSourceStrategy(true, R.string.book_genre_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByGenre(genreId)

    /**
     * The name may be null, and it is passed as the only format argument.
     */
    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate, genreName)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * Writes the Long id and then the nullable name, and createFromParcel reads them in this
     * order, so a null name written here comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(genreId)
        parcel.writeString(genreName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenreStrategy> {
            override fun createFromParcel(parcel: Parcel) = GenreStrategy(parcel.readLong(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<GenreStrategy>(size)
        }
    }
}
