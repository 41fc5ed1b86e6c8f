package app.di

import android.content.ContentResolver

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import androidx.compose.ui.graphics.CalendarUtils
import androidx.compose.ui.platform.GetBooksByGenreUseCase
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus

import pagedbooks.GetPagedBooksUseCase as d0_2
import com.android.billingclient.api.PlaybackModule
import android.app.Application
import androidx.room.Room
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.google.android.gms.internal.ads.da1
import com.google.android.gms.internal.ads.sc0
import com.google.android.gms.internal.ads.SettingsFlagsLocalSource
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigMangerImpl
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.common.SubscriptionMapper
import com.ixdevia.abookpro.billing.di.BillingModule
import com.ixdevia.abookpro.billing.di.BillingModule_ProvideBillingManagerFactory
import com.ixdevia.abookpro.challenges.auth.common.GoogleAccountManagerImpl
import com.ixdevia.abookpro.common.EnvironmentProviderImpl
import com.ixdevia.abookpro.common.UserDataCleanerImpl
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.common.EmptyAdListener
import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.common.notifications.NotificationFactory
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.interactors.player.PlayerInteractorImpl
import com.ixdevia.abookpro.domain.usecases.achievements.AddProgressAchievementUseCase
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.domain.usecases.backup.BackupUseCase
import com.ixdevia.abookpro.domain.usecases.books.BooksByCategoryUseCase
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoBox
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoHolder
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoWrapper
import com.ixdevia.abookpro.domain.usecases.limits.ClearLimitsProgressUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.AddLoadingCategoryUseCase
import com.ixdevia.abookpro.domain.usecases.profile.ClearUserDataUseCase
import com.ixdevia.abookpro.domain.usecases.series.SeriesUseCaseDependencies
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.genre.GenreLocalRepository
import com.ixdevia.abookpro.local.datasource.limits.LimitDataStoreImpl
import com.ixdevia.abookpro.local.datasource.limits.LimitLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.localTracks.LocalTracksSourceImpl
import com.ixdevia.abookpro.local.datasource.mybook.LocalBookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerDatastoreImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementLocalSourceImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.network.interceptors.AuthInterceptor
import com.ixdevia.abookpro.network.interceptors.HttpLogger
import com.ixdevia.abookpro.network.interceptors.LogoutInterceptor
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.ixdevia.abookpro.player.controller.PlaybackControllerImpl
import com.ixdevia.abookpro.remote.source.achievements.AchievementsRemoteApi
import com.ixdevia.abookpro.remote.source.achievements.AchievementsRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.auth.AuthApi
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorApi
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.backup.BackupApi
import com.ixdevia.abookpro.remote.source.backup.BackupRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksApi
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.challenges.ChallengeApi
import com.ixdevia.abookpro.remote.source.challenges.ChallengesRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.feedback.FeedbackApi
import com.ixdevia.abookpro.remote.source.feedback.FeedbackRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.genre.GenreApi
import com.ixdevia.abookpro.remote.source.genre.GenreRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksApi
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.profile.ProfileApi
import com.ixdevia.abookpro.remote.source.profile.ProfileRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.readers.ReaderApi
import com.ixdevia.abookpro.remote.source.readers.ReaderRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.remotebanner.RemoteBannerApi
import com.ixdevia.abookpro.remote.source.remotebanner.RemoteBannerRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.SearchApi
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.series.SeriesApi
import com.ixdevia.abookpro.remote.source.series.SeriesRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsApi
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsRemoteSourceImpl
import com.ixdevia.abookpro.repository.achievements.AchievementsRepositoryImpl
import com.ixdevia.abookpro.repository.auth.AuthRepositoryImpl
import com.ixdevia.abookpro.repository.authors.AuthorsRepositoryImpl
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepositoryImpl
import com.ixdevia.abookpro.repository.books.BooksRepositoryImpl
import com.ixdevia.abookpro.repository.feedback.FeedbackRepositoryImpl
import com.ixdevia.abookpro.repository.genres.GenresRepositoryImpl
import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepositoryImpl
import com.ixdevia.abookpro.repository.localbooks.LocalTracksRepositoryImpl
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepositoryImpl
import com.ixdevia.abookpro.repository.onboarding.OnboardingRepositoryImpl
import com.ixdevia.abookpro.repository.player.PlayerRepositoryImpl
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import com.ixdevia.abookpro.repository.readers.ReadersRepositoryImpl
import com.ixdevia.abookpro.repository.search.SearchRepositoryImpl
import com.ixdevia.abookpro.repository.series.SeriesRepositoryImpl
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepositoryImpl

import app.database.migrations.Migration8To9
import app.database.migrations.Migration9To10
import app.database.migrations.Migration10To11
import app.database.migrations.Migration11To12
import app.database.migrations.Migration12To13
import app.database.migrations.Migration13To14
import app.database.migrations.Migration14To15
import app.database.migrations.Migration15To16
import app.database.migrations.Migration16To17
import app.database.migrations.Migration17To18
import app.database.migrations.Migration18To19
import app.database.migrations.Migration19To20
import app.database.migrations.Migration20To21
import app.database.migrations.Migration21To22
import app.database.migrations.Migration22To23
import app.database.migrations.Migration23To24
import app.database.migrations.Migration24To25
import app.database.migrations.Migration25To26
import app.database.migrations.Migration26To27
import app.database.migrations.Migration27To28
import app.database.migrations.Migration28To29
import app.database.migrations.Migration29To30
import app.database.migrations.BookmarkTableMigration30To31
import app.database.migrations.DownloadBookTableMigration32To33
import app.database.migrations.ListeningBookTableMigration33To34
import app.database.migrations.AchievementTableMigration34To36
import app.database.migrations.BookTableMigration7To8

import app.achievements.AchievementsLocalSourceImpl
import pagedbooks.GetPagedBooksUseCase as RepositoryAction
import app.analytics.FirebaseAnalyticsLogger
import app.api.ApiModule
import app.backup.BackupRepositoryImpl
import app.banner.RemoteBannerRepositoryImpl
import app.books.usecases.BookListUseCases as BookUseCases
import challenges.ChallengesRepositoryImpl
import app.context.ContextModule
import app.converter.JsonConverterFactory
import app.database.DatabaseModule
import app.downloads.DownloadBooksRepositoryImpl
import app.core.DelegatingProvider
import javax.inject.Provider as InstanceProvider
import pagedbooks.GetPagedBooksUseCase as RepositoryJob
import app.limits.LimitRepositoryImpl
import app.network.LoggingModule
import app.network.NetworkModule
import app.onboarding.OnboardingDataSourceImpl
import pagedbooks.GetPagedBooksUseCase as RepositoryOperation
import app.settings.flags.FlagRepository as PreferencesRepositoryImpl
import pagedbooks.GetPagedBooksUseCase as RepositoryQuery
import localbooks.GetLocalBookUseCase as RepositoryRequest
import app.server.ServerApi
import app.server.ServerRemoteSource
import pagedbooks.GetPagedBooksUseCase
import app.serverusecases.ServerUseCase
import app.signin.SignInClient
import app.callbacks.WrapperCallback
import pagedbooks.GetPagedBooksUseCase as RepositoryTask
import app.tracks.TrackFileHelper as LocalTrackMapper
import com.garvedex.abook.core.utils.filePicker.FilePicker as ImagePicker
import app.usecases.AppUseCases
import pf.AppWorkerFactory

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

