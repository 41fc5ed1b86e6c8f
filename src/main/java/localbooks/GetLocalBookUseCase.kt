package localbooks

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** A book the user imported from a local folder, followed by id. */
class GetLocalBookUseCase(
    private val localBooksRepository: LocalBooksRepository,
    private val dispatcher: DispatcherProvider
) {
    fun observeBookById(id: Long): Flow<Book> =
        localBooksRepository.observeBookById(id).flowOn(dispatcher)
}
