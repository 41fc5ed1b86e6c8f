/*
 * Converts BookmarksSyncRequest to and from JSON with Moshi. It delegates the "bookmarks" array to
 * a list adapter, which uses Moshi's BookmarkRequest adapter for each element. Any other key is
 * skipped, and a missing or null array fails.
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BookmarksSyncRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarksSyncRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookmarks")

    /**
     * Types.newParameterizedType builds List<BookmarkRequest> at runtime so Moshi can resolve the
     * element adapter, which the erased List::class alone would not allow.
     */
    private val listOfBookmarkRequestAdapter: JsonAdapter<List<BookmarkRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookmarkRequest::class.java), emptySet(), "bookmarks")

    override fun fromJson(reader: JsonReader): BookmarksSyncRequest {
        var bookmarks: List<BookmarkRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for bookmarks throws unexpectedNull, while an empty array passes and
                // yields an empty list.
                0 ->
                    bookmarks = listOfBookmarkRequestAdapter.fromJson(reader) ?: throw unexpectedNull("bookmarks", "bookmarks",
                            reader)
            }
        }
        reader.endObject()
        val result = BookmarksSyncRequest(
            bookmarks = bookmarks ?: throw missingProperty("bookmarks", "bookmarks", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BookmarksSyncRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmarks")
        // Each element goes through the element adapter, and an empty list writes [].
        listOfBookmarkRequestAdapter.toJson(writer, value_.bookmarks)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BookmarksSyncRequest").append(')')
    }
}
