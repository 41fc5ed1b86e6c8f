/*
 * Removes a list of book ids from one category by sending them to the repository delete method
 * that matches the category, running on the injected dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteBooksFromCategoryUseCase(
    root: File,
    private val myBooksRepository: MyBooksRepository,
    getBookInfoUseCase: GetBookInfoUseCase,
    dispatcher: DispatcherProvider
) {

    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The return type is Any because each branch returns whatever its own repository method
     * returns.
     */
    suspend fun execute(
        category: BookCategory,
        list: List<Long>
    ): Any = withContext(dispatcher) {
        // Only READING, DOWNLOADED, DOWNLOADING and SHOWED lead to a delete. Any other category
        // gives Unit and touches no data.
        when (category) {
            BookCategory.READING -> myBooksRepository.deleteFromReading(list)
            BookCategory.DOWNLOADED -> myBooksRepository.deleteFromLoadedCategory(list)
            BookCategory.DOWNLOADING -> myBooksRepository.deleteFromLoadingState(list)
            BookCategory.SHOWED -> myBooksRepository.deleteFromViewed(list)
            else -> Unit
        }
    }
}
