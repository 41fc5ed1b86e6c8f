package com.ixdevia.abookpro.remote.source.readers

import com.ixdevia.abookpro.remote.entity.response.readers.ReadersResponse
import retrofit2.Response
import rg.f
import rg.t_2

internal interface ReaderApi {
    /**
     * Paging uses limit and offset, passed through unchanged from fetchReaders.
     */
    @f("readers/list")
    suspend fun getReaders(@t_2("limit") limit: Int, @t_2("offset") offset: Int): Response<ReadersResponse>
}
