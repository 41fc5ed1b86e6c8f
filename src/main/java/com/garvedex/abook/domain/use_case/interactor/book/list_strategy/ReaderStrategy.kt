/*
 * Lists the books the gateway returns for one reader id and, like AuthorStrategy, reuses the
 * search empty template formatted with the reader's name; it has nothing to refresh and can be
 * parceled.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

class ReaderStrategy(
    private val readerId: Long,
    private val readerName: String?
) : BookSourceStrategy(true, R.string.search_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByReader(readerId)

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate, readerName)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * Writes the id and then the name, and createFromParcel reads them in the same order, so
     * changing only one side would misread the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(readerId)
        parcel.writeString(readerName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReaderStrategy> {
            override fun createFromParcel(parcel: Parcel) = ReaderStrategy(parcel.readLong(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ReaderStrategy>(size)
        }
    }
}
