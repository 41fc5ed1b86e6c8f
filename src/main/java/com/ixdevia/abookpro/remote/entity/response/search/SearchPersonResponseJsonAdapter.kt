/*
 * Maps a search-result person between JSON objects and SearchPersonResponse. fromJson reads the
 * keys in any order into nullable locals and builds the object after the JSON object ends. id,
 * name and countBooks are required, while url may be absent or null. toJson writes all four keys
 * in a fixed order and uses the nullable string adapter for url.
 */
package com.ixdevia.abookpro.remote.entity.response.search

class SearchPersonResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<SearchPersonResponse>() {
  /**
   * The indexes follow this order, so selectName returns 2 for countBooks and 3 for url.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "name", "countBooks", "url")

  private val longAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> =
      moshi.adapter(kotlin.Long::class.java, kotlin.collections.emptySet(), "id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "name")

  /**
   * This has the same String type as stringAdapter but accepts null, so url is the only key that
   * takes a JSON null.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "url")

  override fun toString(): kotlin.String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchPersonResponse").append(')') }

  override
      fun fromJson(reader: com.squareup.moshi.JsonReader): SearchPersonResponse {
      var id: kotlin.Long? = null
      var name: kotlin.String? = null
      var booksCount: kotlin.String? = null
      var url: kotlin.String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> id = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
          1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name",
              reader)
          // The Kotlin property booksCount reads the JSON key countBooks, so errors report both
          // names, and the value stays a string such as "12".
          2 -> booksCount = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("booksCount", "countBooks", reader)
          // There is no null check here, so a JSON null or an absent url both leave url null
          // without error.
          3 -> url = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unlisted keys are skipped name and value together, so the reader stays aligned on
            // the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return SearchPersonResponse(
          id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
          name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
          booksCount = booksCount ?: throw com.squareup.moshi.internal.Util.missingProperty("booksCount", "countBooks",
              reader),
          url = url
      )
  }

  override
      fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SearchPersonResponse?) {
      // A null value is rejected, so callers wrap this adapter with nullSafe() to write nulls.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("countBooks")
      stringAdapter.toJson(writer, value_.booksCount)
      writer.name("url")
      nullableStringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
