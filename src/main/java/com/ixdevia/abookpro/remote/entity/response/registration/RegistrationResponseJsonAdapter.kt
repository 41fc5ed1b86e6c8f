/*
 * Converts between a JSON object and RegistrationResponse: fromJson scans the object's keys, keeps
 * only "token" and skips any other key with its value, then fails if the token was null or never
 * seen. toJson writes an object with the single token key. Both directions hand the string itself
 * to one String adapter taken from the Moshi instance.
 */
package com.ixdevia.abookpro.remote.entity.response.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class RegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The capacity of 42 is the exact length of the result: 21 characters for the prefix, 20 for
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RegistrationResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): RegistrationResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null token throws here at once, while a repeated token key simply
                // overwrites the earlier value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token",
                        "token", reader)
            }
        }
        reader.endObject()
        // An absent token is detected only here, after the whole object has been read and closed.
        return RegistrationResponse(
            token = token ?: throw JsonErrors.missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
