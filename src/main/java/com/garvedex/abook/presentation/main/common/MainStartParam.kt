/*
 * Wraps the start type, id and name a main screen is opened with, so they can travel in a Parcel.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them: the type's
 * name, then the id, then the name.
 */
package com.garvedex.abook.presentation.main.common

import android.os.Parcel
import android.os.Parcelable

class MainStartParam(
    val type: StartType,
    val id: Long,
    val name: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        enumValueOf<StartType>(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class StartType {
        AUTHOR, READER, GENRE, CATEGORY_READ_BOOKS, SERIES
    }

    companion object CREATOR : Parcelable.Creator<MainStartParam> {
        override fun createFromParcel(parcel: Parcel): MainStartParam {
            return MainStartParam(parcel)
        }

        override fun newArray(size: Int): Array<MainStartParam?> {
            return arrayOfNulls(size)
        }
    }
}
