/*
 * Callback given to each bookmark row's binding that receives a Bookmark.
 */
package com.garvedex.abook.presentation.bookmarks.common

import com.garvedex.abook.domain.entity.Bookmark

interface BookmarkClickListener {
    fun onClick(bookmark: Bookmark)
}
