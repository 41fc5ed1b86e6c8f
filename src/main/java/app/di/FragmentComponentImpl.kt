/*
 * Injects dependencies into the main activity's fragments and dialogs. Most public inject methods
 * pass their argument to a private twin, which fills its fields from the app component, the
 * activity component or one of thirteen cached ViewModel factories, then returns the same
 * instance. Each factory field is a DoubleCheck around a SwitchingProvider. The provider's numeric
 * id picks which anonymous factory get() builds, so each factory is built once per component on
 * first use and shared by every later injection. A factory's create() builds a new ViewModel from
 * its runtime argument plus use cases built on the spot over app repositories, each given
 * Dispatchers.IO.
 */
package app.di

import dagger.internal.DoubleCheck
import pagedbooks.GetPagedBooksUseCase as k1_2
import pagedbooks.GetPagedBooksUseCase as a2_2
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import app.core.EventRouter
import app.datasource.LimitsDataSource
import device.DeviceUtils
import javax.inject.Provider
import viewmodel.HiltViewModelFactories
import pagedbooks.GetPagedBooksUseCase as d0_2
import com.google.android.gms.internal.ads.b70
import com.google.android.gms.internal.ads.el0
import com.google.android.gms.internal.ads.kh1
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.bookinfo.common.BookPlayer
import com.ixdevia.abookpro.bookinfo.info.BookInfoNewFragment
import com.ixdevia.abookpro.bookinfo.player.NewPlayerFragment
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.PlayerFragment
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheet
import com.ixdevia.abookpro.bookslist.view.books.BooksListFragment
import com.ixdevia.abookpro.bookslist.view.books.BooksListViewModel
import com.ixdevia.abookpro.bookslist.view.rating.BooksRatingFragment
import com.ixdevia.abookpro.bookslist.view.series.BooksSeriesFragment
import com.ixdevia.abookpro.challenges.FragmentMainChallenges
import com.ixdevia.abookpro.challenges.achievements.AchievementFragment
import com.ixdevia.abookpro.challenges.achievements.AchievementListFragment
import com.ixdevia.abookpro.challenges.achievements.AchievementViewModel
import com.ixdevia.abookpro.challenges.auth.SignInDialog
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.compilations.CompilationsFragment
import com.ixdevia.abookpro.compilations.readers.ReadersListFragment
import com.ixdevia.abookpro.domain.usecases.achievements.ChangeViewAchievementStatusUseCase
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DeleteDownloadStateUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.DeleteFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.EditFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.ReportFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.SendFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.AddToViewedUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.DeleteBooksFromCategoryUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.domain.usecases.profile.DeleteAccountUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.ixdevia.abookpro.domain.usecases.profile.GetIsLoggedInUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNightModeUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNotificationsUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsPortraitOrientationUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.DisableTrialUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveTrialWasOpenUseCase
import com.ixdevia.abookpro.favorite.FavoriteTabFragment
import com.ixdevia.abookpro.favorite.bookmarks.BookmarksFragment
import com.ixdevia.abookpro.feedbacks.editor.CommentEditorFragment
import com.ixdevia.abookpro.feedbacks.filter.FeedbackFilterFragment
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.feedbacks.list.FeedbacksViewModel
import com.ixdevia.abookpro.genres.view.genre.GenresFragment
import com.ixdevia.abookpro.mybooks.MyBooksFragment
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragment
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortFragment
import com.ixdevia.abookpro.overview.BooksOverviewFragment
import com.ixdevia.abookpro.overview.collection.book.BooksCollectionViewModel
import com.ixdevia.abookpro.overview.collection.book.BooksCollectionsFragment
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragment
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionViewModel
import com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionFragment
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedDialog
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedViewModel
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.search.author.AuthorsSearchFragment
import com.ixdevia.abookpro.search.author.AuthorsSearchViewModel
import com.ixdevia.abookpro.search.book.BookSearchFragment
import com.ixdevia.abookpro.search.book.BookSearchViewModel
import com.ixdevia.abookpro.search.reader.ReadersSearchFragment
import com.ixdevia.abookpro.search.reader.ReadersSearchViewModel
import com.ixdevia.abookpro.settings.SettingFragment
import com.ixdevia.abookpro.settings.SettingsViewModel
import com.ixdevia.abookpro.subscriptions.SubscriptionsFragment
import com.ixdevia.abookpro.subscriptions.SubscriptionsViewModel
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsViewModel
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog
import kotlinx.coroutines.Dispatchers

/**
 * Built from the app and activity components it draws on. All fragments injected through one
 * instance share the cached factories held in its fields.
 */
