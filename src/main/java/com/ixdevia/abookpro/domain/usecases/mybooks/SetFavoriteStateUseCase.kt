/*
 * Switches a book's favorite state on the injected dispatcher. It first writes the book to the
 * books repository if no stored book comes back for its id. It then removes the book from
 * favorites or adds it, depending on its current flag. It ends by looking up the Collector
 * achievement.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import androidx.core.os.bundleOf
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.entities.achievements.AchievementType
import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import result.Result2
import app.analytics.AnalyticsManager

class SetFavoriteStateUseCase(
    private val myBooksRepository: MyBooksRepository,
    private val booksRepository: BooksRepository,
    private val analyticManager: AnalyticsManager,
    private val fetchAchievementByIdUseCase: FetchAchievementByIdUseCase,
    dispatcher: DispatcherProvider
) {

    private val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun setFavorite(book: Book): Result2<Achievement> =
        withContext(dispatcher) {
            // firstOrNull reads only the first emission, and it gives null if the flow ends
            // without emitting. In either null case, the passed book is saved before its favorite
            // state changes.
            if (booksRepository.getBookFlow(book.id).firstOrNull() == null) {
                booksRepository.updateBookInfo(book)
            }
            // Only the add-to-favorites branch logs an analytics event.
            if (book.favorite) {
                // book.favorite is the state before the switch, so true leads to removal here and
                // false leads to an add.
                myBooksRepository.deleteFromFavorite(book.id)
            } else {
                myBooksRepository.addToFavorite(book.id)
                analyticManager.logEvent(bundleOf("bookId" to book.id), "ADDED_BOOK_TO_FAVORITE")
            }
            // This runs after either branch, and its Result2 becomes the method's result. The
            // results of the repository calls above are not checked.
            fetchAchievementByIdUseCase.fetchById(AchievementType.Collector.typeId)
        }

}
