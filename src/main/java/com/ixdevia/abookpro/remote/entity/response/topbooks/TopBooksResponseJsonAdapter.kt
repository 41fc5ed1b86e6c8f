/*
 * Converts TopBooksResponse to and from JSON with a single top100 key, whose list of
 * TopBookResponse is handled by an adapter from the Moshi instance. fromJson uses bit 0 of a mask
 * to track whether top100 appeared. It then picks either the plain constructor or the cached
 * defaults constructor based on that bit.
 */
package com.ixdevia.abookpro.remote.entity.response.topbooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

public class TopBooksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopBooksResponse>() {
  /**
   * Filled on first use by the defaults path and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<TopBooksResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("top100")

  private val nullableListOfTopBookResponseAdapter: JsonAdapter<List<TopBookResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopBookResponse::class.java),
      emptySet(), "top")

  public override fun toString(): String =
      buildString(38) {
        append("GeneratedJsonAdapter(").append("TopBooksResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): TopBooksResponse {
    var top: List<TopBookResponse>? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          top = nullableListOfTopBookResponseAdapter.fromJson(reader)
          // Bit 0 stands for the only parameter, top; clearing it means the key was present, even
          // if its value was null.
          _mask0 = _mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared. For example, {} leaves the mask at -1, so the
    // reflective constructor receives -1 and top takes its default.
    if (_mask0 == 0xfffffffe.toInt()) {
      return TopBooksResponse(
          top = top,
      )
    } else {
      // Some defaults are needed: call the synthetic defaults constructor reflectively.
      val localConstructor: Constructor<TopBooksResponse> = this.constructorRef
          ?: TopBooksResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          top,
          _mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value rather than writing null; the list is written through the same adapter
   * used for reading.
   */
  public override fun toJson(writer: JsonWriter, value: TopBooksResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top100")
    nullableListOfTopBookResponseAdapter.toJson(writer, value.top)
    writer.endObject()
  }
}
