/*
 * A series strategy whose own CREATOR makes unparceling yield this subclass; its non-null
 * assertion on read throws if the parcel holds a null name.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.os.Parcel
import android.os.Parcelable

class BookSeriesStrategyTablet(
    var seriesId: Int,
    var seriesName: String
) : BookSeriesStrategy(seriesId, seriesName) {

    /**
     * Writes these vars, while the inherited getData and getEmptyMessage use the values given at
     * construction.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seriesId)
        parcel.writeString(seriesName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookSeriesStrategyTablet> {
            override fun createFromParcel(parcel: Parcel) = BookSeriesStrategyTablet(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BookSeriesStrategyTablet>(size)
        }
    }
}
