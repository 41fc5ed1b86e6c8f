/*
 * Lists the books of one series through the gateway, with an empty message that names the series.
 * It is open so the tablet variant can reuse its data and message logic, it has nothing to
 * refresh, and it can be parceled.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

open class BookSeriesStrategy(
    private val seriesId: Int,
    private val seriesName: String?
) : BookSourceStrategy(true, R.string.book_series_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getBooksBySeries(seriesId)

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate, seriesName)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * The series id goes in as an Int, unlike the Long ids of the other strategies, and the
     * CREATOR reads the id and then the name in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seriesId)
        parcel.writeString(seriesName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookSeriesStrategy> {
            override fun createFromParcel(parcel: Parcel) = BookSeriesStrategy(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<BookSeriesStrategy>(size)
        }
    }
}
