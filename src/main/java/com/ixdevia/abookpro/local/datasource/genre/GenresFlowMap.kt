/*
 * Turns a flow of GenreLocal lists into a flow of Genre lists. Collecting it collects upstream
 * through a GenresFlowMapCollector, which converts each list and forwards it. Each collect starts
 * a new upstream collection.
 */
package com.ixdevia.abookpro.local.datasource.genre

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.local.data.GenreLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenresFlowMap(val upstream: Flow<List<GenreLocal>>) : Flow<List<Genre>> {

    override suspend fun collect(collector: FlowCollector<List<Genre>>) {
        upstream.collect(GenresFlowMapCollector(collector))
    }
}
