/*
 * Fixed set of book-list categories, each with a title string resource and a read-only flag. Each
 * category is parceled by its ordinal.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.garvedex.abook.domain.use_case.R

enum class Category(@StringRes val titleRes: Int, val readOnly: Boolean) : Parcelable {
    POPULARS(R.string.popular, true),
    TOP(R.string.top_100, true),
    READING(R.string.read_books, false),
    DOWNLOADED(R.string.loaded, false),
    SHOWED(R.string.viewed, false),
    LATEST(R.string.latest, true),
    BOOK_SERIES(R.string.app_name, true);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Decoding indexes values() by ordinal, so reordering the constants changes what older
         * parcels decode to; TOP is written as 1, and values()[1] returns TOP.
         */
        override fun createFromParcel(parcel: Parcel): Category = values()[parcel.readInt()]

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
