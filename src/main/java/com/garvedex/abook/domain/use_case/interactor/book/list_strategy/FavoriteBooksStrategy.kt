/*
 * Lists the user's favorite books from the gateway, with a fixed empty message that takes no
 * format argument. It has no state of its own, yet it still implements Parcelable so it can appear
 * wherever a list strategy is parceled.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

class FavoriteBooksStrategy : BookSourceStrategy(true, R.string.book_favorites_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getFavorites()

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * Writes a single Int that createFromParcel reads and discards, which keeps the writes and
     * reads in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteBooksStrategy> {
            override fun createFromParcel(parcel: Parcel): FavoriteBooksStrategy {
                parcel.readInt()
                return FavoriteBooksStrategy()
            }
            override fun newArray(size: Int) = arrayOfNulls<FavoriteBooksStrategy>(size)
        }
    }
}
