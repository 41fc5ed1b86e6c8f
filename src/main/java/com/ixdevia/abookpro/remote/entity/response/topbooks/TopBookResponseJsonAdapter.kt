/*
 * Converts TopBookResponse to and from JSON, handing ints, strings and the nested
 * List<BookResponse> to adapters taken from the Moshi instance. fromJson records in a bit mask
 * which fields appeared. Only books_count has a default, so only its bit decides the path. When
 * books_count was present, the plain constructor is used. Otherwise a defaults constructor is
 * looked up by reflection, cached in constructorRef, and given the mask so the default applies.
 */
package com.ixdevia.abookpro.remote.entity.response.topbooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

public class TopBookResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopBookResponse>() {
  /**
   * Cached after the first lookup and marked volatile so other threads see it; two threads racing
   * on a null value only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TopBookResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "rating", "image",
      "books", "books_count")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Built as a parameterized type of List and BookResponse so that each element is read as a
   * BookResponse.
   */
  private val nullableListOfBookResponseAdapter: JsonAdapter<List<BookResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookResponse::class.java),
      emptySet(), "books")

  public override fun toString(): String =
      buildString(37) {
        append("GeneratedJsonAdapter(").append("TopBookResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): TopBookResponse {
    var id: Int? = null
    var title: String? = null
    var rating: String? = null
    var image: String? = null
    var books: List<BookResponse>? = null
    var booksCount: Int? = null
    // All bits start set, and a cleared bit marks a parameter whose JSON name was seen; bit 5
    // (0x20) is booksCount, the sixth parameter.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> rating = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> books = nullableListOfBookResponseAdapter.fromJson(reader)
        5 -> {
          booksCount = nullableIntAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null also bypasses the
          // default.
          _mask0 = _mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdf is -1 with only bit 5 cleared, meaning books_count was present. For example, a
    // missing books_count leaves the mask at -1, so the else branch runs.
    if (_mask0 == 0xffffffdf.toInt()) {
      return TopBookResponse(
          id = id,
          title = title,
          rating = rating,
          image = image,
          books = books,
          booksCount = booksCount,
      )
    } else {
      // Some defaults are needed: call the synthetic defaults constructor reflectively.
      val localConstructor: Constructor<TopBookResponse> = this.constructorRef
          ?: TopBookResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing mask tells the defaults constructor to use the default for booksCount, whose
      // bit is still set; the marker argument is passed as null.
      return localConstructor.newInstance(
          id,
          title,
          rating,
          image,
          books,
          booksCount,
          _mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing null; all six names are written in a fixed order
   * through the reading adapters.
   */
  public override fun toJson(writer: JsonWriter, value: TopBookResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value.rating)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("books")
    nullableListOfBookResponseAdapter.toJson(writer, value.books)
    writer.name("books_count")
    nullableIntAdapter.toJson(writer, value.booksCount)
    writer.endObject()
  }
}
