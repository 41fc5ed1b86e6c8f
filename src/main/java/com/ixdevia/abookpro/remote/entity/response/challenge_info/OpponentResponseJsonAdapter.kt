/*
 * Converts OpponentResponse values to and from JSON objects through Moshi's streaming reader and
 * writer. Reading matches each key against a fixed options table and hands the value to a nullable
 * Long or String adapter built from the supplied Moshi instance. Keys it does not know are
 * skipped, and absent keys leave their fields null. Writing always emits "id", "full_name" and
 * "avatar" in that order.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpponentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpponentResponse>() {
  /**
   * Indexes 0, 1 and 2 here are the branch numbers used in fromJson, so the order of names must
   * match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "full_name",
      "avatar")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One adapter serves both fullName and avatar.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OpponentResponse").append(')') }

  override fun fromJson(reader: JsonReader): OpponentResponse {
    var id: Long? = null
    var fullName: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> fullName = nullableStringAdapter.fromJson(reader)
        2 -> avatar = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpponentResponse(
        id = id,
        fullName = fullName,
        avatar = avatar
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpponentResponse?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
