/*
 * Author source for a name search: the query passed in goes to the gateway's name search. The
 * query is the only state written to and restored from a parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway

class SearchAuthorStrategy(private val searchValue: String) : AuthorSourceStrategy(R.string.search_empty_message),
    Parcelable {

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate)

    override fun getData(gateway: IAuthorGateway) = gateway.searchByName(searchValue)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchValue)
    }

    companion object CREATOR : Parcelable.Creator<SearchAuthorStrategy> {
        /**
         * readString is null-asserted. writeToParcel always writes the non-null searchValue, so a
         * parcel written by this class restores the same query.
         */
        override fun createFromParcel(parcel: Parcel): SearchAuthorStrategy = SearchAuthorStrategy(parcel.readString()!!)

        override fun newArray(size: Int): Array<SearchAuthorStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
