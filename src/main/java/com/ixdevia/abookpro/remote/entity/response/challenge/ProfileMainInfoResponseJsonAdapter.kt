/*
 * Converts ProfileMainInfoResponse to and from JSON with Moshi's streaming reader and writer. The
 * options table gives each of the sixteen JSON keys an index. fromJson maps each matched index to
 * one local variable and builds the object after the closing brace is read. toJson writes the same
 * keys in the same order. Four sub-adapters, made once from the Moshi instance at construction,
 * handle nullable Long, String, Int and genre-list values, and every field is read and written
 * through them.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixdevia.abookpro.remote.entity.response.genres.GenreResponse

class ProfileMainInfoResponseJsonAdapter(
		moshi: Moshi
) : JsonAdapter<ProfileMainInfoResponse>() {
  /**
   * Order matters: each key's position is the index that selectName returns and that the when
   * branches in fromJson test, so inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "email",
      "user_name",
      "last_name",
      "avatar",
      "challenges_count",
      "readed_books_count",
      "favorite_books_count",
      "loaded_books_count",
      "genres",
      "score",
      "level",
      "status",
      "facebook_id",
      "rating",
      "wins_count")

  /**
   * Boxed Long, through javaObjectType, lets this adapter return and accept null; it is shared by
   * id, challenge count, score, status, facebook id, rating and wins count.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "readingBookCount")

  private val nullableListOfGenreResponseAdapter: JsonAdapter<List<GenreResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  /**
   * The capacity 45 is the exact result length: 21 characters for the prefix with its opening
   * parenthesis, 23 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProfileMainInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProfileMainInfoResponse {
    // Each field starts null, so a key absent from the JSON leaves its property null in the
    // result, and a key seen twice keeps its last value.
    var id: Long? = null
    var email: String? = null
    var userName: String? = null
    var lastName: String? = null
    var avatar: String? = null
    var challengesCount: Long? = null
    var readingBookCount: Int? = null
    var favoriteBookCount: Int? = null
    var loadedBookCount: Int? = null
    var genres: List<GenreResponse>? = null
    var score: Long? = null
    var level: String? = null
    var status: Long? = null
    var facebookId: Long? = null
    var rating: Long? = null
    var winsCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> userName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> avatar = nullableStringAdapter.fromJson(reader)
        5 -> challengesCount = nullableLongAdapter.fromJson(reader)
        6 -> readingBookCount = nullableIntAdapter.fromJson(reader)
        7 -> favoriteBookCount = nullableIntAdapter.fromJson(reader)
        8 -> loadedBookCount = nullableIntAdapter.fromJson(reader)
        9 -> genres = nullableListOfGenreResponseAdapter.fromJson(reader)
        10 -> score = nullableLongAdapter.fromJson(reader)
        11 -> level = nullableStringAdapter.fromJson(reader)
        12 -> status = nullableLongAdapter.fromJson(reader)
        13 -> facebookId = nullableLongAdapter.fromJson(reader)
        14 -> rating = nullableLongAdapter.fromJson(reader)
        15 -> winsCount = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue consumes its whole value,
          // including nested arrays or objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace has to be consumed here so that a reader shared with an enclosing adapter
    // continues after this object.
    reader.endObject()
    return ProfileMainInfoResponse(
        id = id,
        email = email,
        userName = userName,
        lastName = lastName,
        avatar = avatar,
        challengesCount = challengesCount,
        readingBookCount = readingBookCount,
        favoriteBookCount = favoriteBookCount,
        loadedBookCount = loadedBookCount,
        genres = genres,
        score = score,
        level = level,
        status = status,
        facebookId = facebookId,
        rating = rating,
        winsCount = winsCount
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileMainInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in options order; null properties pass through the
    // nullable sub-adapters, and whether they appear as JSON null depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("challenges_count")
    nullableLongAdapter.toJson(writer, value.challengesCount)
    writer.name("readed_books_count")
    nullableIntAdapter.toJson(writer, value.readingBookCount)
    writer.name("favorite_books_count")
    nullableIntAdapter.toJson(writer, value.favoriteBookCount)
    writer.name("loaded_books_count")
    nullableIntAdapter.toJson(writer, value.loadedBookCount)
    writer.name("genres")
    nullableListOfGenreResponseAdapter.toJson(writer, value.genres)
    writer.name("score")
    nullableLongAdapter.toJson(writer, value.score)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.name("status")
    nullableLongAdapter.toJson(writer, value.status)
    writer.name("facebook_id")
    nullableLongAdapter.toJson(writer, value.facebookId)
    writer.name("rating")
    nullableLongAdapter.toJson(writer, value.rating)
    writer.name("wins_count")
    nullableLongAdapter.toJson(writer, value.winsCount)
    writer.endObject()
  }
}
