package androidx.compose.ui.platform

/**
 * App use case that the shrinker moved into this package under an obfuscated name: a repository
 * ([a]) and the dispatcher its flows run on ([b]). BooksSourceStrategy.ByGenre reads the books
 * repository's list by genre through it (BookListUseCases.booksByGenre).
 */
class a2_2(
    val a: Any,
    val b: Any
)
