/*
 * Reads and writes ReadingBook as an object with book_id and progress, both required. fromJson
 * throws at once on an explicit null for either key. It throws for a missing key only after the
 * whole object is read. Unknown keys are skipped, and toJson writes both values.
 */
package com.ixdevia.abookpro.remote.entity.response.reading_book

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReadingBookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadingBook>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "progress")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "progress")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ReadingBook").append(')') }

  override fun fromJson(reader: JsonReader): ReadingBook {
    var id: Long? = null
    var progress: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for book_id throws immediately, before any later keys are read.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id",
                reader) }
        1 -> {
            progress = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
                "progress", reader) }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the object is fully consumed. For example,
    // {"book_id": 5} reads fine until this point and then fails for progress.
    return ReadingBook(
        id = id ?: throw Util.missingProperty("id", "book_id", reader),
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadingBook?) {
    // Null input is rejected; the nullSafe wrapper is needed to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("progress")
    floatAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }
}
