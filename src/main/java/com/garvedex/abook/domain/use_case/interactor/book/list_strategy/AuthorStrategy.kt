/*
 * Lists the books the gateway returns for one author id and formats the search empty-list template
 * with the author's name; it has nothing to refresh and can be written to and rebuilt from a
 * Parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

class AuthorStrategy(
    private val authorId: Long,
    private val authorName: String?
) : BookSourceStrategy(true, R.string.search_empty_message) {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByAuthor(authorId)

    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    override fun getEmptyMessage(resources: Resources) = resources.getString(emptyMessageTemplate, authorName)

    /**
     * Writes the id before the name, and createFromParcel reads them back in that same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(authorId)
        parcel.writeString(authorName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorStrategy> {
            override fun createFromParcel(parcel: Parcel) = AuthorStrategy(parcel.readLong(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<AuthorStrategy>(size)
        }
    }
}
