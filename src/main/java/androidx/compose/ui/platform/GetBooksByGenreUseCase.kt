package androidx.compose.ui.platform

/**
 * App use case that the shrinker moved into this package: a repository
 * ([repository]) and the dispatcher its flows run on ([dispatcher]). BooksSourceStrategy.ByGenre reads the books
 * repository's list by genre through it (BookListUseCases.booksByGenre).
 */
class GetBooksByGenreUseCase(
    val repository: Any,
    val dispatcher: Any
)
