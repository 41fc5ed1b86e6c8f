/*
 * Checks that both BaseRepository classes, this package's and the one under abook source storage,
 * treat a 204 response with no body as a SuccessResult.
 */
package com.garvedex.core.remote

import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class BaseRepositoryTest {

    private val noContent = okhttp3.Response.Builder()
        .request(Request.Builder().url("https://service.example/api/v1/account").build())
        .protocol(Protocol.HTTP_1_1)
        .code(204)
        .message("No Content")
        .build()

    @Test
    fun noContentIsSuccess() = runBlocking {
        // The call returns an already completed Deferred, so execute never has to wait.
        val call = { CompletableDeferred(Response.success<Unit>(null, noContent)) }
        assertTrue(object : BaseRepository() {}.execute(call) is SuccessResult)
        assertTrue(object : com.garvedex.abook.source.storage.remote.common.BaseRepository() {}.execute(call) is SuccessResult)
    }
}
