/*
 * Converts AuthorsResponse to and from JSON for Moshi. The count is handled by a nullable Long
 * adapter, and the authors array by a list adapter that Moshi builds for the element type
 * AuthorResponse. Neither constructor parameter has a default, so fromJson needs no mask: a key
 * that is missing or null simply leaves its local variable null. Unknown keys are skipped. A key
 * that appears twice keeps its last value.
 */
package com.ixdevia.abookpro.remote.entity.response.autors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AuthorsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "authors")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "count")

  /**
   * The parameterized List type lets Moshi build a list adapter that reads each array element as
   * an AuthorResponse.
   */
  private val nullableListOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorResponse::class.java),
      emptySet(), "authors")

  public override fun toString(): String = "GeneratedJsonAdapter(AuthorsResponse)"

  public override fun fromJson(reader: JsonReader): AuthorsResponse {
    var count: Long? = null
    var authors: List<AuthorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableLongAdapter.fromJson(reader)
        1 -> authors = nullableListOfAuthorResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values always go straight to the constructor, because absence and an explicit null both
    // end up as null.
    return AuthorsResponse(
        count = count,
        authors = authors,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthorsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableLongAdapter.toJson(writer, value_.count)
    writer.name("authors")
    nullableListOfAuthorResponseAdapter.toJson(writer, value_.authors)
    writer.endObject()
  }
}
