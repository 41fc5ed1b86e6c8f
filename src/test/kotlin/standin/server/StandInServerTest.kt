package standin.server

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stand-in backend keeps a signed-in user's favourites and refuses the call without a token. */
class StandInServerTest {
    private val server = StandInServer.start()
    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, token: String?, body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody(json) ?: if (method == "POST") "".toRequestBody(json) else null)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun favouriteNeedsTokenAndIsKeptPerUser() {
        val (signInCode, signIn) = call("POST", "challenge/google-signin?code=auth-code-1", null)
        assertEquals(200, signInCode)
        val token = JsonParser.parseString(signIn).asJsonObject["token"].asString

        assertEquals(401, call("POST", "favorite-books/create", null, """{"book_id":103}""").first)
        assertEquals(200, call("POST", "favorite-books/create", token, """{"book_id":103}""").first)

        val (listCode, list) = call("GET", "favorite-books/get-all?limit=30&offset=0", token)
        assertEquals(200, listCode)
        val bookIds = JsonParser.parseString(list).asJsonArray.map { it.asJsonObject["book_id"].asLong }
        assertEquals(listOf(103L), bookIds)
        assertEquals(listOf(103L), server.favourites(token))
        assertEquals(401, call("GET", "favorite-books/get-all?limit=30&offset=0", "not-a-token").first)
    }
}
