/*
 * Converts BookmarkResponse to and from JSON for Moshi, with each of the eight keys mapped to one
 * constructor parameter. Six of the fields are Long and share one nullable Long delegate, while
 * text and type each have their own delegate. fromJson reads every key into a local variable,
 * skips unknown keys, lets a repeated key overwrite its earlier value, and calls the constructor
 * once after endObject. None of the parameters has a default, so a missing key just becomes null.
 * toJson writes the keys in the same order as options.
 */
package com.ixdevia.abookpro.remote.entity.response.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookmarkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarkResponse>() {
  /**
   * The position of each key in this list is the index matched by the when branches in fromJson,
   * so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "book_id", "name", "track_id",
      "time", "type", "created_at", "updated_at")

  /**
   * The same Long adapter serves id, book_id, track_id, time, created_at and updated_at; the "id"
   * argument only labels it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The JSON key is name, but the value is stored in the text property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  public override fun toString(): String = "GeneratedJsonAdapter(BookmarkResponse)"

  public override fun fromJson(reader: JsonReader): BookmarkResponse {
    var id: Long? = null
    var bookId: Long? = null
    var text: String? = null
    var trackId: Long? = null
    var time: Long? = null
    var type: Int? = null
    var createdAt: Long? = null
    var updatedAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> bookId = nullableLongAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> trackId = nullableLongAdapter.fromJson(reader)
        4 -> time = nullableLongAdapter.fromJson(reader)
        5 -> type = nullableIntAdapter.fromJson(reader)
        6 -> createdAt = nullableLongAdapter.fromJson(reader)
        7 -> updatedAt = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No bit mask or defaults constructor is needed, because every parameter is nullable and has
    // no default.
    return BookmarkResponse(
        id = id,
        bookId = bookId,
        text = text,
        trackId = trackId,
        time = time,
        type = type,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("book_id")
    nullableLongAdapter.toJson(writer, value_.bookId)
    // text is written back under the key name so that output mirrors what fromJson reads.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("track_id")
    nullableLongAdapter.toJson(writer, value_.trackId)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value_.time)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableLongAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
