/*
 * Records a downloading category for a book through the repository, running on the injected
 * dispatcher. The repository result receives a block through onSuccessAsync, and that block asks
 * for the Librarian achievement when the category is DOWNLOADED.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.achievements.AchievementType
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddLoadingCategoryUseCase(
    private val myBooksRepository: MyBooksRepository,
    private val fetchAchievementByIdUseCase: FetchAchievementByIdUseCase,
    dispatcher: DispatcherProvider
) {

    private val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun execute(bookId: Long, category: BookCategory?) = withContext(dispatcher) {
        myBooksRepository.addDownloadingCategory(bookId, category).onSuccessAsync {
            //todo handle achievement result
            if (category == BookCategory.DOWNLOADED)
                // Only DOWNLOADED starts this lookup. Other categories and a null category skip
                // it, and the lookup's result is not used.
                fetchAchievementByIdUseCase.fetchById(AchievementType.Librarian.typeId)
        }
    }
}
