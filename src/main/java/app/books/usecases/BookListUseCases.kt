/*
 * Bundles the book-list use cases into one constructor-built holder so they travel as a single
 * value.
 */
package app.books.usecases

import androidx.compose.ui.platform.GetBooksByGenreUseCase
import pagedbooks.GetPagedBooksUseCase as GetBooksByAuthorUseCase
import pagedbooks.GetPagedBooksUseCase as GetBookListUseCase
import com.bumptech.glide.load.resource.bitmap.b_2
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.BooksByCategoryUseCase as GetBooksByCategoryUseCase
import com.ixdevia.abookpro.domain.usecases.series.SeriesUseCaseDependencies as GetBooksBySeriesUseCase
import localbooks.GetLocalBookUseCase

/**
 * booksByReader, booksByAuthor and favoriteBooks all have the GetPagedBooksUseCase type under
 * different aliases, so swapping them in a positional call still compiles; named arguments keep
 * them apart.
 */
class BookListUseCases(
    val booksByGenre: GetBooksByGenreUseCase,
    val booksByCategory: GetBooksByCategoryUseCase,
    val booksByReader: GetBookListUseCase,
    val booksByAuthor: GetBooksByAuthorUseCase,
    val booksBySeries: GetBooksBySeriesUseCase,
    val favoriteBooks: GetBookListUseCase,
    val ratingBooks: b_2,
    val bookInfo: GetBookInfoUseCase,
    val localBook: GetLocalBookUseCase,
)
