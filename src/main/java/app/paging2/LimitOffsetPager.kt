package app.paging2

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Pager that loads pages of a [RoomSQLiteQuery] by wrapping it in
 * `SELECT * FROM ( <sql> ) LIMIT <limit> OFFSET <offset>`.
 */
internal object LimitOffsetPager {

    /**
     * Builds a page of the source query using offset/limit pagination.
     *
     * The key of [params] is the offset of the page (0 when absent). Prepend loads the
     * rows before the key, append loads from the key, and refresh loads from the key,
     * or the last page when the key is past the end.
     *
     * @param params load parameters: key and load size.
     * @param sourceQuery the query to page; its arguments are bound to the wrapped query.
     * @param db source database.
     * @param itemCount total number of rows returned by the source query.
     * @param convertRows converts the cursor into the items of the page.
     * @return the loaded page with its prev/next keys and the counts of items around it.
     */
    fun <B : Any> createPage(
        params: PagingSource.LoadParams<Int>,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        itemCount: Int,
        convertRows: (Cursor) -> List<B>
    ): PagingSource.LoadResult.Page<Int, B> {
        var limit = params.loadSize
        var offset = params.key ?: 0
        val prepend = params is PagingSource.LoadParams.Prepend

        // For a prepend near the start, the limit shrinks to the key so the page ends exactly
        // where the current one begins. For example, key 10 with loadSize 30 loads rows 0..9. Key
        // 0 gives LIMIT 0 and an empty page.
        if (prepend && offset < limit) {
            limit = offset
        }
        // Key 50 with loadSize 20 gives offset 30 and rows 30..49.
        if (prepend) {
            // prepend: window up to the start of the current one, clamped at 0
            offset = if (offset < limit) 0 else offset - limit
        } else if (params is PagingSource.LoadParams.Refresh) {
            // explicit cursor; if it is past the end, return the last page
            if (offset >= itemCount) {
                // With itemCount 95, limit 20 and key 120, the offset becomes 75. With fewer rows
                // than the limit, or none at all, it becomes 0.
                offset = maxOf(0, itemCount - limit)
            }
        }

        // Limit and offset are inlined as integers, so the wrapper adds no placeholders and the
        // source arguments keep their indexes.
        val wrappedSql =
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset"
        // Sized with the source argument count so copyArgumentsFrom fits.
        val wrappedQuery = RoomSQLiteQuery.acquire(wrappedSql, sourceQuery.argCount)
        // bind the same args the original query would have received
        wrappedQuery.copyArgumentsFrom(sourceQuery)

        val cursor = db.query(wrappedQuery, null)

        try {
            val data = convertRows(cursor)
            val itemsBefore = offset
            // This is the index one past the last row loaded. Offset 30 with 20 rows gives 50.
            val itemsAfter = offset + data.size
            val nextKey: Int? =
                if (data.isNotEmpty() && data.size >= limit && itemsAfter < itemCount) {
                    itemsAfter
                } else {
                    null
                }
            val prevKey: Int? =
                if (offset > 0 && data.isNotEmpty()) {
                    itemsBefore
                } else {
                    null
                }
            // Clamped at 0 so a stale itemCount below the rows read never yields a negative count.
            return PagingSource.LoadResult.Page(
                data, prevKey, nextKey, itemsBefore, maxOf(0, itemCount - itemsAfter)
            )
        } finally {
            // Runs even when convertRows throws. release hands the wrapped query back to Room.
            cursor.close()
            wrappedQuery.release()
        }
    }

    val INVALID_SOURCE = PagingSource.LoadResult.Invalid<Any, Any>()
}
