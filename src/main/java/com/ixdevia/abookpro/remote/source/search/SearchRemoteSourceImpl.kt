/*
 * Runs the combined search and turns its response into a SearchAll entity, delivered as a flow of
 * Result2.
 */
package com.ixdevia.abookpro.remote.source.search

import com.ixdevia.abookpro.entities.search.SearchAll
import com.garvedex.abook.transfer.coroutines.fromResponseFlow
import com.garvedex.abook.transfer.coroutines.transform
import converters.toSearchBook
import converters.toSearchPerson
import kotlinx.coroutines.flow.Flow
import result.Result2

internal class SearchRemoteSourceImpl(
    val searchApi: SearchApi
) : SearchRemoteSource {

    override fun searchAll(query: String): Flow<Result2<SearchAll>> =
        fromResponseFlow { searchApi.searchAll(query) }
            .transform { resp ->
                if (resp != null) {
                    // The lists are passed by position as authors, readers, then books, so
                    // changing this order would swap the categories.
                    SearchAll(
                        resp.authors.map { it.toSearchPerson() },
                        resp.readers.map { it.toSearchPerson() },
                        resp.books.map { it.toSearchBook() },
                    )
                } else {
                    // A missing body gives three empty lists rather than an error.
                    SearchAll(emptyList(), emptyList(), emptyList())
                }
            }

}
