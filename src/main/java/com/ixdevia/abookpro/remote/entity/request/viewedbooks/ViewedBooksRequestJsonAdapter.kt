/*
 * Converts ViewedBooksRequest to and from a JSON object with a single viewed_books_id array of
 * numbers, and hands the list itself to a Moshi list-of-Long adapter. Reading requires the key to
 * be present and non-null, and unknown keys are ignored. Writing always emits the key.
 */
package com.ixdevia.abookpro.remote.entity.request.viewedbooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ViewedBooksRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewedBooksRequest>() {
  /**
   * For viewed_books_id, selectName returns index 0; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("viewed_books_id")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ids")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ViewedBooksRequest").append(')') }

  override fun fromJson(reader: JsonReader): ViewedBooksRequest {
    var ids: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is only caught after the loop; if
        // the key repeats, the last value wins.
        0 -> ids = listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull("ids",
            "viewed_books_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ViewedBooksRequest(
        ids = ids ?: throw missingProperty("ids", "viewed_books_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ViewedBooksRequest?) {
    // Null input is rejected here rather than being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewed_books_id")
    listOfLongAdapter.toJson(writer, value.ids)
    writer.endObject()
  }
}
