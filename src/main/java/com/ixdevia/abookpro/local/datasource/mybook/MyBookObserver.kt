package com.ixdevia.abookpro.local.datasource.mybook

import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow

/**
 * The local store of the user's own books as the local-books repository sees it.
 */
interface MyBookObserver {
    fun getLocalBook(id: Long): Flow<Book?>
}
