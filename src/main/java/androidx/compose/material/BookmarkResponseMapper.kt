package androidx.compose.material

import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarkResponse

/**
 * App mapper that the shrinker moved into this package: a bookmark as the
 * server returns it to the bookmark entity. Missing values take the entity's defaults; a bookmark
 * that came from the server counts as synced.
 */
object BookmarkResponseMapper {

    @JvmStatic
    fun map(response: BookmarkResponse): Bookmark = Bookmark(
        id = response.id ?: -1,
        bookId = response.bookId ?: -1,
        trackId = response.trackId ?: -1,
        time = response.time ?: -1,
        text = response.text ?: "",
        isSync = true,
        type = response.type ?: 2,
        createdAt = response.createdAt ?: -1,
    )
}
