/*
 * Carries a challenge id and an opponent id between screens as a Parcelable, writing both as longs
 * and reading them back in that order.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args

import android.os.Parcel
import android.os.Parcelable

data class OpponentReportArgs(val challengeId: Long, val opponentId: Long) : Parcelable {
    /**
     * The read order must match writeToParcel: challenge id first, then opponent id. Both are
     * plain longs, so a mismatch would swap them without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(challengeId)
        parcel.writeLong(opponentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpponentReportArgs> {
            override fun createFromParcel(parcel: Parcel): OpponentReportArgs {
                return OpponentReportArgs(parcel)
            }

            override fun newArray(size: Int): Array<OpponentReportArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

}
