/*
 * Reader-list source that searches by name: getData passes the stored search text to the gateway's
 * name search and returns paged LiveData. The search text is the only state, so it is the whole
 * parcel payload.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway

class SearchReaderStrategy(
    private val searchValue: String
) : ReaderSourceStrategy(R.string.search_empty_message) {
    override fun getEmptyMessage(resources: Resources): String {
        return resources.getString(emptyMessageTemplate)
    }

    override fun getData(gateway: IReaderGateway): LiveData<PagedList<Reader>> =
        gateway.searchByName(searchValue)


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only field written; createFromParcel reads it back as its first read, so the two
        // sides must stay in step.
        out.writeString(searchValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchReaderStrategy> =
            object : Parcelable.Creator<SearchReaderStrategy> {
                override fun createFromParcel(parcel: Parcel): SearchReaderStrategy {
                    // The !! holds for parcels written by writeToParcel, which never writes a null
                    // string; a parcel lacking the string makes it throw.
                    return SearchReaderStrategy(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SearchReaderStrategy?> {
                    return Array(size){null}
                }
            }
    }
}
