package com.ixdevia.abookpro.remote.source.author

import com.ixdevia.abookpro.remote.entity.response.autors.AuthorsResponse
import retrofit2.Response
import rg.f
import rg.t_2

interface AuthorApi {

    @f("authors/list")
    suspend fun fetchAuthors(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
    ): Response<AuthorsResponse>
}
