/*
 * Declares the author data source, which hands back paged author lists as LiveData, either
 * unfiltered or filtered by a name string.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author

interface IAuthorGateway {
    fun getAuthors(): LiveData<PagedList<Author>>
    fun searchByName(name: String): LiveData<PagedList<Author>>
}
