/*
 * Converts FeedbackResponse to and from JSON objects using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed name table and hands the value to a nullable adapter
 * for its type. The object is built once the closing brace is consumed. Writing emits the same ten
 * keys in the table's order, and both directions share adapters fetched once from Moshi in the
 * constructor.
 */
package com.ixdevia.abookpro.remote.entity.response.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackResponse>() {
    /**
     * Positions here are the case numbers in fromJson, so reordering or inserting a name means
     * renumbering those cases; for example, rating is fourth, so it is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user_id", "msg", "rating", "avatar", "full_name", "created_at", "updated_at",
            "is_owner", "is_spoiler")

    /**
     * The boxed javaObjectType classes yield adapters that accept JSON null, which fits the
     * nullable properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "rating")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isOwner")

    /**
     * The capacity of 38 is exactly the label's length: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FeedbackResponse").append(')') }

    /**
     * Fields start null and stay null when their key is absent; a key seen twice keeps its last
     * value, because each match overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): FeedbackResponse {
        reader.beginObject()
        var id: Long? = null
        var userId: Long? = null
        var message: String? = null
        var rating: Float? = null
        var avatar: String? = null
        var fullName: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var isOwner: Int? = null
        var isSpoiler: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For any key outside the table, both the name and the value are skipped so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> rating = nullableFloatAdapter.fromJson(reader)
                4 -> avatar = nullableStringAdapter.fromJson(reader)
                5 -> fullName = nullableStringAdapter.fromJson(reader)
                6 -> createdAt = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableStringAdapter.fromJson(reader)
                8 -> isOwner = nullableIntAdapter.fromJson(reader)
                9 -> isSpoiler = nullableStringAdapter.fromJson(reader)
            }
        }
        // Must follow the loop to consume the closing brace, so the reader can go on to whatever
        // comes after this object.
        reader.endObject()
        return FeedbackResponse(
            id = id,
            userId = userId,
            message = message,
            rating = rating,
            avatar = avatar,
            fullName = fullName,
            createdAt = createdAt,
            updatedAt = updatedAt,
            isOwner = isOwner,
            isSpoiler = isSpoiler
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackResponse?) {
        // A null FeedbackResponse itself is refused and only its fields may be null; wrapping the
        // adapter with nullSafe() is what writes a whole-object null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that matches options; whether a null field appears as
        // a null entry or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("is_owner")
        nullableIntAdapter.toJson(writer, value_.isOwner)
        writer.name("is_spoiler")
        nullableStringAdapter.toJson(writer, value_.isSpoiler)
        writer.endObject()
    }
}