class FragmentComponentImpl(
    appComponent: AppComponent,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityComponent: MainActivityComponent
) : FragmentComponent() {
    /**
     * App-wide component that supplies repositories, analytics, billing, remote config and the
     * image picker. The factories and companion builders reach it as fragmentCImpl.singletonCImpl,
     * which holds this same reference because fragmentCImpl is this component.
     */
    val singletonCImpl: AppComponent

    /**
     * Activity component that supplies adsManager, the listener objects built by its companion,
     * and the activity whose bookController some factories and BookmarksFragment cast to
     * BookPlayer.
     */
    val activityCImpl: MainActivityComponent

    /**
     * Holds the id 0 factory. BookInfoNewFragment and BookPlayerPortraitFragment both receive it,
     * so within one component they get the same factory object but a new BookPlayerViewModel from
     * each create().
     */
    var bookPlayerViewModelProvider: Provider<BookPlayerViewModel.ViewModelFactory>

    /**
     * Holds the id 1 factory, handed only to BooksListFragment. It turns a BooksSourceStrategy
     * into a new BooksListViewModel on each create().
     */
    var booksListItemViewModelProvider: Provider<BooksListViewModel.BooksListViewModelFactory>

    /**
     * Holds the id 2 factory, given to AchievementFragment. Its create() takes an Int achievement
     * id.
     */
    var achievementItemViewModelProvider: Provider<AchievementViewModel.AssistedFactory>

    /**
     * Holds the id 3 factory, given to FeedbacksFragment. Its create() takes a Long id.
     */
    var feedbacksViewModelProvider: Provider<FeedbacksViewModel.Factory>

    /**
     * Holds the id 4 factory, given to BooksCollectionsFragment.
     */
    var bookCollectionViewModelProvider: Provider<BooksCollectionViewModel.Factory>

    /**
     * Holds the id 5 factory, given to LoadedBooksCollectionFragment. Its create() takes the
     * BillingManager as an argument instead of reading it from the app component.
     */
    var loadedBooksCollectionViewModelProvider: Provider<LoadedBooksCollectionViewModel.Factory>

    /**
     * Holds the id 6 factory, shared by LimitIncreasedBottomSheetDialog and LimitIncreasedDialog.
     * Within one component both dialogs receive the same object.
     */
    var limitIncreasedViewModelProvider: Provider<LimitIncreasedViewModel.AssistedFactory>

    /**
     * Holds the id 7 factory for AuthorsSearchFragment. Its create() takes the search query
     * string.
     */
    internal var authorsSearchViewModelProvider: Provider<AuthorsSearchViewModel.AuthorsSearchViewModelFactory>

    /**
     * Holds the id 8 factory for BookSearchFragment. Its create() takes the search query string.
     */
    internal var bookSearchViewModelProvider: Provider<BookSearchViewModel.BookSearchViewModelFactory>

    /**
     * Holds the id 9 factory for ReadersSearchFragment. Its create() takes the search query
     * string.
     */
    internal var readersSearchViewModelProvider: Provider<ReadersSearchViewModel.ReadersSearchViewModelFactory>

    /**
     * Holds the id 10 factory for SettingFragment. Its create() takes a BillingManager.
     */
    var settingItemViewModelProvider: Provider<SettingsViewModel.Factory>

    /**
     * Holds the id 11 factory for SubscriptionsFragment. Its create() takes a BillingManager.
     */
    var subscriptionsViewModelProvider: Provider<SubscriptionsViewModel.Factory>

    /**
     * Holds the id 12 factory, shared by BuySubscriptionsBottomSheetDialog, this package's
     * BuySubscriptionsDialog and TrialBottomSheetDialog. All three get one factory object per
     * component.
     */
    var buySubscriptionsViewModelProvider: Provider<BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory>

    /**
     * Sets the two component references before any provider, since every injection and every
     * factory reads them. Nothing is built here: DoubleCheck calls the wrapped SwitchingProvider
     * only on the first get(), so passing this while the constructor is still running only stores
     * the reference.
     */
    init {
        singletonCImpl = appComponent
        activityCImpl = activityComponent
        // The last argument is the switch id, and it must name the branch of
        // SwitchingProvider.get() that builds this field's type, because the result is cast to T
        // without a check. If ids 0 and 1 were swapped, this would still compile, and the mismatch
        // would surface only as a ClassCastException where the fragment's field is assigned.
        bookPlayerViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<BookPlayerViewModel.ViewModelFactory>(
                appComponent,
                activityComponent,
                this,
                0
            )
        )
        // Wrapped the same way: the first get() runs branch 1 and DoubleCheck keeps the result, so
        // a second BooksListFragment injected through this component gets the identical factory.
        booksListItemViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<BooksListViewModel.BooksListViewModelFactory>(
                appComponent,
                activityComponent,
                this,
                1
            )
        )
        achievementItemViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<AchievementViewModel.AssistedFactory>(
                appComponent,
                activityComponent,
                this,
                2
            )
        )
        feedbacksViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<FeedbacksViewModel.Factory>(
                appComponent,
                activityComponent,
                this,
                3
            )
        )
        bookCollectionViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<BooksCollectionViewModel.Factory>(
                appComponent,
                activityComponent,
                this,
                4
            )
        )
        loadedBooksCollectionViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<LoadedBooksCollectionViewModel.Factory>(
                appComponent,
                activityComponent,
                this,
                5
            )
        )
        limitIncreasedViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<LimitIncreasedViewModel.AssistedFactory>(
                appComponent,
                activityComponent,
                this,
                6
            )
        )
        // Switch id 7 pairs only with the authors-search factory type. Ids 7, 8 and 9 build three
        // different factory interfaces, even though all three take a query string.
        authorsSearchViewModelProvider =
            DoubleCheck.provider(
                SwitchingProvider<AuthorsSearchViewModel.AuthorsSearchViewModelFactory>(
                    appComponent,
                    activityComponent,
                    this,
                    7
                )
            )
        bookSearchViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<BookSearchViewModel.BookSearchViewModelFactory>(
                appComponent,
                activityComponent,
                this,
                8
            )
        )
        readersSearchViewModelProvider =
            DoubleCheck.provider(
                SwitchingProvider<ReadersSearchViewModel.ReadersSearchViewModelFactory>(
                    appComponent,
                    activityComponent,
                    this,
                    9
                )
            )
        settingItemViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<SettingsViewModel.Factory>(
                appComponent,
                activityComponent,
                this,
                10
            )
        )
        subscriptionsViewModelProvider = DoubleCheck.provider(
            SwitchingProvider<SubscriptionsViewModel.Factory>(
                appComponent,
                activityComponent,
                this,
                11
            )
        )
        // Id 12 is the last branch before the else. Any id outside 0 to 12 makes get() throw
        // AssertionError on first use.
        buySubscriptionsViewModelProvider =
            DoubleCheck.provider(
                SwitchingProvider<BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory>(
                    appComponent,
                    activityComponent,
                    this,
                    12
                )
            )
    }

    /**
     * Public entry point that hands the fragment to its private twin and drops the returned
     * reference. Callers see only the field assignments on the object they passed in.
     */
    override fun injectBooksCollectionsFragment(booksCollectionsFragment: BooksCollectionsFragment) {
        injectBooksCollectionsFragment2(booksCollectionsFragment)
    }

    /**
     * Sets the ads manager and the cached id 4 factory. The factory still needs a
     * BooksSourceStrategy at create() time, which this method does not supply.
     */
    private fun injectBooksCollectionsFragment2(booksCollectionsFragment: BooksCollectionsFragment): BooksCollectionsFragment {
        booksCollectionsFragment.adsManager = activityCImpl.adsManager.get()
        booksCollectionsFragment.factory = bookCollectionViewModelProvider.get()
        return booksCollectionsFragment
    }

    /**
     * Entry point for BooksSeriesFragment, which receives an activity-backed toolbar listener and
     * analytics but no ViewModel factory.
     */
    override fun injectBooksSeriesFragment(booksSeriesFragment: BooksSeriesFragment) {
        injectBooksSeriesFragment2(booksSeriesFragment)
    }

    private fun injectBooksSeriesFragment2(booksSeriesFragment: BooksSeriesFragment): BooksSeriesFragment {
        // The listener is obtained from the activity component's companion at each injection. It
        // is not read from a cached field of this class.
        booksSeriesFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        booksSeriesFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return booksSeriesFragment
    }

    /**
     * Entry point for GenresFragment.
     */
    override fun injectGenresFragment(genresFragment: GenresFragment) {
        injectGenresFragment2(genresFragment)
    }

    private fun injectGenresFragment2(genresFragment: GenresFragment): GenresFragment {
        genresFragment.adsManager = activityCImpl.adsManager.get()
        // The same activity-backed review provider fills a field named reviewActivity here and
        // toolbarListener elsewhere. Which field receives it depends only on the fragment type.
        genresFragment.reviewActivity =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        genresFragment.analyticsManager = singletonCImpl.analyticsWrapperProvider.get()
        return genresFragment
    }

    /**
     * Entry point for BooksOverviewFragment.
     */
    override fun injectBooksOverviewFragment(booksOverviewFragment: BooksOverviewFragment) {
        injectBooksOverviewFragment2(booksOverviewFragment)
    }

    /**
     * Assigns a toolbar listener, the ads manager and analytics. No factory is needed.
     */
    private fun injectBooksOverviewFragment2(booksOverviewFragment: BooksOverviewFragment): BooksOverviewFragment {
        booksOverviewFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        booksOverviewFragment.adsManager = activityCImpl.adsManager.get()
        booksOverviewFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return booksOverviewFragment
    }

    override fun injectBooksListFragment(booksListFragment: BooksListFragment) {
        injectBooksListFragment2(booksListFragment)
    }

    /**
     * One of the few injections that pair a ViewModel factory with ads and analytics. Every
     * BooksListFragment in this component shares the id 1 factory.
     */
    private fun injectBooksListFragment2(booksListFragment: BooksListFragment): BooksListFragment {
        booksListFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        booksListFragment.adsManager = activityCImpl.adsManager.get()
        booksListFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        booksListFragment.factory = booksListItemViewModelProvider.get()
        return booksListFragment
    }

    /**
     * Entry point for BooksRatingFragment.
     */
    override fun injectBooksRatingFragment(booksRatingFragment: BooksRatingFragment) {
        injectBooksRatingFragment2(booksRatingFragment)
    }

    /**
     * Assigns the same three members as the overview and list fragments, but no factory.
     */
    private fun injectBooksRatingFragment2(booksRatingFragment: BooksRatingFragment): BooksRatingFragment {
        booksRatingFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        booksRatingFragment.adsManager = activityCImpl.adsManager.get()
        booksRatingFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return booksRatingFragment
    }

    /**
     * Entry point for MyBooksFragment.
     */
    override fun injectMyBooksFragment(myBooksFragment: MyBooksFragment) {
        injectMyBooksFragment2(myBooksFragment)
    }

    /**
     * Gives the fragment listeners from two different companion providers, review and main
     * activity, plus the app's image picker and analytics.
     */
    private fun injectMyBooksFragment2(myBooksFragment: MyBooksFragment): MyBooksFragment {
        myBooksFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        myBooksFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        myBooksFragment.filePicker = singletonCImpl.imagePickerProvider.get()
        myBooksFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return myBooksFragment
    }

    /**
     * Entry point for BookInfoNewFragment.
     */
    override fun injectBookInfoNewFragment(bookInfoNewFragment: BookInfoNewFragment) {
        injectBookInfoNewFragment2(bookInfoNewFragment)
    }

    /**
     * Assigns the same id 0 factory that the portrait player fragment receives. Assignment order
     * does not matter, because each line reads an independent source.
     */
    private fun injectBookInfoNewFragment2(bookInfoNewFragment: BookInfoNewFragment): BookInfoNewFragment {
        bookInfoNewFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        bookInfoNewFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        bookInfoNewFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        bookInfoNewFragment.adsManager = activityCImpl.adsManager.get()
        bookInfoNewFragment.factory = bookPlayerViewModelProvider.get()
        return bookInfoNewFragment
    }

    /**
     * Entry point for CompilationsFragment.
     */
    override fun injectCompilationsFragment(compilationsFragment: CompilationsFragment) {
        injectCompilationsFragment2(compilationsFragment)
    }

    /**
     * Needs only a toolbar listener and analytics.
     */
    private fun injectCompilationsFragment2(compilationsFragment: CompilationsFragment): CompilationsFragment {
        compilationsFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        compilationsFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return compilationsFragment
    }

    /**
     * Entry point for ReadersListFragment.
     */
    override fun injectReadersListFragment(readersListFragment: ReadersListFragment) {
        injectReadersListFragment2(readersListFragment)
    }

    /**
     * Assigns analytics only.
     */
    private fun injectReadersListFragment2(readersListFragment: ReadersListFragment): ReadersListFragment {
        readersListFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return readersListFragment
    }

    /**
     * Entry point for SubscriptionsFragment.
     */
    override fun injectSubscriptionsFragment(subscriptionsFragment: SubscriptionsFragment) {
        injectSubscriptionsFragment2(subscriptionsFragment)
    }

    /**
     * Supplies both the app's billing manager and the id 11 factory, whose create() takes a
     * BillingManager argument instead of reading billingManagerProvider itself.
     */
    private fun injectSubscriptionsFragment2(subscriptionsFragment: SubscriptionsFragment): SubscriptionsFragment {
        subscriptionsFragment.billingManager = singletonCImpl.billingManagerProvider.get()
        subscriptionsFragment.factory = subscriptionsViewModelProvider.get()
        subscriptionsFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        subscriptionsFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return subscriptionsFragment
    }

    /**
     * Entry point for the subscriptions bottom sheet.
     */
    override fun injectBuySubscriptionsBottomSheetDialog(buySubscriptionsBottomSheetDialog: BuySubscriptionsBottomSheetDialog) {
        injectBuySubscriptionsBottomSheetDialog2(buySubscriptionsBottomSheetDialog)
    }

    /**
     * Gets the shared id 12 factory. Its create() turns a SubscriptionType into a
     * BuySubscriptionsViewModel.
     */
    private fun injectBuySubscriptionsBottomSheetDialog2(buySubscriptionsBottomSheetDialog: BuySubscriptionsBottomSheetDialog): BuySubscriptionsBottomSheetDialog {
        buySubscriptionsBottomSheetDialog.factory = buySubscriptionsViewModelProvider.get()
        buySubscriptionsBottomSheetDialog.analyticsTracker = singletonCImpl.analyticsWrapperProvider.get()
        return buySubscriptionsBottomSheetDialog
    }

    /**
     * Entry point for LimitSpendBottomSheetDialog.
     */
    override fun injectLimitSpendBottomSheetDialog(limitSpendBottomSheetDialog: LimitSpendBottomSheetDialog) {
        injectLimitSpendBottomSheetDialog2(limitSpendBottomSheetDialog)
    }

    /**
     * Sets the ads manager and an activity-backed ads listener from provideActivityForAds.
     */
    private fun injectLimitSpendBottomSheetDialog2(limitSpendBottomSheetDialog: LimitSpendBottomSheetDialog): LimitSpendBottomSheetDialog {
        limitSpendBottomSheetDialog.adsManager = activityCImpl.adsManager.get()
        limitSpendBottomSheetDialog.adsListener =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        return limitSpendBottomSheetDialog
    }

    /**
     * Entry point for LimitSpendDialog.
     */
    override fun injectLimitSpendDialog(limitSpendDialog: LimitSpendDialog) {
        injectLimitSpendDialog2(limitSpendDialog)
    }

    /**
     * Same sources as the bottom-sheet variant, stored in a field named adsCallback.
     */
    private fun injectLimitSpendDialog2(limitSpendDialog: LimitSpendDialog): LimitSpendDialog {
        limitSpendDialog.adsManager = activityCImpl.adsManager.get()
        limitSpendDialog.adsCallback =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        return limitSpendDialog
    }

    /**
     * Entry point for LimitIncreaseBottomSheetDialog.
     */
    override fun injectLimitIncreaseBottomSheetDialog(limitIncreaseBottomSheetDialog: LimitIncreaseBottomSheetDialog) {
        injectLimitIncreaseBottomSheetDialog2(limitIncreaseBottomSheetDialog)
    }

    /**
     * The provideActivityForAds result goes into a field named adsManagerFactory, and the real ads
     * manager goes into adsManager.
     */
    private fun injectLimitIncreaseBottomSheetDialog2(limitIncreaseBottomSheetDialog: LimitIncreaseBottomSheetDialog): LimitIncreaseBottomSheetDialog {
        limitIncreaseBottomSheetDialog.adsManagerFactory =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        limitIncreaseBottomSheetDialog.adsManager = activityCImpl.adsManager.get()
        return limitIncreaseBottomSheetDialog
    }

    /**
     * Entry point for LimitIncreasedBottomSheetDialog.
     */
    override fun injectLimitIncreasedBottomSheetDialog(limitIncreasedBottomSheetDialog: LimitIncreasedBottomSheetDialog) {
        injectLimitIncreasedBottomSheetDialog2(limitIncreasedBottomSheetDialog)
    }

    /**
     * Sets the playback controller from the app component next to the id 6 factory. That factory's
     * create() takes a PlaybackController, and this dialog holds one alongside it.
     */
    private fun injectLimitIncreasedBottomSheetDialog2(limitIncreasedBottomSheetDialog: LimitIncreasedBottomSheetDialog): LimitIncreasedBottomSheetDialog {
        limitIncreasedBottomSheetDialog.adsManager = activityCImpl.adsManager.get()
        limitIncreasedBottomSheetDialog.activity =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        limitIncreasedBottomSheetDialog.controller = singletonCImpl.playbackControllerBindingProvider.get()
        limitIncreasedBottomSheetDialog.viewModelFactory = limitIncreasedViewModelProvider.get()
        return limitIncreasedBottomSheetDialog
    }

    /**
     * Entry point for LimitIncreasedDialog.
     */
    override fun injectLimitIncreasedDialog(limitIncreasedDialog: LimitIncreasedDialog) {
        injectLimitIncreasedDialog2(limitIncreasedDialog)
    }

    /**
     * Assigns the same four members as the bottom-sheet variant, including the shared id 6
     * factory.
     */
    private fun injectLimitIncreasedDialog2(limitIncreasedDialog: LimitIncreasedDialog): LimitIncreasedDialog {
        limitIncreasedDialog.adsManager = activityCImpl.adsManager.get()
        limitIncreasedDialog.activity =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        limitIncreasedDialog.controller = singletonCImpl.playbackControllerBindingProvider.get()
        limitIncreasedDialog.viewModelFactory = limitIncreasedViewModelProvider.get()
        return limitIncreasedDialog
    }

    /**
     * Entry point for LimitIncreaseDialog.
     */
    override fun injectLimitIncreaseDialog(limitIncreaseDialog: LimitIncreaseDialog) {
        injectLimitIncreaseDialog2(limitIncreaseDialog)
    }

    /**
     * Sets an activity-backed reward callback and the ads manager.
     */
    private fun injectLimitIncreaseDialog2(limitIncreaseDialog: LimitIncreaseDialog): LimitIncreaseDialog {
        limitIncreaseDialog.rewardCallback =
            MainActivityComponent.Companion.provideActivityForAds(activityCImpl)
        limitIncreaseDialog.adsManager = activityCImpl.adsManager.get()
        return limitIncreaseDialog
    }

    /**
     * Takes a CommentEditorFragment, whatever the method name says.
     */
    override fun injectListFragment(commentEditorFragment: CommentEditorFragment) {
        injectListFragment2(commentEditorFragment)
    }

    /**
     * Assigns only the two activity-backed listeners.
     */
    private fun injectListFragment2(commentEditorFragment: CommentEditorFragment): CommentEditorFragment {
        commentEditorFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        commentEditorFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return commentEditorFragment
    }

    /**
     * Entry point for BookPlayerPortraitFragment.
     */
    override fun injectBookPlayerPortraitFragment(bookPlayerPortraitFragment: BookPlayerPortraitFragment) {
        injectBookPlayerPortraitFragment2(bookPlayerPortraitFragment)
    }

    /**
     * Assigns the most members of any injection: an InAppReviewManager from the activity
     * companion, the shared id 0 factory, ads, two listeners and analytics.
     */
    private fun injectBookPlayerPortraitFragment2(bookPlayerPortraitFragment: BookPlayerPortraitFragment): BookPlayerPortraitFragment {
        bookPlayerPortraitFragment.inAppReviewManager =
            MainActivityComponent.Companion.provideInAppReviewManager(activityCImpl)
        bookPlayerPortraitFragment.factory = bookPlayerViewModelProvider.get()
        bookPlayerPortraitFragment.adManager = activityCImpl.adsManager.get()
        bookPlayerPortraitFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        bookPlayerPortraitFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        bookPlayerPortraitFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return bookPlayerPortraitFragment
    }

    /**
     * Entry point for FragmentMainChallenges.
     */
    override fun injectFragmentMainChallenges(fragmentMainChallenges: FragmentMainChallenges) {
        injectFragmentMainChallenges2(fragmentMainChallenges)
    }

    /**
     * Assigns only the toolbar and bottom-navigation listeners.
     */
    private fun injectFragmentMainChallenges2(fragmentMainChallenges: FragmentMainChallenges): FragmentMainChallenges {
        fragmentMainChallenges.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        fragmentMainChallenges.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return fragmentMainChallenges
    }

    /**
     * Entry point for LoadedBooksCollectionFragment.
     */
    override fun injectLoadedBooksCollectionFragment(loadedBooksCollectionFragment: LoadedBooksCollectionFragment) {
        injectLoadedBooksCollectionFragment2(loadedBooksCollectionFragment)
    }

    /**
     * Supplies the app billing manager alongside the id 5 factory, whose create() requires a
     * BillingManager.
     */
    private fun injectLoadedBooksCollectionFragment2(loadedBooksCollectionFragment: LoadedBooksCollectionFragment): LoadedBooksCollectionFragment {
        loadedBooksCollectionFragment.billingManager = singletonCImpl.billingManagerProvider.get()
        loadedBooksCollectionFragment.factory = loadedBooksCollectionViewModelProvider.get()
        // The ads manager is obtained here but this fragment keeps no reference to it.
        activityCImpl.adsManager.get()
        loadedBooksCollectionFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return loadedBooksCollectionFragment
    }

    /**
     * Entry point for LocalBooksCollectionFragment.
     */
    override fun injectLocalBooksCollectionFragment(localBooksCollectionFragment: LocalBooksCollectionFragment) {
        injectLocalBooksCollectionFragment2(localBooksCollectionFragment)
    }

    /**
     * The only member assigned is the app's image picker.
     */
    private fun injectLocalBooksCollectionFragment2(localBooksCollectionFragment: LocalBooksCollectionFragment): LocalBooksCollectionFragment {
        // The ads manager is obtained here but this fragment keeps no reference to it.
        activityCImpl.adsManager.get()
        localBooksCollectionFragment.filePicker = singletonCImpl.imagePickerProvider.get()
        return localBooksCollectionFragment
    }

    /**
     * Entry point for BookInfoFragment.
     */
    override fun injectBookInfoFragment(bookInfoFragment: BookInfoFragment) {
        injectBookInfoFragment2(bookInfoFragment)
    }

    /**
     * Assigns analytics only.
     */
    private fun injectBookInfoFragment2(bookInfoFragment: BookInfoFragment): BookInfoFragment {
        bookInfoFragment.analyticsManager = singletonCImpl.analyticsWrapperProvider.get()
        return bookInfoFragment
    }

    /**
     * Entry point for PlayerFragment.
     */
    override fun injectPlayerFragment(playerFragment: PlayerFragment) {
        injectPlayerFragment2(playerFragment)
    }

    /**
     * Assigns analytics only.
     */
    private fun injectPlayerFragment2(playerFragment: PlayerFragment): PlayerFragment {
        playerFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return playerFragment
    }

    /**
     * Entry point for BookSearchFragment.
     */
    override fun injectBookSearchFragment(bookSearchFragment: BookSearchFragment) {
        injectBookSearchFragment2(bookSearchFragment)
    }

    /**
     * Assigns the id 8 factory, two listeners and the ads manager.
     */
    private fun injectBookSearchFragment2(bookSearchFragment: BookSearchFragment): BookSearchFragment {
        bookSearchFragment.factory = bookSearchViewModelProvider.get()
        bookSearchFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        bookSearchFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        bookSearchFragment.adsManager = activityCImpl.adsManager.get()
        return bookSearchFragment
    }

    /**
     * Entry point for AuthorsSearchFragment.
     */
    override fun injectAuthorsSearchFragment(authorsSearchFragment: AuthorsSearchFragment) {
        injectAuthorsSearchFragment2(authorsSearchFragment)
    }

    /**
     * Assigns the id 7 factory and two listeners, but no ads manager.
     */
    private fun injectAuthorsSearchFragment2(authorsSearchFragment: AuthorsSearchFragment): AuthorsSearchFragment {
        authorsSearchFragment.factory = authorsSearchViewModelProvider.get()
        authorsSearchFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        authorsSearchFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return authorsSearchFragment
    }

    /**
     * Entry point for ReadersSearchFragment.
     */
    override fun injectReadersSearchFragment(readersSearchFragment: ReadersSearchFragment) {
        injectReadersSearchFragment2(readersSearchFragment)
    }

    /**
     * Assigns the id 9 factory and two listeners.
     */
    private fun injectReadersSearchFragment2(readersSearchFragment: ReadersSearchFragment): ReadersSearchFragment {
        readersSearchFragment.factory = readersSearchViewModelProvider.get()
        readersSearchFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        readersSearchFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return readersSearchFragment
    }

    /**
     * Entry point for the search host fragment.
     */
    override fun injectSearchFragment(searchFragment: SearchFragment) {
        injectSearchFragment2(searchFragment)
    }

    /**
     * Assigns listeners, ads and analytics but no factory.
     */
    private fun injectSearchFragment2(searchFragment: SearchFragment): SearchFragment {
        searchFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        searchFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        searchFragment.adsManager = activityCImpl.adsManager.get()
        searchFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return searchFragment
    }

    /**
     * Entry point for BookRedactorFragment.
     */
    override fun injectBookRedactorFragment(bookRedactorFragment: BookRedactorFragment) {
        injectBookRedactorFragment2(bookRedactorFragment)
    }

    /**
     * Besides the two activity-backed listeners, it takes the app's achievements provider and
     * analytics.
     */
    private fun injectBookRedactorFragment2(bookRedactorFragment: BookRedactorFragment): BookRedactorFragment {
        bookRedactorFragment.reviewActivity =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        bookRedactorFragment.mainActivity =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        bookRedactorFragment.achievementManager = singletonCImpl.achievementsProvider.get()
        bookRedactorFragment.analyticsManager = singletonCImpl.analyticsWrapperProvider.get()
        return bookRedactorFragment
    }

    /**
     * Entry point for FavoriteTabFragment.
     */
    override fun injectFavoriteTabFragment(favoriteTabFragment: FavoriteTabFragment) {
        injectFavoriteTabFragment2(favoriteTabFragment)
    }

    /**
     * Assigns only the toolbar listener.
     */
    private fun injectFavoriteTabFragment2(favoriteTabFragment: FavoriteTabFragment): FavoriteTabFragment {
        favoriteTabFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        return favoriteTabFragment
    }

    /**
     * Entry point for BookmarksFragment.
     */
    override fun injectBookmarksFragment(bookmarksFragment: BookmarksFragment) {
        injectBookmarksFragment2(bookmarksFragment)
    }

    private fun injectBookmarksFragment2(bookmarksFragment: BookmarksFragment): BookmarksFragment {
        // Casting to the nullable BookPlayer? lets requireNotNull do the null check. A null
        // bookController throws IllegalArgumentException and leaves the remaining fields unset,
        // while a non-null controller of another type fails the cast instead. The value is read at
        // injection time.
        bookmarksFragment.playBookController = requireNotNull(
            activityCImpl.getActivity().bookController as BookPlayer?
        )
        bookmarksFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        bookmarksFragment.adsManager = activityCImpl.adsManager.get()
        bookmarksFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        return bookmarksFragment
    }

    /**
     * Takes a FeedbackFilterFragment.
     */
    override fun injectFragment(feedbackFilterFragment: FeedbackFilterFragment) {
        injectFragment2(feedbackFilterFragment)
    }

    /**
     * Assigns only the two activity-backed listeners.
     */
    private fun injectFragment2(feedbackFilterFragment: FeedbackFilterFragment): FeedbackFilterFragment {
        feedbackFilterFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        feedbackFilterFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return feedbackFilterFragment
    }

    /**
     * Entry point for LocalBooksSortFragment.
     */
    override fun injectLocalBooksSortFragment(localBooksSortFragment: LocalBooksSortFragment) {
        injectLocalBooksSortFragment2(localBooksSortFragment)
    }

    /**
     * Assigns only the two activity-backed listeners.
     */
    private fun injectLocalBooksSortFragment2(localBooksSortFragment: LocalBooksSortFragment): LocalBooksSortFragment {
        localBooksSortFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        localBooksSortFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        return localBooksSortFragment
    }

    /**
     * Takes an AchievementFragment.
     */
    override fun injectChallengesListFragment(achievementFragment: AchievementFragment) {
        injectChallengesListFragment2(achievementFragment)
    }

    /**
     * The factory handed over is the shared id 2 factory, whose create() builds an
     * AchievementViewModel for one achievement id.
     */
    private fun injectChallengesListFragment2(achievementFragment: AchievementFragment): AchievementFragment {
        achievementFragment.assistedFactory = singletonCImpl.analyticsWrapperProvider.get()
        achievementFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        achievementFragment.factory = achievementItemViewModelProvider.get()
        return achievementFragment
    }

    /**
     * Takes an AchievementListFragment.
     */
    override fun injectChallengesFragment(
        achievementListFragment: AchievementListFragment
    ) {
        injectChallengesFragment2(achievementListFragment)
    }

    /**
     * Assigns two members and no ViewModel factory.
     */
    private fun injectChallengesFragment2(
        achievementListFragment: AchievementListFragment
    ): AchievementListFragment {
        achievementListFragment.navigationListener = singletonCImpl.analyticsWrapperProvider.get()
        achievementListFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        return achievementListFragment
    }

    /**
     * Entry point for SleepTimerDialog.
     */
    override fun injectSleepTimerDialog(sleepTimerDialog: SleepTimerDialog) {
        injectSleepTimerDialog2(sleepTimerDialog)
    }

    /**
     * Assigns analytics only.
     */
    private fun injectSleepTimerDialog2(sleepTimerDialog: SleepTimerDialog): SleepTimerDialog {
        sleepTimerDialog.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return sleepTimerDialog
    }

    /**
     * Entry point for the sleep-timer bottom sheet.
     */
    override fun injectSleepTimerDialogBottomSheet(sleepTimerDialogBottomSheet: SleepTimerDialogBottomSheet) {
        injectSleepTimerDialogBottomSheet2(sleepTimerDialogBottomSheet)
    }

    /**
     * Assigns analytics only.
     */
    private fun injectSleepTimerDialogBottomSheet2(sleepTimerDialogBottomSheet: SleepTimerDialogBottomSheet): SleepTimerDialogBottomSheet {
        sleepTimerDialogBottomSheet.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return sleepTimerDialogBottomSheet
    }

    /**
     * Entry point for NewPlayerFragment.
     */
    override fun injectNewPlayerFragment(newPlayerFragment: NewPlayerFragment) {
        injectNewPlayerFragment2(newPlayerFragment)
    }

    /**
     * Assigns analytics, ads, the bottom-navigation listener and an InAppReviewManager, but no
     * factory.
     */
    private fun injectNewPlayerFragment2(newPlayerFragment: NewPlayerFragment): NewPlayerFragment {
        newPlayerFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        newPlayerFragment.adsManager = activityCImpl.adsManager.get()
        newPlayerFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        newPlayerFragment.inAppReviewManager =
            MainActivityComponent.Companion.provideInAppReviewManager(activityCImpl)
        return newPlayerFragment
    }

    /**
     * Entry point for SettingFragment.
     */
    override fun injectSettingFragment(settingFragment: SettingFragment) {
        injectSettingFragment2(settingFragment)
    }

    /**
     * Supplies the billing manager with the id 10 factory, whose create() takes a BillingManager.
     */
    private fun injectSettingFragment2(settingFragment: SettingFragment): SettingFragment {
        settingFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        settingFragment.billingManager = singletonCImpl.billingManagerProvider.get()
        settingFragment.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        settingFragment.factory = settingItemViewModelProvider.get()
        return settingFragment
    }

    /**
     * Entry point for FeedbacksFragment.
     */
    override fun injectFeedbacksFragment(feedbacksFragment: FeedbacksFragment) {
        injectFeedbacksFragment2(feedbacksFragment)
    }

    /**
     * Assigns two listeners and the shared id 3 factory.
     */
    private fun injectFeedbacksFragment2(feedbacksFragment: FeedbacksFragment): FeedbacksFragment {
        feedbacksFragment.toolbarListener =
            MainActivityComponent.Companion.provideActivityForReview(activityCImpl)
        feedbacksFragment.bottomNavListener =
            MainActivityComponent.Companion.provideMainActivity(activityCImpl)
        feedbacksFragment.factory = feedbacksViewModelProvider.get()
        return feedbacksFragment
    }

    /**
     * Entry point for SignInDialog.
     */
    override fun injectSignInDialog(signInDialog: SignInDialog) {
        injectSignInDialog2(signInDialog)
    }

    /**
     * The account manager comes from the app component's companion provider, not from a cached
     * field here.
     */
    private fun injectSignInDialog2(signInDialog: SignInDialog): SignInDialog {
        signInDialog.googleAccountManager =
            AppComponent.Companion.provideGoogleAccountManager(singletonCImpl)
        return signInDialog
    }

    /**
     * Overload for this package's BuySubscriptionsDialog, which delegates like the other entry
     * points.
     */
    override fun injectBuySubscriptionsDialog(buySubscriptionsDialog: BuySubscriptionsDialog) {
        injectBuySubscriptionsDialog2(buySubscriptionsDialog)
    }

    // The paywall dialog of the main graph (subscriptions.dialogs) takes the same members.
    override fun injectBuySubscriptionsDialog(buySubscriptionsDialog: com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialog) {
        // Builds a new anonymous factory at each injection instead of using a DoubleCheck field,
        // so two dialogs get different factory objects. billingManagerProvider.get() is read at
        // each create() call.
        buySubscriptionsDialog.factory = object : com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsViewModel.Factory {
            override fun create(subscriptionType: SubscriptionType) =
                com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsViewModel(singletonCImpl.billingManagerProvider.get(), subscriptionType)
        }
        buySubscriptionsDialog.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
    }

    /**
     * Gets the shared id 12 factory, the same object TrialBottomSheetDialog and the bottom sheet
     * receive.
     */
    private fun injectBuySubscriptionsDialog2(buySubscriptionsDialog: BuySubscriptionsDialog): BuySubscriptionsDialog {
        buySubscriptionsDialog.factory = buySubscriptionsViewModelProvider.get()
        buySubscriptionsDialog.analyticManager = singletonCImpl.analyticsWrapperProvider.get()
        return buySubscriptionsDialog
    }

    /**
     * Entry point for TrialBottomSheetDialog.
     */
    override fun injectTrialBottomSheetDialog(trialBottomSheetDialog: TrialBottomSheetDialog) {
        injectTrialBottomSheetDialog2(trialBottomSheetDialog)
    }

    /**
     * Reuses the id 12 factory, so trial and purchase screens build their ViewModels through the
     * same factory object.
     */
    private fun injectTrialBottomSheetDialog2(trialBottomSheetDialog: TrialBottomSheetDialog): TrialBottomSheetDialog {
        trialBottomSheetDialog.analyticsManager = singletonCImpl.analyticsWrapperProvider.get()
        trialBottomSheetDialog.viewModelFactory = buySubscriptionsViewModelProvider.get()
        return trialBottomSheetDialog
    }

    // Entry points without members to inject.
    override fun injectNoMembersFirst() {}

    /**
     * Like the other no-member entries, it has an empty body, so calling it changes no state.
     */
    override fun injectNoMembersSecond() {}

    override fun injectNoMembersThird() {}

    override fun injectNoMembersFourth() {}

    override fun injectNoMembersFifth() {}

    override fun injectNoMembersSixth() {}

    override fun injectNoMembersSeventh() {}

    /**
     * Forwards to the activity component, so ViewModel factories requested from a fragment are the
     * activity's.
     */
    override fun getEntryPointBuilder(): HiltViewModelFactories.ViewModelFactoryProvider {
        return activityCImpl.viewModelFactories()
    }

    override fun injectNoMembersEighth() {}

    override fun injectNoMembersNinth() {}

    override fun injectNoMembersTenth() {}

    override fun injectNoMembersEleventh() {}

    override fun injectNoMembersTwelfth() {}

    override fun injectNoMembersThirteenth() {}

    override fun injectNoMembersFourteenth() {}

    override fun injectNoMembersFifteenth() {}

    override fun injectNoMembersSixteenth() {}

    override fun injectNoMembersSeventeenth() {}

    override fun injectNoMembersEighteenth() {}

    override fun injectNoMembersNineteenth() {}

    override fun injectNoMembersTwentieth() {}

    override fun injectNoMembersTwentyFirst() {}

    override fun injectNoMembersTwentySecond() {}

    override fun injectNoMembersTwentyThird() {}

    override fun injectNoMembersTwentyFourth() {}

    /**
     * A single Provider class serves all thirteen factory fields. The providerId passed at
     * construction selects which anonymous factory get() returns. It keeps the three component
     * references so that the factory bodies can reach repositories and the activity when create()
     * runs.
     */
    class SwitchingProvider<T>(
        val singletonCImpl: AppComponent,
        val activityCImpl: MainActivityComponent,
        val fragmentCImpl: FragmentComponentImpl,
        val providerId: Int
    ) : Provider<T> {
        /**
         * Builds a new factory object on every call; caching comes only from the DoubleCheck
         * wrappers. Example: the first bookSearchViewModelProvider.get() runs branch 8, and later
         * calls return the stored object without entering this method.
         */
        override fun get(): T {
            val id = providerId
            when (id) {
                // The id 0 factory captures the components rather than values. Every dependency,
                // including the billing manager and playback controller, is fetched when create()
                // runs, not when the factory is built.
                0 -> {
                    // The constructor takes its arguments by position, so the two event-bus
                    // arguments, one from the companion over the limit repository and one from the
                    // app component, must stay in this order.
                    val bookPlayerViewModelFactory =
                        object : BookPlayerViewModel.ViewModelFactory {
                            override fun create(strategy: BookInfoSourceStrategy): BookPlayerViewModel {
                                return BookPlayerViewModel(
                                    strategy,
                                    AppComponent.Companion.provideSubscriptionManager(
                                        singletonCImpl
                                    ),
                                    singletonCImpl.billingManagerProvider.get(),
                                    singletonCImpl.createFetchBookInfoUseCase(),
                                    AddToViewedUseCase(
                                        fragmentCImpl.singletonCImpl.myBooksRepositoryProvider.get(),
                                        Dispatchers.IO
                                    ),
                                    activityCImpl.getActivity().bookController as BookPlayer,
                                    singletonCImpl.playbackControllerBindingProvider.get(),
                                    FragmentComponentImpl.Companion.newSetFavoriteStateUseCase(
                                        fragmentCImpl
                                    ),
                                    FragmentComponentImpl.Companion.newConflatedEventBus(
                                        fragmentCImpl
                                    ),
                                    SendReportUseCase(fragmentCImpl.singletonCImpl.booksRepositoryProvider.get(), Dispatchers.IO),
                                    EventRouter(fragmentCImpl.singletonCImpl.limitRepositoryProvider.get(), Dispatchers.IO),
                                    singletonCImpl.createFetchAchievementByIdUseCase(),
                                    singletonCImpl.createConflatedEventBus(),
                                    AppComponent.Companion.provideBookListUseCases(singletonCImpl)
                                )
                            }
                        }

                    // This unchecked cast is correct only because init pairs id 0 with
                    // BookPlayerViewModel.ViewModelFactory.
                    return bookPlayerViewModelFactory as T
                }
                // Apart from the strategy, each create() builds its own use cases. Three of them
                // are built over the same workManagerProvider.get() result, each with a separate
                // call.
                1 -> {
                    val factory =
                        object : BooksListViewModel.BooksListViewModelFactory {
                            override fun create(strategy: BooksSourceStrategy): BooksListViewModel {
                                return BooksListViewModel(
                                    strategy,
                                    FragmentComponentImpl.Companion.newSetFavoriteStateUseCase(
                                        fragmentCImpl
                                    ),
                                    FragmentComponentImpl.Companion.newDeleteBooksFromCategoryUseCase(
                                        fragmentCImpl
                                    ),
                                    DeleteDownloadStateUseCase(fragmentCImpl.singletonCImpl.workManagerProvider.get(), Dispatchers.IO),
                                    androidx.compose.ui.input.pointer.f(fragmentCImpl.singletonCImpl.workManagerProvider.get(), Dispatchers.IO),
                                    AppComponent.Companion.provideBookListUseCases(
                                        singletonCImpl
                                    ),
                                    com.bumptech.glide.load.resource.bitmap.b_2(
                                        fragmentCImpl.singletonCImpl.workManagerProvider.get(),
                                        Dispatchers.IO
                                    )
                                )
                            }
                        }

                    return factory as T
                }
                // Builds a new AchievementViewModel per id, with a new view-status use case over
                // the achievements repository.
                2 -> return object : AchievementViewModel.AssistedFactory {
                    override fun create(achievementId: Int): AchievementViewModel {
                        return AchievementViewModel(
                            achievementId,
                            singletonCImpl.createConflatedEventBus(),
                            ChangeViewAchievementStatusUseCase(
                                fragmentCImpl.singletonCImpl.achievementsRepositoryProvider.get(),
                                Dispatchers.IO
                            )
                        )
                    }
                } as T
                // The id comes first. Four feedback use cases each get their own instance over a
                // separate feedbackRepositoryProvider.get() call, plus analytics, subscription
                // state and a limit-repository event bus.
                3 -> return object : FeedbacksViewModel.Factory {
                    override fun create(id: Long): FeedbacksViewModel {
                        return FeedbacksViewModel(
                            id, GetIsLoggedInUseCase(
                                AppComponent.Companion.provideAuthRepository(
                                    fragmentCImpl.singletonCImpl
                                ),
                                Dispatchers.IO
                            ),
                            SendFeedbackUseCase(fragmentCImpl.singletonCImpl.feedbackRepositoryProvider.get(), Dispatchers.IO),
                            EditFeedbackUseCase(fragmentCImpl.singletonCImpl.feedbackRepositoryProvider.get(), Dispatchers.IO),
                            DeleteFeedbackUseCase(fragmentCImpl.singletonCImpl.feedbackRepositoryProvider.get(), Dispatchers.IO),
                            ReportFeedbackUseCase(fragmentCImpl.singletonCImpl.feedbackRepositoryProvider.get(), Dispatchers.IO),
                            singletonCImpl.analyticsWrapperProvider.get(),
                            k1_2(fragmentCImpl.singletonCImpl.feedbackRepositoryProvider.get(), Dispatchers.IO),
                            AppComponent.Companion.provideSubscriptionManager(
                                singletonCImpl
                            ),
                            FragmentComponentImpl.Companion.newConflatedEventBus(
                                fragmentCImpl
                            )
                        )
                    }
                } as T
                // The smallest branch: strategy, book-list use cases and subscription manager, all
                // from the app component.
                4 -> return object : BooksCollectionViewModel.Factory {
                    override fun create(strategy: BooksSourceStrategy): BooksCollectionViewModel {
                        return BooksCollectionViewModel(
                            strategy,
                            AppComponent.Companion.provideBookListUseCases(
                                singletonCImpl
                            ),
                            AppComponent.Companion.provideSubscriptionManager(
                                singletonCImpl
                            )
                        )
                    }
                } as T
                // The caller's BillingManager is passed straight through. The other dependencies
                // come from the my-books and work-manager repositories, including the shared
                // delete-from-category builder.
                5 -> return object : LoadedBooksCollectionViewModel.Factory {
                    override fun create(billingManager: BillingManager): LoadedBooksCollectionViewModel {
                        return LoadedBooksCollectionViewModel(
                            billingManager,
                            AppComponent.Companion.provideSubscriptionManager(
                                singletonCImpl
                            ),
                            d0_2(
                                singletonCImpl.myBooksRepositoryProvider.get(),
                                Dispatchers.IO
                            ),
                            com.bumptech.glide.load.resource.bitmap.b_2(
                                fragmentCImpl.singletonCImpl.workManagerProvider.get(),
                                Dispatchers.IO
                            ),
                            androidx.compose.ui.input.pointer.f(fragmentCImpl.singletonCImpl.workManagerProvider.get(), Dispatchers.IO),
                            DeleteDownloadStateUseCase(fragmentCImpl.singletonCImpl.workManagerProvider.get(), Dispatchers.IO),
                            FragmentComponentImpl.Companion.newDeleteBooksFromCategoryUseCase(
                                fragmentCImpl
                            ),
                            b70(fragmentCImpl.singletonCImpl.myBooksRepositoryProvider.get(), Dispatchers.IO)
                        )
                    }
                } as T
                // The controller argument is forwarded unchanged. The BookPlayer is read from the
                // activity each time create() runs, and a null or non-BookPlayer value makes the
                // cast throw.
                6 -> return object : LimitIncreasedViewModel.AssistedFactory {
                    override fun create(controller: PlaybackController): LimitIncreasedViewModel {
                        return LimitIncreasedViewModel(
                            el0(
                                fragmentCImpl.singletonCImpl.limitRepositoryProvider.get(),
                                Dispatchers.IO
                            ),
                            kh1(fragmentCImpl.singletonCImpl.limitRepositoryProvider.get(), Dispatchers.IO),
                            singletonCImpl.remoteConfigProvider.get(),
                            LimitsDataSource(fragmentCImpl.singletonCImpl.limitRepositoryProvider.get()),
                            controller,
                            activityCImpl.getActivity().bookController as BookPlayer
                        )
                    }
                } as T
                // Passes the query first, with one use case over the search repository.
                7 -> return object : AuthorsSearchViewModel.AuthorsSearchViewModelFactory {
                    override fun create(query: String): AuthorsSearchViewModel {
                        return AuthorsSearchViewModel(
                            query, k1_2(
                                fragmentCImpl.singletonCImpl.searchRepositoryProvider.get(),
                                Dispatchers.IO
                            )
                        )
                    }
                } as T
                // Besides the search use case, it takes a favourite-state use case from the
                // companion, so favouriting from search results goes through the same builder as
                // the player and list factories.
                8 -> return object : BookSearchViewModel.BookSearchViewModelFactory {
                    override fun create(query: String): BookSearchViewModel {
                        return BookSearchViewModel(
                            query,
                            FragmentComponentImpl.Companion.newSetFavoriteStateUseCase(
                                fragmentCImpl
                            ),
                            a2_2(
                                fragmentCImpl.singletonCImpl.searchRepositoryProvider.get(),
                                Dispatchers.IO
                            )
                        )
                    }
                } as T
                // Same shape as the authors branch: query plus one search-repository use case.
                9 -> return object : ReadersSearchViewModel.ReadersSearchViewModelFactory {
                    override fun create(query: String): ReadersSearchViewModel {
                        return ReadersSearchViewModel(
                            query,
                            pagedbooks.GetPagedBooksUseCase(
                                fragmentCImpl.singletonCImpl.searchRepositoryProvider.get(),
                                Dispatchers.IO
                            )
                        )
                    }
                } as T
                // The night-mode, orientation and notification use cases are built over
                // quotesProvider. createProfileRepository() is called separately for each of the
                // three profile use cases. The ConflatedEventBus here is built over
                // quotesProvider, unlike the companion builder, which uses the limit repository.
                10 -> return object : SettingsViewModel.Factory {
                    override fun create(billingManager: BillingManager): SettingsViewModel {
                        return SettingsViewModel(
                            billingManager, AppComponent.Companion.provideSubscriptionManager(
                                singletonCImpl
                            ),
                            androidx.appcompat.widget.GetIsNightModeUseCase(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            el0(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            ConflatedEventBus(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            androidx.compose.ui.input.pointer.f(
                                fragmentCImpl.singletonCImpl.createProfileRepository(),
                                Dispatchers.IO
                            ),
                            SetIsNightModeUseCase(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            SetIsPortraitOrientationUseCase(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            SetIsNotificationsUseCase(fragmentCImpl.singletonCImpl.quotesProvider.get(), Dispatchers.IO),
                            FetchProfileUseCase(
                                fragmentCImpl.singletonCImpl.createProfileRepository(),
                                Dispatchers.IO
                            ),
                            AppComponent.Companion.provideGoogleAccountManager(
                                singletonCImpl
                            ),
                            DeleteAccountUseCase(fragmentCImpl.singletonCImpl.createProfileRepository(), Dispatchers.IO)
                        )
                    }
                } as T
                // Combines the caller's BillingManager with the subscription manager, a
                // limit-repository event bus, two subscription-repository use cases and the
                // achievement manager.
                11 -> return object : SubscriptionsViewModel.Factory {
                    override fun create(billingManager: BillingManager): SubscriptionsViewModel {
                        return SubscriptionsViewModel(
                            billingManager, AppComponent.Companion.provideSubscriptionManager(
                                singletonCImpl
                            ),
                            FragmentComponentImpl.Companion.newConflatedEventBus(
                                fragmentCImpl
                            ),
                            androidx.work.impl.c_2(fragmentCImpl.singletonCImpl.subscriptionsRepositoryProvider.get()),
                            DisableTrialUseCase(fragmentCImpl.singletonCImpl.subscriptionsRepositoryProvider.get(), Dispatchers.IO),
                            AppComponent.Companion.provideAchievementManager(
                                singletonCImpl
                            )
                        )
                    }
                } as T
                // The id 12 factory reads remote config and the billing manager at each create().
                // Along with the SubscriptionType, it adds trial-related use cases over the
                // subscriptions repository.
                12 -> {
                    val buySubscriptionsViewModelFactory =
                        object : BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory {
                            override fun create(type: SubscriptionType): BuySubscriptionsViewModel {
                                return BuySubscriptionsViewModel(
                                    singletonCImpl.remoteConfigProvider.get(),
                                    singletonCImpl.billingManagerProvider.get(),
                                    type,
                                    SaveTrialWasOpenUseCase(fragmentCImpl.singletonCImpl.subscriptionsRepositoryProvider.get(), Dispatchers.IO),
                                    AppComponent.Companion.provideAchievementManager(
                                        singletonCImpl
                                    ),
                                    androidx.work.impl.c_2(fragmentCImpl.singletonCImpl.subscriptionsRepositoryProvider.get()),
                                    DisableTrialUseCase(fragmentCImpl.singletonCImpl.subscriptionsRepositoryProvider.get(), Dispatchers.IO)
                                )
                            }
                        }

                    return buySubscriptionsViewModelFactory as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Builders for use cases that several factories need. Each call returns a new instance and
     * reads repositories through the given component's app reference.
     */
    companion object {
        /**
         * Used by factories 1 and 5. The download directory is resolved from the application
         * context at each call, together with the my-books repository and a book-info use case.
         */
        @JvmStatic
        fun newDeleteBooksFromCategoryUseCase(fragmentComponentImpl: FragmentComponentImpl): DeleteBooksFromCategoryUseCase {
            return DeleteBooksFromCategoryUseCase(
                DeviceUtils.getDownloadDirectory(
                    fragmentComponentImpl.singletonCImpl.applicationContextModule.applicationContext
                ),
                fragmentComponentImpl.singletonCImpl.myBooksRepositoryProvider.get(),
                fragmentComponentImpl.singletonCImpl.createGetBookInfoUseCase(),
                Dispatchers.IO
            )
        }

        /**
         * Used by factories 0, 3 and 11. It always builds the bus over the limit repository.
         */
        @JvmStatic
        fun newConflatedEventBus(fragmentComponentImpl: FragmentComponentImpl): ConflatedEventBus {
            return ConflatedEventBus(fragmentComponentImpl.singletonCImpl.limitRepositoryProvider.get(), Dispatchers.IO)
        }

        /**
         * Used by factories 0, 1 and 8. It combines both book repositories, analytics and an
         * achievement lookup, so any factory that favourites a book shares this wiring.
         */
        @JvmStatic
        fun newSetFavoriteStateUseCase(fragmentComponentImpl: FragmentComponentImpl): SetFavoriteStateUseCase {
            return SetFavoriteStateUseCase(
                fragmentComponentImpl.singletonCImpl.myBooksRepositoryProvider.get(),
                fragmentComponentImpl.singletonCImpl.booksRepositoryProvider.get(),
                fragmentComponentImpl.singletonCImpl.analyticsWrapperProvider.get(),
                fragmentComponentImpl.singletonCImpl.createFetchAchievementByIdUseCase(),
                Dispatchers.IO
            )
        }
    }
}
