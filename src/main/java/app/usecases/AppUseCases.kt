package app.usecases

import app.serverusecases.ServerUseCase
import com.ixdevia.abookpro.domain.interactors.player.PlayerInteractorImpl
import com.ixdevia.abookpro.domain.usecases.backup.BackupUseCase
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoBox
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoHolder
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoWrapper
import com.ixdevia.abookpro.domain.usecases.limits.ClearLimitsProgressUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.AddLoadingCategoryUseCase

/** The use cases AppComponent hands to App for the app's workers (see pf.AppWorkerFactory). */
class AppUseCases(
    val clearLimitsProgressUseCase: ClearLimitsProgressUseCase,
    val playerInteractor: PlayerInteractorImpl,
    val backupUseCase: BackupUseCase,
    val addLoadingCategoryUseCase: AddLoadingCategoryUseCase,
    val fetchBookInfoUseCase: FetchBookInfoUseCase,
    val getBookInfoUseCase: GetBookInfoUseCase,
    val downloadBooksRepoBox: DownloadBooksRepoBox,
    val downloadBooksRepoHolder: DownloadBooksRepoHolder,
    val downloadBooksRepoWrapper: DownloadBooksRepoWrapper,
    val serverUseCase: ServerUseCase,
)
