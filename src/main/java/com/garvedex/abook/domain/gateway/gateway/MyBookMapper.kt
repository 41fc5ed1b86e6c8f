/*
 * Builds a domain book from a locally stored personal book entry and its optional reading progress
 * record.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.mybooks.toBook
import com.garvedex.abook.domain.use_case.mappers.toDomain
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale

internal val MyBookMapper: ((BookProgressLocal?, MyBookLocale) -> Book) = { bookProgress, myBookLocale ->
    myBookLocale.toDomain(bookProgress?.totalProgressPercent ?: 0f).toBook()
}
