/*
 * Saves playback progress for a book and checks reading achievements along the way. saveProgress
 * runs on the injected dispatcher. It reads the book's info once, derives a progress percent, and
 * checks the Listener and SpeedReader achievements against that percent. It then writes the
 * progress through PlayerRepository and returns the result of adding the book to the reading list.
 * Achievement state comes from the AchievementsRepository held by the event-bus dependency, and a
 * fetch starts only for achievements that are not yet at max level.
 */
package com.ixdevia.abookpro.domain.interactors.player

import app.limits.LimitsRepository
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.google.android.gms.internal.ads.sc0
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.achievements.AchievementType
import com.ixdevia.abookpro.entities.progressPercent
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import com.ixdevia.abookpro.repository.player.PlayerRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.Result2

class PlayerInteractorImpl(
    private val playerRepository: PlayerRepository,
    private val myBooksRepository: MyBooksRepository,
    private val shouldShowNotificationUseCase: sc0,
    private val getBookInfoUseCase: GetBookInfoUseCase,
    private val getAchievementByTypeIdUseCase: ConflatedEventBus,
    private val fetchAchievementByIdUseCase: FetchAchievementByIdUseCase,
    private val dispatcher: DispatcherProvider,
) : PlayerInteractor {

    /** The limits repository the notification use case reads (MediaService watches the limit's end through it). */
    val limitsRepository: LimitsRepository get() = shouldShowNotificationUseCase.b as LimitsRepository

    override suspend fun saveProgress(
        bookId: Long,
        chapterOrder: Int,
        timestamp: Long,
        bookType: BookLocationType
    ): Result2<Unit> = withContext(dispatcher) {
        val book = getBookInfoUseCase.getBookInfo(bookId).first()
        // A missing book counts as 0 percent, so its progress is still saved but can never reach
        // the 95 threshold.
        val progress = book?.progressPercent ?: 0
        // Achievements are checked before the save, using the percent stored on the book before
        // this call's position is written.
        checkAchievements(progress)

        playerRepository.saveProgress(
            bookId,
            chapterOrder,
            timestamp,
            progress,
            bookType
        )

        // The save's result is the reading-list result, so every progress save also puts the book
        // on the reading list.
        myBooksRepository.addToReading(bookId)
    }


    private suspend fun checkAchievements(progress: Int) {
        checkListenerAchievement(progress, AchievementType.Listener)
        checkListenerAchievement(progress, AchievementType.SpeedReader)
    }


    private suspend fun checkListenerAchievement(progress: Int, achievementType: AchievementType) {
        val achievement =
            (getAchievementByTypeIdUseCase.b as AchievementsRepository).observeAchievementById(achievementType.typeId)
                .first()
        // A null achievement, or one already at max level, skips the fetch; for example, progress
        // 97 on an achievement below max level fetches it.
        if (achievement?.hasMaxLevel() == false){
            if (progress >= 95){
                fetchAchievementByIdUseCase.fetchById(achievementType.typeId)
            }
        }
    }


}
