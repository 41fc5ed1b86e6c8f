/*
 * Checks how callAndMap turns a Retrofit response or a thrown exception into a Result2. A body
 * becomes Success, and a bodiless 204 becomes Success of Unit. A 401 becomes an authorization
 * failure with the status text, and a 400 becomes a user error carrying the error body. An
 * exception becomes a general Error that keeps it as cause.
 */
package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.model.TransferStatus
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import result.Result2

class FromResponseTest {

    /**
     * Builds only the raw okhttp response that Retrofit wraps, so the URL is never requested.
     */
    private fun raw(code: Int, message: String) = okhttp3.Response.Builder()
        .request(Request.Builder().url("https://service.example/api/v1/books").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message(message)
        .build()

    @Test
    fun responsesMapOntoResults() = runBlocking {
        val ok = callAndMap { Response.success("book", raw(200, "OK")) }
        assertEquals("book", (ok as Result2.Success).value)

        val noContent = callAndMap { Response.success<String>(null, raw(204, "No Content")) }
        assertSame(Unit, (noContent as Result2.Success<*>).value)

        val unauthorized = callAndMap<String> {
            Response.error("".toResponseBody(), raw(401, "Unauthorized"))
        } as Result2.Failure
        assertEquals(TransferStatus.AUTHORIZATION_ERROR, unauthorized.status)
        // The 401's error body is empty, and its message is the status text.
        assertEquals("Unauthorized", unauthorized.message)

        val badRequest = callAndMap<String> {
            Response.error("track not found in book".toResponseBody(), raw(400, "Bad Request"))
        } as Result2.Failure
        assertEquals(TransferStatus.USER_ERROR, badRequest.status)
        // For the 400, the message is the error body's text and not the status text.
        assertEquals("track not found in book", badRequest.message)

        val thrown = IOException("connection reset")
        val failed = callAndMap<String> { throw thrown } as Result2.Failure
        assertEquals(TransferStatus.GENERAL_ERROR, failed.status)
        assertSame(thrown, failed.cause)
        assertTrue(failed is Result2.Error<*>)
    }
}
