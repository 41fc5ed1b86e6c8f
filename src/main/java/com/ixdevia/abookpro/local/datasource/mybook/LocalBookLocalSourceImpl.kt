/*
 * Combines the stored book row and its reading progress into one observable Book. A missing row
 * gives null, and missing progress leaves readingProgress null.
 */
package com.ixdevia.abookpro.local.datasource.mybook

import app.data.mapper.toBook as toBookFromMyBook
import app.data.mapper.toReadBookProgress
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LocalBookLocalSourceImpl(
    val dao: MyBookDao
) : MyBookObserver {

    override fun getLocalBook(id: Long): Flow<Book?> {
        // combine emits only after both flows have emitted once, then again whenever either one
        // changes.
        return dao.observeById(id)
            .combine(dao.observeProgress(id)) { locale, progress ->
                locale?.toBookFromMyBook()?.apply {
                    this.readingProgress = progress?.toReadBookProgress()
                    this.recommendedBooks = listOf()
                }
            }
    }
}
