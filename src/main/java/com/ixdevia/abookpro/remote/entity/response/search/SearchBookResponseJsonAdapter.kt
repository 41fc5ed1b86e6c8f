/*
 * Converts a search-result book between JSON objects and SearchBookResponse, using the supplied
 * Moshi instance to get an adapter for each field type. fromJson reads the keys in any order into
 * nullable locals and matches them against the options table. It builds the object only after the
 * whole JSON object is consumed, so all six properties must be present and non-null. toJson writes
 * the same six keys in a fixed order, and hands authors and readers to the list adapter for
 * SearchPersonResponse.
 */
package com.ixdevia.abookpro.remote.entity.response.search

class SearchBookResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<SearchBookResponse>() {
  /**
   * The key order here sets the indexes that selectName returns below: id is 0 and readers is 5.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "totalTime", "image", "title", "authors",
      "readers")

  /**
   * One Long adapter serves both id and totalTime.
   */
  private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "image")

  /**
   * Handles both authors and readers as List<SearchPersonResponse>, built with Moshi's
   * parameterized type.
   */
  private val listOfSearchPersonResponseAdapter:
      com.squareup.moshi.JsonAdapter<kotlin.collections.List<SearchPersonResponse>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      SearchPersonResponse::class.java), kotlin.collections.emptySet(), "authors")

  override fun toString(): kotlin.String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchBookResponse").append(')') }

  override
      fun fromJson(reader: com.squareup.moshi.JsonReader): SearchBookResponse {
      var id: kotlin.Long? = null
      var totalTime: kotlin.Long? = null
      var image: kotlin.String? = null
      var title: kotlin.String? = null
      var authors: kotlin.collections.List<SearchPersonResponse>? = null
      var readers: kotlin.collections.List<SearchPersonResponse>? = null
      reader.beginObject()
      // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
      // branch just reassigns its local.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null for a required key throws here, naming the property, instead of
          // waiting for the missing-property check.
          0 -> id = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
          1 -> totalTime = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("totalTime",
              "totalTime", reader)
          2 -> image = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("image",
              "image", reader)
          3 -> title = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("title",
              "title", reader)
          4 -> authors = listOfSearchPersonResponseAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("authors", "authors", reader)
          5 -> readers = listOfSearchPersonResponseAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("readers", "readers", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName alone would leave the value unread, so the value is skipped too and the
            // reader moves on to the next key; for example, an unlisted rating key in
            // {"id":5,"rating":4} is dropped whole.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // An absent key leaves its local null, so if any of the six is missing from the object, a
      // missingProperty error is thrown here.
      return SearchBookResponse(
          id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
          totalTime = totalTime ?: throw com.squareup.moshi.internal.Util.missingProperty("totalTime", "totalTime", reader),
          image = image ?: throw com.squareup.moshi.internal.Util.missingProperty("image", "image", reader),
          title = title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
          authors = authors ?: throw com.squareup.moshi.internal.Util.missingProperty("authors", "authors", reader),
          readers = readers ?: throw com.squareup.moshi.internal.Util.missingProperty("readers", "readers", reader)
      )
  }

  override
      /**
       * A null value is rejected, so callers that need nulls wrap this adapter with nullSafe().
       */
      fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SearchBookResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("totalTime")
      longAdapter.toJson(writer, value_.totalTime)
      writer.name("image")
      stringAdapter.toJson(writer, value_.image)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("authors")
      listOfSearchPersonResponseAdapter.toJson(writer, value_.authors)
      writer.name("readers")
      listOfSearchPersonResponseAdapter.toJson(writer, value_.readers)
      writer.endObject()
  }
}
