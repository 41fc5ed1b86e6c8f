/*
 * Converts NewChallengeResponse to and from a JSON object with five keys, handing each value to a
 * Moshi adapter for Long, String or Int that is fetched once in the constructor. fromJson reads
 * keys in any order into nullable locals and builds the object only after the closing brace. A
 * null value therefore fails at its own key, while an absent key fails when the object is built.
 * toJson writes the keys in a fixed order and refuses a null value.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewChallengeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewChallengeResponse>() {
  /**
   * The index selectName returns follows this order, from 0 for "id" to 4 for "status", so
   * reordering the names would misroute values in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bookTitle", "bookImage",
      "endDate", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This one String adapter reads and writes bookTitle, bookImage and endDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(NewChallengeResponse)"

  public override fun fromJson(reader: JsonReader): NewChallengeResponse {
    var id: Long? = null
    var bookTitle: String? = null
    var bookImage: String? = null
    var endDate: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one; an explicit JSON
        // null throws at once instead of being treated as missing.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> bookTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTitle",
            "bookTitle", reader)
        2 -> bookImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookImage",
            "bookImage", reader)
        3 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next loop step would read the skipped value
          // as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, e.g. a body with no "endDate" throws
    // a missing-property error.
    return NewChallengeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        bookTitle = bookTitle ?: throw Util.missingProperty("bookTitle", "bookTitle", reader),
        bookImage = bookImage ?: throw Util.missingProperty("bookImage", "bookImage", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewChallengeResponse?) {
    // Null is not written as JSON null; callers needing that must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("bookTitle")
    stringAdapter.toJson(writer, value_.bookTitle)
    writer.name("bookImage")
    stringAdapter.toJson(writer, value_.bookImage)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
