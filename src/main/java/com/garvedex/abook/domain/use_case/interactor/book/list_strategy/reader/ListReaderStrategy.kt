/*
 * Supplies the unfiltered reader list: getData asks the gateway for all readers as paged LiveData,
 * and the empty-list text comes from the shared template. It holds no state, so it parcels as one
 * placeholder int that the creator reads back and discards before building a fresh instance.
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

class ListReaderStrategy : ReaderSourceStrategy(R.string.search_empty_message) {
    override fun getEmptyMessage(resources: Resources): String =
        resources.getString(emptyMessageTemplate)

    override fun getData(gateway: IReaderGateway): LiveData<PagedList<Reader>> = gateway.getReaders()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int is only a placeholder, but createFromParcel must consume it, so the write and
        // the read have to change together.
        out.writeInt(1)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListReaderStrategy> = object : Parcelable.Creator<ListReaderStrategy> {
            override fun createFromParcel(parcel: Parcel): ListReaderStrategy {
                parcel.readInt()
                return ListReaderStrategy()
            }

            override fun newArray(size: Int): Array<ListReaderStrategy?> {
                return Array(size){null}
            }
        }
    }
}
