/*
 * Converts BookInOrderRequest to and from JSON by hand, in the shape of a Moshi generated adapter.
 * Reading walks the object once, matching keys through a prebuilt options table into locals, and
 * builds the request only when message was found. Writing always emits both keys.
 */
package com.ixdevia.abookpro.remote.entity.request.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class BookInOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookInOrderRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "firebase_token"
    )


    override fun fromJson(reader: JsonReader): BookInOrderRequest? {
        var message: String? = null
        var firebaseToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message fails at once, while a missing key is caught after the
                // loop.
                0 -> message = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                // The token may be null or absent, and either way it stays null.
                1 -> firebaseToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are consumed along with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        message?.let {
            return BookInOrderRequest(
                message = it,
                firebaseToken = firebaseToken
            )
        }
        throw JsonUtil.missingProperty("message", "message", reader)
    }

    override fun toJson(writer: JsonWriter, value_: BookInOrderRequest?) {
        // Null values are rejected here, so callers wanting null support must wrap the adapter
        // with nullSafe().
        value_?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("firebase_token")
        nullableStringAdapter.toJson(writer, value_.firebaseToken)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(BookInOrderRequest)")
        }
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firebaseToken")
}
