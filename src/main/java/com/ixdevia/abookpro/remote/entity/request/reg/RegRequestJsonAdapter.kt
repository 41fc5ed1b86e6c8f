/*
 * Converts RegRequest to and from JSON in the shape of a Moshi generated adapter. Reading tracks
 * in a bit mask whether auth_type was supplied. If it was, the normal constructor runs. Otherwise
 * Kotlin's synthetic defaults constructor is looked up by reflection, cached and called with the
 * mask so authType gets its default.
 */
package com.ixdevia.abookpro.remote.entity.request.reg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RegRequestJsonAdapter(moshi: Moshi): JsonAdapter<RegRequest>() {

    // Cached synthetic constructor used when defaults must be applied
    @Volatile
    private var constructorRef: Constructor<RegRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "auth_type"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RegRequest? {
        var token: String? = null
        var authType: String? = null
        // All bits set means every defaultable parameter is still unsupplied, and bit 1 (value 2)
        // stands for authType.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "token",
                    "code",
                    reader
                )
                1 -> {
                    authType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "authType",
                        "auth_type",
                        reader
                    )
                    // Clearing bit 1 marks authType as given, so its default is not applied.
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: -1 with bit 1 cleared is 0xfffffffd, so equality means auth_type was read and
        // authType is non-null, and the cast below cannot fail.
        return if (mask == 0xfffffffd.toInt()) {
            RegRequest(
                    token = token ?: throw JsonUtil.missingProperty("token", "code", reader),
                    authType = authType as String
            )
        } else {
            // Reached only when auth_type was absent, and later calls reuse the constructor once
            // it is cached in the volatile field.
            val js = this.constructorRef ?: RegRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Passing authType as null with its mask bit set lets the constructor substitute
            // "Google". The trailing null fills the marker parameter.
            js.newInstance(
                token ?: throw JsonUtil.missingProperty("token", "code", reader),
                authType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.token)
        writer.name("auth_type")
        stringAdapter.toJson(writer, value_.authType)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(RegRequest)")
    }
}
