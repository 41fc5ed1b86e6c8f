/*
 * Room calls bind once for each MyBookLocale and writes its fields into the numbered placeholders
 * of the insert query. Nullable text columns get SQL NULL, and the track list is stored as JSON
 * text.
 */
package com.ixdevia.abookpro.local.datasource.mybook

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixdevia.abookpro.local.data.mybook.MyBookLocale
import com.ixdevia.abookpro.local.database.AbookDatabase
import org.json.JSONArray
import org.json.JSONObject

class MyBookLocaleInsertAdapter(
    private val dao: MyBookDaoImpl,
    database: AbookDatabase
) : EntityInsertionAdapter<MyBookLocale>(database) {
    /**
     * Placeholder positions 1 to 10 follow this column order, which bind's indexes must match.
     * REPLACE overwrites any existing row with the same id.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MyBookLocale` (`id`,`title`,`imageUrl`,`author`,`reader`,`uri`,`series`,`totalTime`,`totalSize`,`timeCreated`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: MyBookLocale) {
        statement.bindLong(1, value.id)
        // bindString needs a non-null value, so every nullable string is checked and bound as NULL
        // instead.
        if (value.title == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, value.title)
        }
        if (value.imageUrl == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value.imageUrl)
        }
        if (value.author == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, value.author)
        }
        if (value.reader == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, value.reader)
        }
        // Tracks are stored as a JSON array of serialized track objects
        statement.bindString(6,
            JSONArray(value.uri.map { localTrack ->
                JSONObject().apply {
                    // Each track object is turned into a string before it goes into the array. So
                    // two tracks give an array of two string elements holding escaped object text,
                    // not nested objects.
                    put("id", localTrack.id)
                    put("name",localTrack.name)
                    put("bookId",localTrack.bookId)
                    put("time",localTrack.time)
                    put("url",localTrack.url)
                }.toString()
            }).toString()
        )
        if (value.series == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, value.series)
        }
        // totalTime and timeCreated are bound as plain longs with no null check.
        statement.bindLong(8, value.totalTime)
        // totalSize is widened to double and bound as a REAL value.
        statement.bindDouble(9, value.totalSize.toDouble())
        statement.bindLong(10, value.timeCreated)
    }
}
