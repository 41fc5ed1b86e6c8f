/*
 * Stores domain book series locally. Each series becomes a series row plus one author row per
 * author, all tagged with the series id, and the pair goes through the DAO's combined insert.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries

import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesDTO
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal

class BookSeriesLocalSourceImpl(
    val bookSeriesDao: BookSeriesDao
): BookSeriesEntityMarker {


    suspend fun insertAll(list: List<BookSeries>) {
        list.map {
            val dto = BookSeriesDTO(
                BookSeriesLocal(
                    id = it.id,
                    name = it.name,
                    image = it.image
                ),
                it.authors.map { author ->
                    BookSeriesAuthorLocal(
                        authorId = author.id,
                        seriesId = it.id,
                        name = author.name
                    )
                }
            )
            // Each series is written by a separate call, and no transaction spans the whole list.
            bookSeriesDao.insertBookSeriesWithAuthors(dto.bookSeriesLocal, dto.authorLocals)
        }
    }

}
