/*
 * Converts BookResponse to and from JSON field by field, passing each value to a Moshi adapter
 * fetched once in the constructor. fromJson walks the object's keys, matches each against a fixed
 * name table and keeps the decoded value in a local variable, then builds the BookResponse once
 * the object closes. toJson writes the same seventeen names in the same order. Fields of one type
 * share one adapter, so when a field is added or renamed, the name table index, the when branch
 * and the constructor argument must stay aligned.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixdevia.abookpro.remote.entity.response.SerieResponse
import com.ixdevia.abookpro.remote.entity.response.TrackResponse
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.genres.GenreResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse

/**
 * Takes the Moshi instance that supplies every delegate adapter; all lookups happen here, once, so
 * decoding does none.
 */
class BookResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookResponse>() {
  /**
   * Each name's position is the index selectName returns, so index 0 is id and 16 is progress; the
   * when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "image", "serie", "authors", "readers", "genres", "rating", "tracks", "totalTime",
      "totalSize", "recommendedBooks", "rate", "rate_count", "count_msg_reviews", "progress")

  /**
   * Shared by id and totalTime; javaObjectType requests the boxed Long, so JSON null can decode to
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by title, description, image and progress.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableSerieResponseAdapter: JsonAdapter<SerieResponse?> =
      moshi.adapter(SerieResponse::class.java, emptySet(), "serie")

  private val nullableListOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorResponse::class.java),
      emptySet(), "authors")

  private val nullableListOfReaderResponseAdapter: JsonAdapter<List<ReaderResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReaderResponse::class.java),
      emptySet(), "readers")

  private val nullableListOfGenreResponseAdapter: JsonAdapter<List<GenreResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  /**
   * Shared by rating, rateCount and reviewCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val nullableListOfTrackResponseAdapter: JsonAdapter<List<TrackResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackResponse::class.java),
      emptySet(), "tracks")

  /**
   * Shared by totalSize and rate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalSize")

  /**
   * Decodes recommendedBooks, whose elements are BookResponse again, so nesting in the JSON is
   * followed to any depth through this same type.
   */
  private val nullableListOfBookResponseAdapter: JsonAdapter<List<BookResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookResponse::class.java),
      emptySet(), "recommendedBooks")

  /**
   * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 for BookResponse
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BookResponse").append(')')
  }

  /**
   * Keys may arrive in any order. A key seen twice keeps its last value, e.g. {"id":1,"id":2}
   * yields id 2, and a key never seen leaves its field null.
   */
  override fun fromJson(reader: JsonReader): BookResponse {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var serie: SerieResponse? = null
    var authors: List<AuthorResponse>? = null
    var readers: List<ReaderResponse>? = null
    var genres: List<GenreResponse>? = null
    var rating: Int? = null
    var tracks: List<TrackResponse>? = null
    var totalTime: Long? = null
    var totalSize: Double? = null
    var recommendedBooks: List<BookResponse>? = null
    var rate: Double? = null
    var rateCount: Int? = null
    var reviewCount: Int? = null
    var progress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> serie = nullableSerieResponseAdapter.fromJson(reader)
        5 -> authors = nullableListOfAuthorResponseAdapter.fromJson(reader)
        6 -> readers = nullableListOfReaderResponseAdapter.fromJson(reader)
        7 -> genres = nullableListOfGenreResponseAdapter.fromJson(reader)
        8 -> rating = nullableIntAdapter.fromJson(reader)
        9 -> tracks = nullableListOfTrackResponseAdapter.fromJson(reader)
        10 -> totalTime = nullableLongAdapter.fromJson(reader)
        11 -> totalSize = nullableDoubleAdapter.fromJson(reader)
        12 -> recommendedBooks = nullableListOfBookResponseAdapter.fromJson(reader)
        13 -> rate = nullableDoubleAdapter.fromJson(reader)
        14 -> rateCount = nullableIntAdapter.fromJson(reader)
        15 -> reviewCount = nullableIntAdapter.fromJson(reader)
        16 -> progress = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested or not, so the next pass of the loop starts at a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left just after this object.
    reader.endObject()
    return BookResponse(
        id = id,
        title = title,
        description = description,
        image = image,
        serie = serie,
        authors = authors,
        readers = readers,
        genres = genres,
        rating = rating,
        tracks = tracks,
        totalTime = totalTime,
        totalSize = totalSize,
        recommendedBooks = recommendedBooks,
        rate = rate,
        rateCount = rateCount,
        reviewCount = reviewCount,
        progress = progress,
    )
  }

  /**
   * Every name is written even when its value is null; whether those nulls reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BookResponse?) {
    // A null book is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() handles that case before toJson is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("serie")
    nullableSerieResponseAdapter.toJson(writer, value_.serie)
    writer.name("authors")
    nullableListOfAuthorResponseAdapter.toJson(writer, value_.authors)
    writer.name("readers")
    nullableListOfReaderResponseAdapter.toJson(writer, value_.readers)
    writer.name("genres")
    nullableListOfGenreResponseAdapter.toJson(writer, value_.genres)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("tracks")
    nullableListOfTrackResponseAdapter.toJson(writer, value_.tracks)
    writer.name("totalTime")
    nullableLongAdapter.toJson(writer, value_.totalTime)
    writer.name("totalSize")
    nullableDoubleAdapter.toJson(writer, value_.totalSize)
    writer.name("recommendedBooks")
    nullableListOfBookResponseAdapter.toJson(writer, value_.recommendedBooks)
    writer.name("rate")
    nullableDoubleAdapter.toJson(writer, value_.rate)
    writer.name("rate_count")
    nullableIntAdapter.toJson(writer, value_.rateCount)
    writer.name("count_msg_reviews")
    nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("progress")
    nullableStringAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }
}
