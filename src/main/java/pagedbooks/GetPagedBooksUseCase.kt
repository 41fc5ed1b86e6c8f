package pagedbooks

/**
 * Hands a repository and the dispatcher its flows run on to the caller, which picks the
 * repository's paged list (BooksSourceStrategy, BooksByCategoryUseCase).
 */
class GetPagedBooksUseCase(
    val repository: Any,
    val dispatcher: Any
)
