/*
 * Parcelable pair of a challenge id and a book id, stored in the parcel as two longs in field
 * order.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args

import android.os.Parcel
import android.os.Parcelable

data class UserReportArgs(
    val challangeId: Long,
    val bookId: Long
) : Parcelable {

    /**
     * Reads challangeId before bookId, mirroring writeToParcel. Changing either side alone would
     * swap the ids silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(challangeId)
        parcel.writeLong(bookId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserReportArgs> {
            override fun createFromParcel(parcel: Parcel): UserReportArgs {
                return UserReportArgs(parcel)
            }

            override fun newArray(size: Int): Array<UserReportArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
