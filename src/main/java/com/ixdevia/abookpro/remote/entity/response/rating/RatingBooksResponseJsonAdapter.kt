/*
 * Converts RatingBooksResponse to and from JSON, where books may be missing and then defaults to
 * null, while count is required. fromJson uses a bit mask to record whether the books key
 * appeared. If it did, the constructor is called directly. If not, the constructor that takes a
 * mask is looked up by reflection, cached, and left to apply the default. toJson writes both keys
 * every time.
 */
package com.ixdevia.abookpro.remote.entity.response.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingBooksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingBooksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("books", "count")

    /**
     * The adapter is nullable, so "books": null reads as null rather than failing.
     */
    private val nullableListOfRatingBookResponseAdapter:
            JsonAdapter<List<RatingBookResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RatingBookResponse::class.java),
            emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<RatingBooksResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RatingBooksResponse").append(')') }

    override fun fromJson(reader: JsonReader): RatingBooksResponse {
        var books: List<RatingBookResponse>? = null
        var count: Int? = null
        reader.beginObject()
        // All bits start set, and a set bit asks the defaults constructor to use the default for
        // that parameter; bit 0 stands for books.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    books = nullableListOfRatingBookResponseAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever the key is present, even when its value is null,
                    // so the explicit null is kept rather than replaced by the default.
                    mask = mask and 0x1.inv()
                }
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"books":[],"count":3} leaves the mask at 0xfffffffe (-2) and takes this direct path,
        // while {"count":3} leaves it at -1 and takes the reflective one.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RatingBooksResponse(
                books = books,
                count = count ?: throw Util.missingProperty("count", "count", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RatingBooksResponse> = this.constructorRef ?:
                RatingBooksResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are books, count, the mask and a null marker; count is still required
            // on this path.
            return localConstructor.newInstance(
                books,
                count ?: throw Util.missingProperty("count", "count", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RatingBooksResponse?) {
        // A null value is refused; callers that need to write null must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("books")
        // A null list is handed to the writer as null.
        nullableListOfRatingBookResponseAdapter.toJson(writer, value_.books)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
