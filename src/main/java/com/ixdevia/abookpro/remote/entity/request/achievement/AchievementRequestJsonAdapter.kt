/*
 * Converts AchievementRequest to and from JSON with Moshi. fromJson matches keys by their index in
 * options and skips unknown keys. It records in a bit mask which defaulted parameters were read,
 * then builds the object with either the primary constructor or a cached reflective defaults
 * constructor. toJson writes both keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.request.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AchievementRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementRequest>() {
    /**
     * Lazily filled cache of the defaults constructor; volatile lets other threads see the stored
     * value, while concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AchievementRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("type_id", "unic_reason_id")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "typeId")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "unicReasonId")

    override fun fromJson(reader: JsonReader): AchievementRequest {
        // A set bit i means parameter i was not read; -1 sets every bit, and only bit 1 (value 2,
        // unicReasonId) is ever cleared.
        var mask: kotlin.Int = -1
        var typeId: kotlin.Int? = null
        var unicReasonId: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    typeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("typeId", "type_id", reader)
                1 -> {
                    unicReasonId = nullableStringAdapter.fromJson(reader)
                    // This clears even when the value is JSON null, so an explicit null stays null
                    // rather than becoming the empty-string default.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -3: {"type_id":5,"unic_reason_id":"a"} gives -3 here, while {"type_id":5}
        // leaves -1 and takes the reflective path.
        if (mask == 0xfffffffd.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used directly.
            return AchievementRequest(
                typeId = typeId ?: throw missingProperty("typeId", "type_id", reader),
                unicReasonId = unicReasonId
            )
        }
        // Unread parameters take their defaults through the synthetic defaults constructor.
        val localConstructor: Constructor<AchievementRequest> = this.constructorRef
            ?: AchievementRequest::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaPrimitiveType,
                kotlin.String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask -1 the constructor fills unicReasonId with its empty-string default; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            typeId ?: throw missingProperty("typeId", "type_id", reader),
            unicReasonId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AchievementRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_id")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("unic_reason_id")
        // Whether a null reason id appears as "unic_reason_id": null depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.unicReasonId)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AchievementRequest").append(')')
    }
}
