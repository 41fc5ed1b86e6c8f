/*
 * Wraps a single challenge id so it can be written into an Android Parcel and rebuilt from one.
 * writeToParcel and CREATOR must write and read the same single long in the same order.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.data

import android.os.Parcel
import android.os.Parcelable
import com.garvedex.core.presentation.fragment.argumented.BaseArguments

data class ChallengeDetailArgs(val challengeId: Long) : BaseArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(challengeId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeDetailArgs> = object : Parcelable.Creator<ChallengeDetailArgs> {
            // Reads back the one long that writeToParcel stored, so adding a field means changing
            // both sides together.
            override fun createFromParcel(parcel: Parcel) = ChallengeDetailArgs(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<ChallengeDetailArgs?>(size)
        }
    }
}
