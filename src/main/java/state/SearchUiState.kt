package state

import com.ixdevia.abookpro.entities.search.SearchResult

/**
 * What the search screen shows for the current query.
 */
sealed class SearchUiState {
    object Idle : SearchUiState()
    object Loading : SearchUiState()
    object Empty : SearchUiState()
    object Error : SearchUiState()

    data class Success(
        val authors: SectionState<SearchResult.SearchPerson>,
        val books: SectionState<SearchResult.SearchBook>,
        val readers: SectionState<SearchResult.SearchPerson>,
    ) : SearchUiState()
}

/**
 * One result section (books, authors or readers): its items, or hidden when nothing was found.
 */
sealed class SectionState<out T> {
    object Hidden : SectionState<Nothing>()
    data class Loaded<T>(val items: List<T>) : SectionState<T>()
}

fun <T> List<T>.toUiItems(): SectionState<T> =
    if (isEmpty()) SectionState.Hidden else SectionState.Loaded(this)
