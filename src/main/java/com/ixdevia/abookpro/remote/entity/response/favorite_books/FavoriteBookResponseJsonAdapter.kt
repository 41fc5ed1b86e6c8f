/*
 * Converts FavoriteBookResponse values to and from JSON objects with six snake_case keys, using
 * Moshi's streaming reader and writer. Two delegate adapters from the given Moshi instance do all
 * the value work. A nullable Long adapter handles id, book_id, user_id and deleted, and a nullable
 * String adapter handles created_at and updated_at. Reading accepts keys in any order, skips
 * unknown ones and leaves absent fields null. Writing emits all six keys in declaration order.
 */
package com.ixdevia.abookpro.remote.entity.response.favorite_books

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoriteBookResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavoriteBookResponse>() {
  /**
   * Each name's position matches a branch in fromJson, for example "user_id" is 3, so inserting a
   * name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "book_id",
      "created_at", "user_id", "deleted", "updated_at")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createAt")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FavoriteBookResponse").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteBookResponse {
    var id: Long? = null
    var bookId: Long? = null
    var createAt: String? = null
    var userId: Long? = null
    var deleted: Long? = null
    var updateAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key absent from options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> bookId = nullableLongAdapter.fromJson(reader)
        2 -> createAt = nullableStringAdapter.fromJson(reader)
        3 -> userId = nullableLongAdapter.fromJson(reader)
        4 -> deleted = nullableLongAdapter.fromJson(reader)
        5 -> updateAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteBookResponse(
        id = id,
        bookId = bookId,
        createAt = createAt,
        userId = userId,
        deleted = deleted,
        updateAt = updateAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteBookResponse?) {
    // Passing null throws here; a null value is accepted only once this adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("book_id")
    nullableLongAdapter.toJson(writer, value_.bookId)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createAt)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("deleted")
    nullableLongAdapter.toJson(writer, value_.deleted)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updateAt)
    writer.endObject()
  }
}
