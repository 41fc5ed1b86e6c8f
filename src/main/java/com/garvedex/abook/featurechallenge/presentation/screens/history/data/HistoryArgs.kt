/*
 * Carries a filter text and a sort type as screen arguments and writes them to and reads them from
 * a Parcel. writeToParcel and CREATOR must keep the same order, filter text first and then the
 * sort type's name. Changing one side alone makes the other side read the wrong field.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history.data

import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.core.presentation.fragment.argumented.BaseArguments

data class HistoryArgs(val filterText: String,
                       val sortType: HistorySortType
) : BaseArguments() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filterText)
        // Only the constant's name is stored, so renaming a HistorySortType value makes valueOf
        // throw IllegalArgumentException when an old name is read back.
        out.writeString(sortType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryArgs> = object : Parcelable.Creator<HistoryArgs> {
            override fun createFromParcel(parcel: Parcel): HistoryArgs {
                return HistoryArgs(
                        parcel.readString()!!,
                        HistorySortType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<HistoryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

}
