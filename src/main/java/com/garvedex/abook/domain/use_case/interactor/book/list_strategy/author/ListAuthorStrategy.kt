/*
 * Author source with no parameters: it asks the gateway for the full author list and shows the
 * search empty message without format arguments.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway

class ListAuthorStrategy : AuthorSourceStrategy(R.string.search_empty_message), Parcelable {

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate)

    override fun getData(gateway: IAuthorGateway) = gateway.getAuthors()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The instance holds no state, so one placeholder int is written; createFromParcel reads
        // that int back so the parcel position matches what was written.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ListAuthorStrategy> {
        override fun createFromParcel(parcel: Parcel) = ListAuthorStrategy().apply { parcel.readInt() }

        override fun newArray(size: Int): Array<ListAuthorStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
