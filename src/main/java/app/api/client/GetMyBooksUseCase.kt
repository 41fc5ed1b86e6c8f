package app.api.client

import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands the local books repository and the dispatcher its list is loaded on to the my-books and
 * local-collection view models, which build the paged list from them.
 */
class GetMyBooksUseCase(
    val repository: LocalBooksRepository,
    dispatcher: DispatcherProvider
) {
    val dispatcher: CoroutineDispatcher = dispatcher
}