import okhttp3.logging.HttpLoggingInterceptor


/**
 * Root component for the application scope. Of the modules passed in, the code shown reads
 * contextModule for the Context that many bindings need and billingModule for the billing manager
 * factory. The modules are public vals so that the SwitchingProvider cases, which only hold a
 * reference to this component, can reach them.
 */
class AppComponent(
    val apiModule: ApiModule,
    val contextModule: ContextModule,
    val billingModule: BillingModule,
    val networkModule: NetworkModule,
    val loggingModule: LoggingModule,
    val databaseModule: DatabaseModule,
    val playbackModule: PlaybackModule
) : ApplicationComponent() {
    /**
     * The reference handed to the retained and service component builders, so that child
     * components read their bindings from this instance and share its cached singletons.
     */
    val self: AppComponent = this

    // The names the activity, fragment and view-model components read these bindings under.
    val applicationContextModule: ContextModule get() = contextModule
    /**
     * Not wrapped in DoubleCheck, so every get() builds a new AchievementManagerImpl around a new
     * AddProgressAchievementUseCase. Only the achievements repository inside it is shared, because
     * that comes from its cached provider.
     */
    val achievementsProvider: InstanceProvider<AchievementManagerImpl> =
        object : InstanceProvider<AchievementManagerImpl> {
            // The label on this is required: inside the object expression a plain this refers to
            // the anonymous provider, not to the component that achievementManager needs.
            override fun get(): AchievementManagerImpl = achievementManager(this@AppComponent)
        }

    /**
     * These create methods are unscoped. Each call returns a fresh object, and two callers never
     * receive the same use case, event bus or profile repository instance. The repositories wired
     * into them are still the component-wide singletons.
     */
    fun createConflatedEventBus(): ConflatedEventBus = conflatedEventBus()
    fun createFetchAchievementByIdUseCase(): FetchAchievementByIdUseCase = fetchAchievementByIdUseCase()
    fun createFetchBookInfoUseCase(): FetchBookInfoUseCase = fetchBookInfoUseCase()
    fun createGetBookInfoUseCase(): GetBookInfoUseCase = getBookInfoUseCase()
    fun createProfileRepository(): ProfileRepositoryImpl = profileRepository()

    /**
     * DoubleCheck.provider caches the first value produced under a lock, so each field below
     * yields one instance per component. The SwitchingProvider id chooses the branch of its when
     * block. Creating the field builds no binding, only the wrapper, so fields may appear in any
     * order relative to their ids and dependencies, for example id 2 is declared above id 1.
     */
    @JvmField var remoteConfigProvider: InstanceProvider<RemoteConfigManager> = DoubleCheck.provider(SwitchingProvider(this, 0))
    /**
     * The limit data store is shared by the limit repository (id 1) and the onboarding repository
     * (id 37), each of which wraps it in its own LimitLocalSourceImpl.
     */
    @JvmField var limitDataStoreProvider: InstanceProvider<LimitDataStoreImpl> = DoubleCheck.provider(SwitchingProvider(this, 2))
    /**
     * The first get() here also resolves the remote config (id 0) and the limit data store (id 2).
     * The data store asks for the remote config again and receives the same cached
     * RemoteConfigMangerImpl.
     */
    @JvmField internal var limitRepositoryProvider: InstanceProvider<LimitRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 1))
    /**
     * One Room database object per component. Every DAO handed out below, such as bookDao,
     * bookmarkDao or genreDao, comes from this single instance.
     */
    @JvmField var databaseProvider: InstanceProvider<AbookDatabase> = DoubleCheck.provider(SwitchingProvider(this, 4))
    /**
     * The shared datastore behind the profile local source, the subscription local source, the
     * settings flags and both onboarding bindings.
     */
    @JvmField var datastoreProvider: InstanceProvider<DatastoreImpl> = DoubleCheck.provider(SwitchingProvider(this, 8))
    /**
     * Reached indirectly by every remote call, because the environment provider (id 7) depends on
     * it and the OkHttp client and Retrofit both depend on the environment provider.
     */
    @JvmField var billingManagerProvider: InstanceProvider<BillingManager> = DoubleCheck.provider(SwitchingProvider(this, 9))
    /**
     * Read by the OkHttp client, the Retrofit builder and the authenticated request runner. All
     * three receive the same EnvironmentProviderImpl.
     */
    @JvmField internal var environmentProviderProvider: InstanceProvider<EnvironmentProviderImpl> = DoubleCheck.provider(SwitchingProvider(this, 7))
    /**
     * The OkHttp client is built once. Its timeout and interceptors are therefore fixed by the
     * state of the environment provider at the time of the first get().
     */
    @JvmField var okHttpClientProvider: InstanceProvider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider(this, 6))
    /**
     * Trace of a first call with nothing cached yet: get() runs id 5, which asks for id 6
     * (OkHttp). Id 6 asks for id 7 (environment), and id 7 asks for id 9 (billing) along with the
     * datastore and the database for the profile source. Each of these is cached as it completes,
     * and later calls return the same Retrofit.
     */
    @JvmField var retrofitProvider: InstanceProvider<Retrofit> = DoubleCheck.provider(SwitchingProvider(this, 5))
    /**
     * A single runner for the whole component. The books, my-books, achievements, bookmarks and
     * profile remote sources all receive this same instance.
     */
    @JvmField internal var authenticatedRequestRunnerProvider: InstanceProvider<AuthenticatedRequestRunner> = DoubleCheck.provider(SwitchingProvider(this, 10))
    /**
     * The first get() constructs the books API and the whole network chain, because the player
     * repository includes a remote books source.
     */
    @JvmField internal var playerRepositoryProvider: InstanceProvider<PlayerRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 3))
    @JvmField internal var myBooksRepositoryProvider: InstanceProvider<MyBooksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 11))
    @JvmField var booksRepositoryProvider: InstanceProvider<BooksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 12))
    @JvmField var achievementsRepositoryProvider: InstanceProvider<AchievementsRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 13))
    @JvmField var backupRepositoryProvider: InstanceProvider<BackupRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 14))
    @JvmField var bookmarksRepositoryProvider: InstanceProvider<BookmarksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 15))
    @JvmField var downloadBooksRepositoryProvider: InstanceProvider<DownloadBooksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 16))
    @JvmField var playbackControllerProvider: InstanceProvider<PlaybackControllerImpl> = DoubleCheck.provider(SwitchingProvider(this, 17))
    @JvmField var subscriptionsRepositoryProvider: InstanceProvider<SubscriptionsRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 18))
    @JvmField var emptyAdListenerProvider: InstanceProvider<EmptyAdListener> = DoubleCheck.provider(SwitchingProvider(this, 19))
    @JvmField var firebaseAnalyticsProvider: InstanceProvider<FirebaseAnalytics> = DoubleCheck.provider(SwitchingProvider(this, 21))
    @JvmField var analyticsLoggerProvider: InstanceProvider<FirebaseAnalyticsLogger> = DoubleCheck.provider(SwitchingProvider(this, 20))
    /**
     * Bound to the PlaybackController interface. Id 22 returns the object already cached under id
     * 17, so the interface binding and the implementation binding are one object.
     */
    @JvmField var playbackControllerBindingProvider: InstanceProvider<PlaybackController> = DoubleCheck.provider(SwitchingProvider(this, 22))
    @JvmField internal var localBooksRepositoryProvider: InstanceProvider<LocalBooksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 23))
    @JvmField var signInClientProvider: InstanceProvider<SignInClient> = DoubleCheck.provider(SwitchingProvider(this, 24))
    @JvmField var feedbackRepositoryProvider: InstanceProvider<FeedbackRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 25))
    @JvmField var imagePickerProvider: InstanceProvider<ImagePicker> = DoubleCheck.provider(SwitchingProvider(this, 26))
    @JvmField var searchRepositoryProvider: InstanceProvider<SearchRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 27))
    @JvmField var preferencesRepositoryProvider: InstanceProvider<PreferencesRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 28))
    @JvmField var authorsRepositoryProvider: InstanceProvider<AuthorsRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 29))
    @JvmField var firebaseMessagingProvider: InstanceProvider<FirebaseMessaging> = DoubleCheck.provider(SwitchingProvider(this, 30))
    @JvmField var remoteBannerRepositoryProvider: InstanceProvider<RemoteBannerRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 31))
    @JvmField var seriesRepositoryProvider: InstanceProvider<SeriesRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 32))
    @JvmField internal var challengesRepositoryProvider: InstanceProvider<ChallengesRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 33))
    @JvmField var genresRepositoryProvider: InstanceProvider<GenresRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 34))
    /**
     * Declared before the local tracks repository field, but that is not what makes it available.
     * Id 35 reads this field only when it is run, and by then every field has been initialised.
     */
    @JvmField var contentResolverProvider: InstanceProvider<ContentResolver> = DoubleCheck.provider(SwitchingProvider(this, 36))
    @JvmField internal var localTracksRepositoryProvider: InstanceProvider<LocalTracksRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 35))
    @JvmField var onboardingDataSourceProvider: InstanceProvider<OnboardingDataSourceImpl> = DoubleCheck.provider(SwitchingProvider(this, 38))
    /**
     * Id 37 reads onboardingDataSourceProvider, so the repository and any direct user of the data
     * source share the same OnboardingDataSourceImpl.
     */
    @JvmField var onboardingRepositoryProvider: InstanceProvider<OnboardingRepositoryImpl> = DoubleCheck.provider(SwitchingProvider(this, 37))
    @JvmField var notificationFactoryProvider: InstanceProvider<NotificationFactory> = DoubleCheck.provider(SwitchingProvider(this, 39))

    // The names the activity, fragment and view-model components read these bindings under
    // (fields, as the Java view-model factories read them).
    @JvmField val remoteConfigManagerProvider = remoteConfigProvider
    /**
     * These aliases copy each provider reference once, at construction time. They must therefore
     * stay below the fields they copy, because placed above them they would read null. Reassigning
     * one of the var provider fields later leaves its alias pointing at the old provider. While
     * nothing is reassigned, an alias and its source return the same cached object:
     * activityDependencyProvider.get() and playbackControllerProvider.get() both give the one
     * PlaybackControllerImpl.
     */
    @JvmField val activityDependencyProvider = playbackControllerProvider
    @JvmField val adListenerProvider = emptyAdListenerProvider
    @JvmField val analyticsWrapperProvider = analyticsLoggerProvider
    /**
     * Going by the right-hand sides, challengesProvider yields the remote banner repository of id
     * 31, quotesProvider the flag repository of id 28, and workManagerProvider the download books
     * repository of id 16.
     */
    @JvmField val challengesProvider = remoteBannerRepositoryProvider
    @JvmField val quotesProvider = preferencesRepositoryProvider
    @JvmField val workManagerProvider = downloadBooksRepositoryProvider

    /**
     * Sets the App fields: the remote config manager first, then one AppUseCases bundle. Each call
     * builds new use case objects, while repositories and Retrofit come from their providers.
     * Every use case receives the same Dispatchers.IO value as its dispatcher.
     */
    override fun inject(instance: App) {
        // Assigned before any use case is built. Id 0 constructs RemoteConfigMangerImpl with no
        // dependencies, so this first step cannot set off the network or database chain.
        instance.remoteConfigManager = remoteConfigProvider.get()
        // On the first inject this builds id 1, which in turn builds the limit data store from the
        // Context.
        val limitsRepository = limitRepositoryProvider.get()
        // A new CalendarUtils for each inject, separate from the one that id 3 builds for the
        // player datastore. The argument is passed through unchanged.
        val timeProvider = CalendarUtils(13)
        val dispatcher = Dispatchers.IO
        // Dagger's Preconditions.checkNotNullFromProvides throws NullPointerException when its
        // argument is null and otherwise returns it. The later checks on this same dispatcher pass
        // once this first one has.
        Preconditions.checkNotNullFromProvides(dispatcher)
        val clearLimitsProgressUseCase = ClearLimitsProgressUseCase(limitsRepository, timeProvider, dispatcher)
        // The interactor builds its own GetBookInfoUseCase, event bus and achievement lookup.
        // These are different objects from the getBookInfo and fetchAchievementById created
        // further down in this method.
        val interactor = playerInteractor()
        val backupRepository = backupRepositoryProvider.get()
        val booksRepository = booksRepositoryProvider.get()
        val myBooksRepository = myBooksRepositoryProvider.get()
        val playerRepository = playerRepositoryProvider.get()
        val bookmarksRepository = bookmarksRepositoryProvider.get()
        // This FetchBookInfoUseCase goes into the backup use case. The one created further down
        // for the AppUseCases bundle is a second object, although both wrap the same
        // BooksRepositoryImpl.
        val fetchBookInfoForBackup = fetchBookInfoUseCase()
        Preconditions.checkNotNullFromProvides(dispatcher)
        val backupUseCase = BackupUseCase(
            backupRepository, booksRepository, myBooksRepository, playerRepository,
            bookmarksRepository, fetchBookInfoForBackup, dispatcher
        )
        // A second get() on the same provider returns the already cached MyBooksRepositoryImpl, so
        // the backup and loading-category use cases share one repository.
        val myBooksRepositoryForCategory = myBooksRepositoryProvider.get()
        val fetchAchievementById = fetchAchievementByIdUseCase()
        Preconditions.checkNotNullFromProvides(dispatcher)
        val addLoadingCategoryUseCase = AddLoadingCategoryUseCase(
            myBooksRepositoryForCategory,
            fetchAchievementById, dispatcher
        )
        val fetchBookInfo = fetchBookInfoUseCase()
        val getBookInfo = getBookInfoUseCase()
        // All three download gets return one DownloadBooksRepositoryImpl, so the box, holder and
        // wrapper below operate on the same repository and the same DAO.
        val downloadsRepositoryForBox = downloadBooksRepositoryProvider.get()
        Preconditions.checkNotNullFromProvides(dispatcher)
        val downloadBooksRepoBox = DownloadBooksRepoBox(downloadsRepositoryForBox, dispatcher)
        val downloadsRepositoryForHolder = downloadBooksRepositoryProvider.get()
        Preconditions.checkNotNullFromProvides(dispatcher)
        val downloadBooksRepoHolder = DownloadBooksRepoHolder(downloadsRepositoryForHolder, dispatcher)
        val downloadsRepositoryForWrapper = downloadBooksRepositoryProvider.get()
        Preconditions.checkNotNullFromProvides(dispatcher)
        val downloadBooksRepoWrapper = DownloadBooksRepoWrapper(downloadsRepositoryForWrapper, dispatcher)
        // The Retrofit instance is shared, but create() makes a new ServerApi proxy on each
        // inject. ServerRemoteSource and ServerUseCase are cached nowhere.
        val retrofit = retrofitProvider.get()
        val serverApi = retrofit.create(ServerApi::class.java)
        Preconditions.checkNotNullFromProvides(serverApi)
        val serverRemoteSource = ServerRemoteSource(serverApi)
        val serverUseCase = ServerUseCase(serverRemoteSource)
        // The worker factory is set last, after every dependency exists. AppUseCases receives its
        // arguments by position, so their order here has to match its constructor.
        instance.workFactory = AppWorkerFactory(AppUseCases(
            clearLimitsProgressUseCase, interactor, backupUseCase, addLoadingCategoryUseCase,
            fetchBookInfo, getBookInfo, downloadBooksRepoBox, downloadBooksRepoHolder,
            downloadBooksRepoWrapper, serverUseCase
        ))
    }

    /**
     * Unscoped: each call creates a new BooksApi proxy over the shared Retrofit. Ids 3, 11, 12 and
     * 14 call it, so the player, my-books, books and backup sources each hold their own proxy.
     */
    fun booksApi(): BooksApi {
        val retrofit = retrofitProvider.get()
        val booksApi = retrofit.create(BooksApi::class.java)
        Preconditions.checkNotNullFromProvides(booksApi)
        return booksApi
    }

    /**
     * Builds a fresh use case from the shared achievements repository and the IO dispatcher. The
     * player interactor, the loading-category use case and the public create method each receive a
     * separate instance.
     */
    fun fetchAchievementByIdUseCase(): FetchAchievementByIdUseCase {
        val achievementsRepository = achievementsRepositoryProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        return FetchAchievementByIdUseCase(achievementsRepository, dispatcher)
    }

    /**
     * Builds a fresh FetchBookInfoUseCase over the shared books repository on every call. Within
     * inject it is called twice, which yields two distinct objects.
     */
    fun fetchBookInfoUseCase(): FetchBookInfoUseCase {
        val booksRepository = booksRepositoryProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        return FetchBookInfoUseCase(booksRepository, dispatcher)
    }

    /**
     * Returns a separate ConflatedEventBus object on every call. The instance inside the player
     * interactor is therefore not the one returned by createConflatedEventBus.
     */
    fun conflatedEventBus(): ConflatedEventBus {
        val achievementsRepository = achievementsRepositoryProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        return ConflatedEventBus(achievementsRepository, dispatcher)
    }

    /**
     * Builds a fresh GetBookInfoUseCase on every call. The player interactor, inject and
     * bookUseCases each obtain their own.
     */
    fun getBookInfoUseCase(): GetBookInfoUseCase {
        val booksRepository = booksRepositoryProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        return GetBookInfoUseCase(booksRepository, dispatcher)
    }

    /**
     * Unscoped: every call assembles a new PlayerInteractorImpl. It draws three cached
     * repositories and four newly built helpers. The first call may build the player, my-books and
     * limit repositories, and with them the network stack and the database.
     */
    fun playerInteractor(): PlayerInteractorImpl {
        val playerRepository = playerRepositoryProvider.get()
        val myBooksRepository = myBooksRepositoryProvider.get()
        val limitsRepository = limitRepositoryProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        // Built from the cached limit repository and the IO dispatcher, and passed as the
        // interactor's third constructor argument.
        val limitsUseCase = sc0(limitsRepository, dispatcher)
        val getBookInfo = getBookInfoUseCase()
        val eventBus = conflatedEventBus()
        val fetchAchievementById = fetchAchievementByIdUseCase()
        Preconditions.checkNotNullFromProvides(dispatcher)
        // Constructor arguments are positional: the player and my-books repositories, the limits
        // helper, the book info lookup, the event bus, the achievement lookup, then the
        // dispatcher.
        return PlayerInteractorImpl(
            playerRepository,
            myBooksRepository,
            limitsUseCase,
            getBookInfo,
            eventBus,
            fetchAchievementById,
            dispatcher
        )
    }

    /**
     * A new ProfileLocalSourceImpl on every call, but always over the shared datastore and the
     * profile DAO of the single database. The OkHttp logout path, the environment provider, the
     * auth repository and the profile repository each therefore hold their own source over the
     * same storage.
     */
    fun profileLocalSource(): ProfileLocalSourceImpl {
        val profileKeys = datastoreProvider.get()
        val database = databaseProvider.get()
        val profileDao = database.profileDao()
        Preconditions.checkNotNullFromProvides(profileDao)
        return ProfileLocalSourceImpl(profileKeys, profileDao)
    }

    /**
     * Unscoped: every call builds a new local source, a new ProfileApi proxy and a new remote
     * source. Only the request runner and the Retrofit behind the proxy are shared.
     */
    fun profileRepository(): ProfileRepositoryImpl {
        val localSource = profileLocalSource()
        val retrofit = retrofitProvider.get()
        val profileApi = retrofit.create(ProfileApi::class.java)
        Preconditions.checkNotNullFromProvides(profileApi)
        val requestRunner = authenticatedRequestRunnerProvider.get()
        val remoteSource = ProfileRemoteSourceImpl(profileApi, requestRunner)
        return ProfileRepositoryImpl(localSource, remoteSource)
    }

    /**
     * The builder receives this component, so a retained component created through it resolves its
     * bindings against these same cached providers.
     */
    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(self)
    }

    /**
     * Always an empty set. ImmutableSet.of() with no arguments returns Guava's shared empty
     * immutable set, and adding to it throws UnsupportedOperationException.
     */
    override fun disableFlags(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * As with the retained builder, a service component built here sees the same provider
     * instances and singletons.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(self)
    }

    /** Creates the binding registered under [id]. */
    class SwitchingProvider<T>(
        val component: AppComponent,
        val id: Int
    ) : InstanceProvider<T> {
        /**
         * The cast to T is unchecked because of erasure. A field that declares one type but passes
         * the id of a different binding would therefore fail with ClassCastException where the
         * value is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Ids run from 0 to 39 with no gaps. Any other value reaches the else branch and
            // throws AssertionError carrying the id. Each branch builds its binding from scratch,
            // so the DoubleCheck wrapping on the field is what turns it into a singleton.
            when (id) {
                // The remote config manager has no dependencies. It is the root of the limit, book
                // local source and subscription chains.
                0 -> return RemoteConfigMangerImpl() as T
                // Both remote config gets return the one cached manager, so the local source and
                // the repository read from the same instance.
                1 -> {
                    val remoteConfig = component.remoteConfigProvider.get()
                    val limitDataStore = component.limitDataStoreProvider.get()
                    val limitLocalSource = LimitLocalSourceImpl(remoteConfig, limitDataStore)
                    val remoteConfigForRepository = component.remoteConfigProvider.get()
                    return LimitRepositoryImpl(limitLocalSource, remoteConfigForRepository) as T
                }
                // The remote config passed in is the id 0 singleton, the same one that the limit
                // local sources later wrap together with this store.
                2 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val remoteConfig = component.remoteConfigProvider.get()
                    return LimitDataStoreImpl(context, remoteConfig) as T
                }
                // The player repository combines three sources: book storage from the database,
                // remote book calls over the shared runner, and a player datastore that is created
                // here and belongs only to this repository.
                3 -> {
                    val bookLocalSource = AppComponent.bookLocalSource(component)
                    val booksApi = component.booksApi()
                    val requestRunner = component.authenticatedRequestRunnerProvider.get()
                    val booksRemoteSource = BooksRemoteSourceImpl(booksApi, requestRunner)
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val timeProvider = CalendarUtils(13)
                    // This PlayerDatastoreImpl exists only inside the cached player repository. No
                    // other binding receives this datastore.
                    val playerDatastore = PlayerDatastoreImpl(context, timeProvider)
                    val playerLocalSource = PlayerLocalSourceImpl(playerDatastore)
                    return PlayerRepositoryImpl(bookLocalSource, booksRemoteSource, playerLocalSource) as T
                }
                // Opens the database under a fixed name, and every DAO in this component comes
                // from it.
                4 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val builder = Room.databaseBuilder(context, AbookDatabase::class.java, "ABookDatabase")
                    // Room chains these objects by their start and end versions when it opens an
                    // older database file. A schema version bump needs a matching migration added
                    // here, because this builder sets no destructive fallback.
                    val migrations = listOf(
                        BookTableMigration7To8(), Migration8To9(), Migration9To10(), Migration10To11(),
                        Migration11To12(), Migration12To13(), Migration13To14(), Migration14To15(),
                        Migration15To16(), Migration16To17(), Migration17To18(), Migration18To19(),
                        Migration19To20(), Migration20To21(), Migration21To22(), Migration22To23(),
                        Migration23To24(), Migration24To25(), Migration25To26(), Migration26To27(),
                        Migration27To28(), Migration28To29(), Migration29To30(),
                        BookmarkTableMigration30To31(), DownloadBookTableMigration32To33(),
                        ListeningBookTableMigration33To34(), AchievementTableMigration34To36()
                    )
                    // addMigrations takes varargs, so the list is spread into an array.
                    builder.addMigrations(*migrations.toTypedArray())
                    // build() returns the database object without touching the file. Room opens
                    // it, and runs any needed migrations, on the first access through a DAO.
                    return builder.build() as T
                }
                5 -> {
                    // Builds the Retrofit instance: the coroutines call adapter first, then the
                    // JSON converter over Moshi.
                    val okHttpClient = component.okHttpClientProvider.get()
                    val environmentProvider = component.environmentProviderProvider.get()
                    // A plain Moshi with only its built-in adapters. Any extra type handling has
                    // to come from JsonConverterFactory.
                    val moshi = Moshi.Builder().build()
                    // Because the result is cached, the environment's base URL is read only once.
                    // Anything the environment provider returns afterwards never reaches this
                    // Retrofit or the APIs created from it.
                    val retrofit = Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(environmentProvider.baseUrl())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .addConverterFactory(JsonConverterFactory(moshi))
                        .build()
                    return retrofit as T
                }
                6 -> {
                    // The environment provider is used twice in this branch: once for the connect
                    // timeout and once for the auth interceptor. Both gets return the same cached
                    // object.
                    val environmentProvider = component.environmentProviderProvider.get()
                    val httpLogger = HttpLogger()
                    val loggingInterceptor = HttpLoggingInterceptor(httpLogger)
                    // Request and response lines only, so auth headers and bodies stay out of the log.
                    val level = HttpLoggingInterceptor.Level.BASIC
                    loggingInterceptor.level = level
                    val environmentProviderForAuth = component.environmentProviderProvider.get()
                    val authInterceptor = AuthInterceptor(environmentProviderForAuth)
                    // Builds a fresh profile local source, so the logout path clears data through
                    // its own source object, which still writes to the shared datastore and
                    // database.
                    val profileLocalSource = component.profileLocalSource()
                    val dispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(dispatcher)
                    val userDataCleaner = UserDataCleanerImpl(profileLocalSource, dispatcher)
                    val logoutInterceptor = LogoutInterceptor(userDataCleaner)
                    val builder = OkHttpClient.Builder()
                    // The timeout value is read from the environment when the client is built. A
                    // value of 30 gives connectTimeout(30, SECONDS) for the life of the client.
                    // Only the connect timeout is set; read and write timeouts keep OkHttp's
                    // defaults.
                    val connectTimeout = environmentProvider.connectTimeoutSeconds().toLong()
                    val unit: TimeUnit? = TimeUnit.SECONDS
                    if (unit == null) {
                        throw IllegalStateException("unit == null")
                    }
                    builder.connectTimeout(connectTimeout, unit)
                    // OkHttp retries a request on a new route when a connection attempt fails,
                    // before the interceptors see any error.
                    builder.retryOnConnectionFailure(true)
                    // Application interceptors run in the order added. On a request the auth
                    // interceptor acts first, then the logout interceptor, then logging, so the
                    // log shows the request as auth left it. Responses travel back the other way:
                    // logging sees them first, then logout, then auth.
                    builder.addInterceptor(authInterceptor)
                    builder.addInterceptor(logoutInterceptor)
                    builder.addInterceptor(loggingInterceptor)
                    return builder.build() as T
                }
                // Building the environment also builds the billing manager (id 9) and a new
                // profile local source. Any network binding therefore brings up billing on its
                // first use.
                7 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val profileLocalSource = component.profileLocalSource()
                    val billingManager = component.billingManagerProvider.get()
                    return EnvironmentProviderImpl(context, profileLocalSource, billingManager) as T
                }
                8 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    return DatastoreImpl(context) as T
                }
                9 -> {
                    // The cast throws ClassCastException if the module's context has no
                    // Application as its application context. The null check that follows
                    // therefore only runs on a value that cast successfully.
                    val application = component.contextModule.context.applicationContext as Application
                    Preconditions.checkNotNullFromProvides(application)
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // Delegates to the billing module's factory method, passing the module
                    // instance kept by the component together with a new SubscriptionMapper.
                    return BillingModule_ProvideBillingManagerFactory.provideBillingManager(
                        component.billingModule, application,
                        SubscriptionMapper(context)
                    ) as T
                }
                // Every remote source that takes a request runner receives this single object,
                // built over the shared environment provider.
                10 -> {
                    val environmentProvider = component.environmentProviderProvider.get()
                    return AuthenticatedRequestRunner(environmentProvider) as T
                }
                // Both the MyBooksApi proxy and a new BooksApi proxy go into the remote source, so
                // the my-books repository calls both services through the shared runner.
                11 -> {
                    val retrofit = component.retrofitProvider.get()
                    val myBooksApi = retrofit.create(MyBooksApi::class.java)
                    Preconditions.checkNotNullFromProvides(myBooksApi)
                    val booksApi = component.booksApi()
                    val requestRunner = component.authenticatedRequestRunnerProvider.get()
                    val remoteSource = MyBooksRemoteSourceImpl(myBooksApi, booksApi, requestRunner)
                    val bookLocalSource = AppComponent.bookLocalSource(component)
                    return MyBooksRepositoryImpl(remoteSource, bookLocalSource) as T
                }
                // The books repository pairs a remote source over a new BooksApi proxy with its
                // own BookLocalSourceImpl. That local source shares the single bookDao with the
                // other users of book storage.
                12 -> {
                    val booksApi = component.booksApi()
                    val requestRunner = component.authenticatedRequestRunnerProvider.get()
                    val remoteSource = BooksRemoteSourceImpl(booksApi, requestRunner)
                    val bookLocalSource = AppComponent.bookLocalSource(component)
                    return BooksRepositoryImpl(remoteSource, bookLocalSource) as T
                }
                // The remote source takes the runner first and the API second, the reverse of the
                // argument order used by the books and bookmarks sources.
                13 -> {
                    val requestRunner = component.authenticatedRequestRunnerProvider.get()
                    val retrofit = component.retrofitProvider.get()
                    val achievementsApi = retrofit.create(AchievementsRemoteApi::class.java)
                    Preconditions.checkNotNullFromProvides(achievementsApi)
                    val remoteSource = AchievementsRemoteSourceImpl(requestRunner, achievementsApi)
                    val database = component.databaseProvider.get()
                    val achievementDao = database.achievementDao()
                    Preconditions.checkNotNullFromProvides(achievementDao)
                    val localSource = AchievementsLocalSourceImpl(achievementDao)
                    return AchievementsRepositoryImpl(remoteSource, localSource) as T
                }
                // Backup calls go straight through the two API proxies with no request runner, and
                // the repository keeps no local source.
                14 -> {
                    val retrofit = component.retrofitProvider.get()
                    val backupApi = retrofit.create(BackupApi::class.java)
                    Preconditions.checkNotNullFromProvides(backupApi)
                    val booksApi = component.booksApi()
                    val remoteSource = BackupRemoteSourceImpl(backupApi, booksApi)
                    return BackupRepositoryImpl(remoteSource) as T
                }
                // Bookmarks pair the runner-wrapped remote API with the bookmark DAO of the single
                // database.
                15 -> {
                    val retrofit = component.retrofitProvider.get()
                    val bookmarksApi = retrofit.create(BookmarksApi::class.java)
                    Preconditions.checkNotNullFromProvides(bookmarksApi)
                    val requestRunner = component.authenticatedRequestRunnerProvider.get()
                    val remoteSource = BookmarksRemoteSourceImpl(bookmarksApi, requestRunner)
                    val database = component.databaseProvider.get()
                    val bookmarkDao = database.bookmarkDao()
                    Preconditions.checkNotNullFromProvides(bookmarkDao)
                    val localSource = BookmarkLocalSourceImpl(bookmarkDao)
                    return BookmarksRepositoryImpl(remoteSource, localSource) as T
                }
                // The download repository uses only the download DAO. inject wires this one cached
                // instance into three separate wrappers.
                16 -> {
                    val database = component.databaseProvider.get()
                    val downloadBookDao = database.downloadBookDao()
                    Preconditions.checkNotNullFromProvides(downloadBookDao)
                    return DownloadBooksRepositoryImpl(downloadBookDao) as T
                }
                // One playback controller per component, built from the module Context. Id 22
                // returns this same object for the interface binding.
                17 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    return PlaybackControllerImpl(context) as T
                }
                // The subscription local side is a WrapperCallback over the shared datastore, and
                // the repository also reads the id 0 remote config.
                18 -> {
                    val datastore = component.datastoreProvider.get()
                    val localSource = WrapperCallback(datastore)
                    val retrofit = component.retrofitProvider.get()
                    val subscriptionsApi = retrofit.create(SubscriptionsApi::class.java)
                    Preconditions.checkNotNullFromProvides(subscriptionsApi)
                    val remoteSource = SubscriptionsRemoteSourceImpl(subscriptionsApi)
                    val remoteConfig = component.remoteConfigProvider.get()
                    return SubscriptionsRepositoryImpl(localSource, remoteSource, remoteConfig) as T
                }
                // EmptyAdListener has no dependencies. The adListenerProvider alias returns this
                // same cached instance.
                19 -> return EmptyAdListener() as T
                20 -> {
                    val analytics = component.firebaseAnalyticsProvider.get()
                    return FirebaseAnalyticsLogger(analytics) as T
                }
                // The value returned by getInstance is cached once more by DoubleCheck, so the
                // analytics logger (id 20) always wraps this same object.
                21 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val analytics = FirebaseAnalytics.getInstance(context)
                    Preconditions.checkNotNullFromProvides(analytics)
                    return analytics as T
                }
                // Reads the playbackControllerProvider field rather than building anything, so it
                // relies on id 17 having been wired to this component. The null check passes on a
                // value that already exists.
                22 -> {
                    val playbackController = component.playbackControllerProvider.get()
                    Preconditions.checkNotNullFromProvides(playbackController)
                    return playbackController as T
                }
                // Local books are backed only by the myBookDao of the shared database. No remote
                // source is involved.
                23 -> {
                    val database = component.databaseProvider.get()
                    val myBookDao = database.myBookDao()
                    Preconditions.checkNotNullFromProvides(myBookDao)
                    val localSource = LocalBookLocalSourceImpl(myBookDao)
                    return LocalBooksRepositoryImpl(localSource) as T
                }
                24 -> {
                    // Default sign-in options extended with an ID token request.
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .build()
                    // Cached, so the sign-in options are built once and every user of
                    // signInClientProvider, including the Google account manager, shares one
                    // client.
                    return SignInClient(context, options) as T
                }
                25 -> {
                    val retrofit = component.retrofitProvider.get()
                    val feedbackApi = retrofit.create(FeedbackApi::class.java)
                    Preconditions.checkNotNullFromProvides(feedbackApi)
                    val remoteSource = FeedbackRemoteSourceImpl(feedbackApi)
                    return FeedbackRepositoryImpl(remoteSource) as T
                }
                // The picker takes no arguments, and the cache means a single picker per
                // component.
                26 -> return ImagePicker() as T
                27 -> {
                    val retrofit = component.retrofitProvider.get()
                    val searchApi = retrofit.create(SearchApi::class.java)
                    Preconditions.checkNotNullFromProvides(searchApi)
                    val remoteSource = SearchRemoteSourceImpl(searchApi)
                    val bookLocalSource = AppComponent.bookLocalSource(component)
                    return SearchRepositoryImpl(remoteSource, bookLocalSource) as T
                }
                // The settings flag repository wraps the shared datastore. quotesProvider is an
                // alias for this same binding.
                28 -> {
                    val datastore = component.datastoreProvider.get()
                    val localSource = SettingsFlagsLocalSource(datastore)
                    return PreferencesRepositoryImpl(localSource) as T
                }
                29 -> {
                    val retrofit = component.retrofitProvider.get()
                    val authorApi = retrofit.create(AuthorApi::class.java)
                    Preconditions.checkNotNullFromProvides(authorApi)
                    val remoteSource = AuthorRemoteSourceImpl(authorApi)
                    val database = component.databaseProvider.get()
                    val authorDao = database.authorDao()
                    Preconditions.checkNotNullFromProvides(authorDao)
                    val localSource = AuthorLocalSourceImpl(authorDao)
                    return AuthorsRepositoryImpl(remoteSource, localSource) as T
                }
                // getInstance is called while holding the lock on the FirebaseMessaging class, so
                // concurrent first calls made through this branch are serialised. DoubleCheck then
                // caches the result.
                30 -> {
                    val messaging = synchronized(FirebaseMessaging::class.java) {
                        FirebaseMessaging.getInstance()
                    }
                    Preconditions.checkNotNullFromProvides(messaging)
                    return messaging as T
                }
                // Banner and challenge repositories wrap only a remote source and keep no database
                // part.
                31 -> {
                    val retrofit = component.retrofitProvider.get()
                    val remoteBannerApi = retrofit.create(RemoteBannerApi::class.java)
                    Preconditions.checkNotNullFromProvides(remoteBannerApi)
                    val remoteSource = RemoteBannerRemoteSourceImpl(remoteBannerApi)
                    return RemoteBannerRepositoryImpl(remoteSource) as T
                }
                32 -> {
                    val retrofit = component.retrofitProvider.get()
                    val seriesApi = retrofit.create(SeriesApi::class.java)
                    Preconditions.checkNotNullFromProvides(seriesApi)
                    val remoteSource = SeriesRemoteSourceImpl(seriesApi)
                    val database = component.databaseProvider.get()
                    val bookSeriesDao = database.bookSeriesDao()
                    Preconditions.checkNotNullFromProvides(bookSeriesDao)
                    val localSource = BookSeriesLocalSourceImpl(bookSeriesDao)
                    return SeriesRepositoryImpl(remoteSource, localSource) as T
                }
                33 -> {
                    val retrofit = component.retrofitProvider.get()
                    val challengeApi = retrofit.create(ChallengeApi::class.java)
                    Preconditions.checkNotNullFromProvides(challengeApi)
                    val remoteSource = ChallengesRemoteSourceImpl(challengeApi)
                    return ChallengesRepositoryImpl(remoteSource) as T
                }
                34 -> {
                    val retrofit = component.retrofitProvider.get()
                    val genreApi = retrofit.create(GenreApi::class.java)
                    Preconditions.checkNotNullFromProvides(genreApi)
                    val remoteSource = GenreRemoteSourceImpl(genreApi)
                    val database = component.databaseProvider.get()
                    val genreDao = database.genreDao()
                    Preconditions.checkNotNullFromProvides(genreDao)
                    val localSource = GenreLocalRepository(genreDao)
                    return GenresRepositoryImpl(remoteSource, localSource) as T
                }
                // Reads the content resolver through its own cached provider (id 36) and pairs it
                // with a track helper that is created here from the Context.
                35 -> {
                    val contentResolver = component.contentResolverProvider.get()
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val trackFileHelper = LocalTrackMapper(context)
                    val tracksSource = LocalTracksSourceImpl(contentResolver, trackFileHelper)
                    return LocalTracksRepositoryImpl(tracksSource) as T
                }
                // The resolver comes from the module Context. It is cached so that every local
                // track source uses the same object.
                36 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val contentResolver = context.contentResolver
                    Preconditions.checkNotNullFromProvides(contentResolver)
                    return contentResolver as T
                }
                // This limit local source is a new object, separate from the one inside the limit
                // repository (id 1). Both sit on the same cached limit data store and remote
                // config, so both read the same stored limits.
                37 -> {
                    val userAgreementSource = component.datastoreProvider.get()
                    val userAgreementLocalSource = UserAgreementLocalSourceImpl(userAgreementSource)
                    val remoteConfig = component.remoteConfigProvider.get()
                    val limitDataStore = component.limitDataStoreProvider.get()
                    val limitLocalSource = LimitLocalSourceImpl(remoteConfig, limitDataStore)
                    // Comes from the cached id 38, so the repository and any direct reader of the
                    // onboarding data source share one instance over the shared datastore.
                    val onboardingDataSource = component.onboardingDataSourceProvider.get()
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // A new OnboardingDatastoreImpl that exists only inside this repository,
                    // wrapped in a DelegatingProvider before it is passed in.
                    val onboardingDatastore = OnboardingDatastoreImpl(context)
                    val onboardingDatastoreHolder = DelegatingProvider(onboardingDatastore)
                    return OnboardingRepositoryImpl(
                        userAgreementLocalSource, limitLocalSource,
                        onboardingDataSource, onboardingDatastoreHolder
                    ) as T
                }
                38 -> {
                    val datastore = component.datastoreProvider.get()
                    return OnboardingDataSourceImpl(datastore) as T
                }
                // One notification factory per component, built from the module Context.
                39 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    return NotificationFactory(context) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * The create and provide pairs, and subscriptionManagerImpl, forward to the same private-style
     * builders below. None of them caches, so every call returns a new manager or repository built
     * over the shared singletons.
     */
    companion object {
        @JvmStatic
        fun createAchievementManager(component: AppComponent) = achievementManager(component)
        @JvmStatic
        fun provideAchievementManager(component: AppComponent) = achievementManager(component)
        @JvmStatic
        fun createAuthRepository(component: AppComponent) = authRepository(component)
        @JvmStatic
        fun provideAuthRepository(component: AppComponent) = authRepository(component)
        @JvmStatic
        fun createBookListUseCases(component: AppComponent) = bookUseCases(component)
        @JvmStatic
        fun provideBookListUseCases(component: AppComponent) = bookUseCases(component)
        @JvmStatic
        fun createGoogleAccountManager(component: AppComponent) = googleAccountManager(component)
        @JvmStatic
        fun provideGoogleAccountManager(component: AppComponent) = googleAccountManager(component)
        @JvmStatic
        fun createReadersRepository(component: AppComponent) = readersRepository(component)
        @JvmStatic
        fun createSubscriptionManager(component: AppComponent) = subscriptionManager(component)
        @JvmStatic
        fun provideSubscriptionManager(component: AppComponent) = subscriptionManager(component)
        @JvmStatic
        fun subscriptionManagerImpl(component: AppComponent) = subscriptionManager(component)

        @JvmStatic
        fun achievementManager(component: AppComponent): AchievementManagerImpl {
            val achievementsRepository = component.achievementsRepositoryProvider.get()
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            val addProgressAchievementUseCase = AddProgressAchievementUseCase(achievementsRepository, dispatcher)
            return AchievementManagerImpl(addProgressAchievementUseCase)
        }

        @JvmStatic
        fun authRepository(component: AppComponent): AuthRepositoryImpl {
            val retrofit = component.retrofitProvider.get()
            val authApi = retrofit.create(AuthApi::class.java)
            Preconditions.checkNotNullFromProvides(authApi)
            val remoteSource = AuthRemoteSourceImpl(authApi)
            val localSource = component.profileLocalSource()
            return AuthRepositoryImpl(remoteSource, localSource)
        }

        @JvmStatic
        fun bookLocalSource(component: AppComponent): BookLocalSourceImpl {
            val database = component.databaseProvider.get()
            val bookDao = database.bookDao()
            Preconditions.checkNotNullFromProvides(bookDao)
            val remoteConfig = component.remoteConfigProvider.get()
            return BookLocalSourceImpl(bookDao, remoteConfig)
        }

        @JvmStatic
        fun bookUseCases(component: AppComponent): BookUseCases {
            // Every books repository get in this method returns the same cached
            // BooksRepositoryImpl, and every my-books get returns the same MyBooksRepositoryImpl.
            // The many use case objects therefore differ only in which repository they wrap.
            val booksRepository = component.booksRepositoryProvider.get()
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksPair = GetBooksByGenreUseCase(booksRepository, dispatcher)
            val booksRepositoryForTask = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksTask = RepositoryTask(booksRepositoryForTask, dispatcher)
            val booksRepositoryForConsent = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksConsentCase = GetPagedBooksUseCase(booksRepositoryForConsent, dispatcher)
            val booksRepositoryForJob = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksJob = RepositoryJob(booksRepositoryForJob, dispatcher)
            val myBooksRepositoryForAction = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val myBooksAction = RepositoryAction(myBooksRepositoryForAction, dispatcher)
            val myBooksRepositoryForBilling = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val myBooksBillingCase = d0_2(myBooksRepositoryForBilling, dispatcher)
            val myBooksRepositoryForJob = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val myBooksJob = RepositoryJob(myBooksRepositoryForJob, dispatcher)
            val myBooksRepositoryForOperation = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val myBooksOperation = RepositoryOperation(myBooksRepositoryForOperation, dispatcher)
            val booksRepositoryForAction = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksAction = RepositoryAction(booksRepositoryForAction, dispatcher)
            Preconditions.checkNotNullFromProvides(dispatcher)
            // Eight use cases go into this constructor by position: four over the books repository
            // and four over the my-books repository, ending with the dispatcher. Changing their
            // order changes which object fills which slot.
            val booksByCategoryUseCase = BooksByCategoryUseCase(
                booksTask, booksConsentCase, booksJob,
                myBooksAction, myBooksBillingCase, myBooksJob, myBooksOperation, booksAction, dispatcher
            )
            val booksRepositoryForOperation = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksOperation = RepositoryOperation(booksRepositoryForOperation, dispatcher)
            val booksRepositoryForQuery = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksQuery = RepositoryQuery(booksRepositoryForQuery, dispatcher)
            val booksRepositoryForSeries = component.booksRepositoryProvider.get()
            val myBooksRepositoryForSeries = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            // Series dependencies take both cached repositories together with the dispatcher.
            val seriesUseCaseDependencies = SeriesUseCaseDependencies(
                booksRepositoryForSeries, myBooksRepositoryForSeries,
                dispatcher
            )
            val myBooksRepositoryForSecondOperation = component.myBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val myBooksSecondOperation = RepositoryOperation(myBooksRepositoryForSecondOperation, dispatcher)
            val booksRepositoryForBitmap = component.booksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val booksBitmapCase = com.bumptech.glide.load.resource.bitmap.b_2(booksRepositoryForBitmap, dispatcher)
            // The bundle gets its own GetBookInfoUseCase, distinct from the one inside any player
            // interactor.
            val getBookInfo = component.getBookInfoUseCase()
            val localBooksRepository = component.localBooksRepositoryProvider.get()
            Preconditions.checkNotNullFromProvides(dispatcher)
            // Built from the cached local books repository (id 23), not from the database
            // directly.
            val localBooksRequest = RepositoryRequest(localBooksRepository, dispatcher)
            // The nine parts go into BookUseCases by position, in the order they were built.
            return BookUseCases(
                booksPair, booksByCategoryUseCase, booksOperation, booksQuery,
                seriesUseCaseDependencies, myBooksSecondOperation, booksBitmapCase, getBookInfo, localBooksRequest
            )
        }

        @JvmStatic
        fun googleAccountManager(component: AppComponent): GoogleAccountManagerImpl {
            val context = component.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            val signInClient = component.signInClientProvider.get()
            val profileRepository = component.profileRepository()
            Preconditions.checkNotNullFromProvides(dispatcher)
            val clearUserDataUseCase = ClearUserDataUseCase(profileRepository, dispatcher)
            return GoogleAccountManagerImpl(context, dispatcher, signInClient, clearUserDataUseCase)
        }

        @JvmStatic
        fun readersRepository(component: AppComponent): ReadersRepositoryImpl {
            val retrofit = component.retrofitProvider.get()
            val readerApi = retrofit.create(ReaderApi::class.java)
            Preconditions.checkNotNullFromProvides(readerApi)
            val remoteSource = ReaderRemoteSourceImpl(readerApi)
            val database = component.databaseProvider.get()
            val readerDao = database.readerDao()
            Preconditions.checkNotNullFromProvides(readerDao)
            val localSource = ReaderLocalSourceImpl(readerDao)
            return ReadersRepositoryImpl(remoteSource, localSource)
        }

        @JvmStatic
        fun subscriptionManager(component: AppComponent): SubscriptionManagerImpl {
            return SubscriptionManagerImpl(
                da1(component.subscriptionsRepositoryProvider.get()),
                component.billingManagerProvider.get()
            )
        }
    }
}
