/*
 * Declares the reader data source, returning paged reader lists as LiveData, either unfiltered or
 * filtered by name.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Reader

interface IReaderGateway {
    fun getReaders(): LiveData<PagedList<Reader>>
    fun searchByName(name: String): LiveData<PagedList<Reader>>
}
