/*
 * Converts each list of GenreLocal that reaches it into a list of Genre and emits that to the
 * wrapped collector, keeping the element order.
 */
package com.ixdevia.abookpro.local.datasource.genre

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.local.data.GenreLocal
import kotlinx.coroutines.flow.FlowCollector
import app.data.mapper.toGenre

class GenresFlowMapCollector<T>(val downstream: FlowCollector<List<Genre>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the List type is checked by this cast; each element is cast to GenreLocal as map
        // reaches it.
        val transformed = (value as List<GenreLocal>).map { it.toGenre() }
        this.downstream.emit(transformed)
    }
}
