/*
 * Converts BookmarksResponse to and from JSON for Moshi, with the single key success holding the
 * bookmark array. The list adapter reads each element as a BookmarkResponse. Because the property
 * is non-null, fromJson rejects input through two checks: an explicit null fails while the key is
 * read, and a missing key fails after the object ends. An empty array is accepted and yields an
 * empty list. Unknown keys are skipped.
 */
package com.ixdevia.abookpro.remote.entity.response.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BookmarksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val listOfBookmarkResponseAdapter: JsonAdapter<List<BookmarkResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookmarkResponse::class.java), emptySet(), "bookmarks")

  public override fun toString(): String = "GeneratedJsonAdapter(BookmarksResponse)"

  public override fun fromJson(reader: JsonReader): BookmarksResponse {
    var bookmarks: List<BookmarkResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "success": null throws unexpectedNull at once instead of storing null.
        0 -> bookmarks = listOfBookmarkResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bookmarks", "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookmarksResponse(
        bookmarks = bookmarks ?: throw Util.missingProperty("bookmarks", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    listOfBookmarkResponseAdapter.toJson(writer, value_.bookmarks)
    writer.endObject()
  }
}
