/*
 * Reads and writes SearchAllResponse as a JSON object with the keys "authors", "readers" and
 * "books". Both person lists share one list adapter and books use another, each obtained from
 * Moshi once at construction. fromJson accepts the keys in any order, keeps each in a nullable
 * local and skips unknown keys. Only after endObject does it build the result, throwing if any key
 * was missing or null. toJson writes the three keys in this fixed order.
 */
package com.ixdevia.abookpro.remote.entity.response.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchAllResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAllResponse>() {
    /**
     * The position of each name here is the case number selectName returns below: 0 is authors, 1
     * is readers and 2 is books.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "authors", "readers",
            "books")

    /**
     * Shared by "authors" and "readers" because both keys hold lists of SearchPersonResponse.
     */
    private val listOfSearchPersonResponseAdapter: JsonAdapter<List<SearchPersonResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchPersonResponse::class.java), emptySet(), "authors")

    private val listOfSearchBookResponseAdapter: JsonAdapter<List<SearchBookResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchBookResponse::class.java), emptySet(), "books")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchAllResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchAllResponse {
        var authors: List<SearchPersonResponse>? = null
        var readers: List<SearchPersonResponse>? = null
        var books: List<SearchBookResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, while an empty array is accepted and
                    // stored as an empty list.
                    authors = listOfSearchPersonResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors", "authors", reader)
                }
                1 -> {
                    readers = listOfSearchPersonResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readers", "readers", reader)
                }
                2 -> {
                    books = listOfSearchBookResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declared order, so when several keys are missing the first absent one
        // is reported. For example, an object containing only "books" fails on "authors".
        return SearchAllResponse(
                authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
                readers = readers ?: throw Util.missingProperty("readers", "readers", reader),
                books = books ?: throw Util.missingProperty("books", "books", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchAllResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authors")
        listOfSearchPersonResponseAdapter.toJson(writer, value_.authors)
        writer.name("readers")
        listOfSearchPersonResponseAdapter.toJson(writer, value_.readers)
        writer.name("books")
        listOfSearchBookResponseAdapter.toJson(writer, value_.books)
        writer.endObject()
    }
}
