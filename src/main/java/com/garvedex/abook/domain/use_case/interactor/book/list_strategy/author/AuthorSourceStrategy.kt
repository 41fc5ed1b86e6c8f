/*
 * Abstract base for parcelable author-list sources: each subclass picks which paged author list to
 * request from an IAuthorGateway and turns the constructor's string resource into an empty-list
 * message.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import android.content.res.Resources
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway

abstract class AuthorSourceStrategy(
    @StringRes val emptyMessageTemplate: Int
) : Parcelable {

    abstract fun getData(gateway: IAuthorGateway): LiveData<PagedList<Author>>

    abstract fun getEmptyMessage(resources: Resources): String
}
