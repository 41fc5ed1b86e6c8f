/*
 * Declares, as one abstract class, every member-injection method the activity's fragments and
 * dialogs call, plus the view-model factory entry point. Its members fall into three kinds. Some
 * satisfy an injector interface directly through abstract override. Others carry the component's
 * own names and are reached from interface methods through one-line bridges. The rest are Unit
 * bodies for injectors with nothing to inject. Adding a fragment means adding its injector
 * interface to the supertype list and then either an abstract override or a named member plus its
 * bridge. Renaming a member here without its bridge stops the concrete subclass from compiling.
 */
package app.di

import viewmodel.HiltViewModelFactories
import com.ixdevia.abookpro.bookinfo.info.BookInfoNewFragment
import com.ixdevia.abookpro.bookinfo.player.NewPlayerFragment
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.PlayerFragment
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheet
import com.ixdevia.abookpro.bookslist.view.books.BooksListFragment
import com.ixdevia.abookpro.bookslist.view.rating.BooksRatingFragment
import com.ixdevia.abookpro.bookslist.view.series.BooksSeriesFragment
import com.ixdevia.abookpro.challenges.FragmentMainChallenges
import com.ixdevia.abookpro.challenges.achievements.AchievementFragment
import com.ixdevia.abookpro.challenges.achievements.AchievementListFragment
import com.ixdevia.abookpro.challenges.auth.SignInDialog
import com.ixdevia.abookpro.compilations.CompilationsFragment
import com.ixdevia.abookpro.compilations.readers.ReadersListFragment
import com.ixdevia.abookpro.favorite.FavoriteTabFragment
import com.ixdevia.abookpro.favorite.bookmarks.BookmarksFragment
import com.ixdevia.abookpro.feedbacks.editor.CommentEditorFragment
import com.ixdevia.abookpro.feedbacks.filter.FeedbackFilterFragment
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.genres.view.genre.GenresFragment
import com.ixdevia.abookpro.mybooks.MyBooksFragment
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragment
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortFragment
import com.ixdevia.abookpro.overview.BooksOverviewFragment
import com.ixdevia.abookpro.overview.collection.book.BooksCollectionsFragment
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragment
import com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionFragment
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.search.author.AuthorsSearchFragment
import com.ixdevia.abookpro.search.book.BookSearchFragment
import com.ixdevia.abookpro.search.reader.ReadersSearchFragment
import com.ixdevia.abookpro.settings.SettingFragment
import com.ixdevia.abookpro.subscriptions.SubscriptionsFragment
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog

/**
 * The fragment component: the members injected into each fragment and dialog the activity hosts,
 * and the view-model factory provider. FragmentComponentImpl implements it.
 */
abstract class FragmentComponent :
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent,
    HiltViewModelFactories.FragmentEntryPoint,
    com.ixdevia.abookpro.genres.view.genre.GenresFragmentInjector,
    com.ixdevia.abookpro.challenges.auth.SignInDialogInjector,
    com.ixdevia.abookpro.compilations.readers.ReadersListComponent,
    com.ixdevia.abookpro.favorite.bookmarks.BookmarksFragmentComponent,
    injectors.FavoriteTabFragmentInjector,
    di.FragmentInjector,
    com.ixdevia.abookpro.challenges.achievements.AchievementFragmentInjector,
    com.ixdevia.abookpro.challenges.achievements.AchievementListFragmentInjector,
    com.ixdevia.abookpro.search.author.AuthorsSearchFragmentInjector,
    com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragmentInjector,
    com.ixdevia.abookpro.bookinfo.info.BookInfoNewFragment_GeneratedInjector,
    com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment_GeneratedInjector,
    com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragmentInjector,
    com.ixdevia.abookpro.search.book.BookSearchFragmentEntryPoint,
    com.ixdevia.abookpro.overview.collection.book.BooksCollectionsFragmentInjector,
    com.ixdevia.abookpro.bookslist.view.books.BooksListFragmentInjector,
    com.ixdevia.abookpro.overview.BooksOverviewInjector,
    com.ixdevia.abookpro.bookslist.view.rating.BooksRatingFragmentInjector,
    com.ixdevia.abookpro.bookslist.view.series.BooksSeriesFragmentInjector,
    com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialogInjector,
    com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialogInjector,
    com.ixdevia.abookpro.feedbacks.editor.CommentEditorInjector,
    com.ixdevia.abookpro.feedbacks.filter.FeedbackFilterFragmentInjector,
    com.ixdevia.abookpro.feedbacks.list.FeedbacksFragmentInjector,
    com.ixdevia.abookpro.challenges.FragmentMainChallengesInjector,
    com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetInjector,
    com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialogInjector,
    com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetInjector,
    com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedDialogInjector,
    com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetInjector,
    com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialogInjector,
    com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragmentInjector,
    com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionFragmentInjector,
    com.ixdevia.abookpro.mybooks.sort.LocalBooksSortInjector,
    com.ixdevia.abookpro.mybooks.MyBooksFragmentInjector,
    com.ixdevia.abookpro.bookinfo.player.NewPlayerFragment_GeneratedInjector,
    com.ixdevia.abookpro.bookinfo.portrait.views.PlayerFragmentInjector,
    com.ixdevia.abookpro.search.reader.ReadersSearchFragmentInjector,
    com.ixdevia.abookpro.search.SearchFragmentInjector,
    com.ixdevia.abookpro.settings.SettingFragmentInjector,
    com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheetInjector,
    com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogInjector,
    com.ixdevia.abookpro.subscriptions.SubscriptionsFragmentInjector,
    com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialogInjector,
    com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialogInjector,
    com.ixdevia.abookpro.challenges.profile.ProfileNavigator,
    com.ixdevia.abookpro.challenges.challengestatistic.ChallengeStatisticInjector,
    com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresInjector,
    com.ixdevia.abookpro.compilations.authors.AuthorsListComponent,
    com.ixdevia.abookpro.overview.bookinorder.BookInOrderInjector,
    com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionFragmentInjector,
    com.ixdevia.abookpro.bookinfo.portrait.dialogs.PlaylistDialogInjector,
    com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogInjector,
    com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogBottomSheetInjector,
    com.ixdevia.abookpro.main.dialogs.BottomSheetInjector,
    com.ixdevia.abookpro.main.dialogs.DialogFragmentInjector,
    com.ixdevia.abookpro.onboarding.release.BottomSheetInjector,
    com.ixdevia.abookpro.onboarding.release.group.GroupsInjector,
    com.ixdevia.abookpro.onboarding.release.pages.PagesInjector,
    com.ixdevia.abookpro.onboarding.start.StartDialogInjector,
    com.ixdevia.abookpro.onboarding.start.StartFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.BooksFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.FavoritesFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.GenresFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.ProfileFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.SearchFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.SelectionsFragmentInjector,
    com.ixdevia.abookpro.onboarding.start.hints.SettingsFragmentInjector,
    injection.OnboardingSideSheetInjector {
    // abstract override leaves the body to the subclass while counting as the implementation of
    // the interface method with the same name. The parameter type must match that interface
    // exactly, or Kotlin reports that nothing is overridden.
    abstract override fun injectBooksCollectionsFragment(booksCollectionsFragment: BooksCollectionsFragment)
    abstract override fun injectBooksSeriesFragment(booksSeriesFragment: BooksSeriesFragment)
    // Many injector interfaces are mixed in; if two of them declared the same name and parameter
    // type, this single member would satisfy both, so distinct parameter types keep fragments
    // apart.
    abstract override fun injectGenresFragment(genresFragment: GenresFragment)
    // Declared without override, so no supertype names it this way; it is reached from the
    // inject(BooksOverviewFragment) bridge further down.
    abstract fun injectBooksOverviewFragment(booksOverviewFragment: BooksOverviewFragment)
    abstract override fun injectBooksListFragment(booksListFragment: BooksListFragment)
    abstract override fun injectBooksRatingFragment(booksRatingFragment: BooksRatingFragment)
    // Each of the twenty-one abstract members here that take a fragment but lack override has a
    // bridge below that forwards a call of the same type to it. For example,
    // inject(MyBooksFragment) calls injectMyBooksFragment.
    abstract fun injectMyBooksFragment(myBooksFragment: MyBooksFragment)
    abstract override fun injectBookInfoNewFragment(bookInfoNewFragment: BookInfoNewFragment)
    abstract override fun injectCompilationsFragment(compilationsFragment: CompilationsFragment)
    abstract fun injectReadersListFragment(readersListFragment: ReadersListFragment)
    abstract fun injectSubscriptionsFragment(subscriptionsFragment: SubscriptionsFragment)
    // Kotlin picks among the many inject overloads by the argument's declared type, so a caller
    // holding a BuySubscriptionsBottomSheetDialog reaches this member and not
    // injectBuySubscriptionsDialog.
    abstract fun injectBuySubscriptionsBottomSheetDialog(buySubscriptionsBottomSheetDialog: BuySubscriptionsBottomSheetDialog)
    // The six limit dialogs, in bottom-sheet and plain variants, each have their own member; no
    // variant is routed through its sibling.
    abstract override fun injectLimitSpendBottomSheetDialog(limitSpendBottomSheetDialog: LimitSpendBottomSheetDialog)
    abstract override fun injectLimitSpendDialog(limitSpendDialog: LimitSpendDialog)
    abstract override fun injectLimitIncreaseBottomSheetDialog(limitIncreaseBottomSheetDialog: LimitIncreaseBottomSheetDialog)
    abstract override fun injectLimitIncreasedBottomSheetDialog(limitIncreasedBottomSheetDialog: LimitIncreasedBottomSheetDialog)
    abstract override fun injectLimitIncreasedDialog(limitIncreasedDialog: LimitIncreasedDialog)
    abstract override fun injectLimitIncreaseDialog(limitIncreaseDialog: LimitIncreaseDialog)
    // Takes a CommentEditorFragment and is reached through injectCommentEditorFragment below.
    abstract fun injectListFragment(commentEditorFragment: CommentEditorFragment)
    abstract override fun injectBookPlayerPortraitFragment(bookPlayerPortraitFragment: BookPlayerPortraitFragment)
    abstract override fun injectFragmentMainChallenges(fragmentMainChallenges: FragmentMainChallenges)
    // The loaded and local collections are two fragment classes with their own members; neither
    // goes through injectBooksCollectionsFragment.
    abstract override fun injectLoadedBooksCollectionFragment(loadedBooksCollectionFragment: LoadedBooksCollectionFragment)
    abstract override fun injectLocalBooksCollectionFragment(localBooksCollectionFragment: LocalBooksCollectionFragment)
    // This BookInfoFragment is the portrait views type, a different class from BookInfoNewFragment
    // above, so the two never share a member.
    abstract fun injectBookInfoFragment(bookInfoFragment: BookInfoFragment)
    // PlayerFragment and NewPlayerFragment are separate classes; the inject(PlayerFragment) bridge
    // targets this member only.
    abstract fun injectPlayerFragment(playerFragment: PlayerFragment)
    // Book search comes in through an entry-point interface rather than an injector, but its
    // inject(BookSearchFragment) bridge forwards here the same way.
    abstract fun injectBookSearchFragment(bookSearchFragment: BookSearchFragment)
    abstract override fun injectAuthorsSearchFragment(authorsSearchFragment: AuthorsSearchFragment)
    abstract fun injectReadersSearchFragment(readersSearchFragment: ReadersSearchFragment)
    abstract override fun injectSearchFragment(searchFragment: SearchFragment)
    abstract fun injectBookRedactorFragment(bookRedactorFragment: BookRedactorFragment)
    // The injector interface for this fragment sits in the injectors package, outside the
    // fragment's own, but the bridge works the same way.
    abstract fun injectFavoriteTabFragment(favoriteTabFragment: FavoriteTabFragment)
    abstract fun injectBookmarksFragment(bookmarksFragment: BookmarksFragment)
    // Takes a FeedbackFilterFragment, and injectFeedbackFilterFragment below forwards here.
    // Because the name is generic, another injectFragment with a different parameter type would
    // become an overload, not a clash.
    abstract fun injectFragment(feedbackFilterFragment: FeedbackFilterFragment)
    abstract override fun injectLocalBooksSortFragment(localBooksSortFragment: LocalBooksSortFragment)
    // Receives AchievementFragment and is reached from injectAchievementFragment, while the list
    // fragment goes to injectChallengesFragment. A rename must keep this pairing by parameter
    // type, not by name.
    abstract fun injectChallengesListFragment(achievementFragment: AchievementFragment)
    abstract fun injectChallengesFragment(achievementListFragment: AchievementListFragment)
    abstract fun injectSleepTimerDialog(sleepTimerDialog: SleepTimerDialog)
    // Marked internal because its parameter type is internal; a public member could not take that
    // type as a parameter.
    internal abstract fun injectSleepTimerDialogBottomSheet(sleepTimerDialogBottomSheet: SleepTimerDialogBottomSheet)
    // This fragment's interface name ends in _GeneratedInjector, yet the abstract override
    // satisfies it like the others.
    abstract override fun injectNewPlayerFragment(newPlayerFragment: NewPlayerFragment)
    abstract fun injectSettingFragment(settingFragment: SettingFragment)
    abstract override fun injectFeedbacksFragment(feedbacksFragment: FeedbacksFragment)
    abstract override fun injectSignInDialog(signInDialog: SignInDialog)
    abstract fun injectBuySubscriptionsDialog(buySubscriptionsDialog: BuySubscriptionsDialog)
    abstract fun injectTrialBottomSheetDialog(trialBottomSheetDialog: TrialBottomSheetDialog)
    // Twenty-four no-argument members, First through TwentyFourth, that no supertype declares,
    // since none is marked override. Being abstract, each must be implemented by every concrete
    // subclass, so removing one here means removing its implementation there too.
    abstract fun injectNoMembersFirst()
    abstract fun injectNoMembersSecond()
    abstract fun injectNoMembersThird()
    abstract fun injectNoMembersFourth()
    abstract fun injectNoMembersFifth()
    abstract fun injectNoMembersSixth()
    abstract fun injectNoMembersSeventh()
    // Answers HiltViewModelFactories.FragmentEntryPoint with the provider of view-model factories.
    // It sits among the no-argument members but, unlike them, overrides an interface member and
    // returns a value.
    abstract override fun getEntryPointBuilder(): HiltViewModelFactories.ViewModelFactoryProvider
    abstract fun injectNoMembersEighth()
    abstract fun injectNoMembersNinth()
    abstract fun injectNoMembersTenth()
    abstract fun injectNoMembersEleventh()
    abstract fun injectNoMembersTwelfth()
    abstract fun injectNoMembersThirteenth()
    abstract fun injectNoMembersFourteenth()
    abstract fun injectNoMembersFifteenth()
    abstract fun injectNoMembersSixteenth()
    abstract fun injectNoMembersSeventeenth()
    abstract fun injectNoMembersEighteenth()
    abstract fun injectNoMembersNineteenth()
    abstract fun injectNoMembersTwentieth()
    abstract fun injectNoMembersTwentyFirst()
    abstract fun injectNoMembersTwentySecond()
    abstract fun injectNoMembersTwentyThird()
    abstract fun injectNoMembersTwentyFourth()

    // The names the Hilt_* fragments' injector interfaces give the members above.
    override fun injectAchievementFragment(fragment: AchievementFragment) = injectChallengesListFragment(fragment)
    // AchievementListFragment goes to injectChallengesFragment, the partner of the pairing just
    // above.
    override fun injectAchievementListFragment(fragment: AchievementListFragment) = injectChallengesFragment(fragment)
    // Several bridges share the name inject and Kotlin tells them apart by parameter type, so each
    // fragment class may appear in at most one inject overload here.
    override fun inject(fragment: BookInfoFragment) = injectBookInfoFragment(fragment)
    override fun inject(fragment: BookRedactorFragment) = injectBookRedactorFragment(fragment)
    override fun inject(fragment: BookSearchFragment) = injectBookSearchFragment(fragment)
    override fun inject(fragment: BooksOverviewFragment) = injectBooksOverviewFragment(fragment)
    override fun inject(fragment: BuySubscriptionsBottomSheetDialog) = injectBuySubscriptionsBottomSheetDialog(fragment)
    override fun inject(fragment: BuySubscriptionsDialog) = injectBuySubscriptionsDialog(fragment)
    override fun injectCommentEditorFragment(fragment: CommentEditorFragment) = injectListFragment(fragment)
    override fun injectFeedbackFilterFragment(fragment: FeedbackFilterFragment) = injectFragment(fragment)
    override fun inject(fragment: MyBooksFragment) = injectMyBooksFragment(fragment)
    override fun inject(fragment: PlayerFragment) = injectPlayerFragment(fragment)
    override fun inject(fragment: ReadersSearchFragment) = injectReadersSearchFragment(fragment)
    override fun inject(fragment: SettingFragment) = injectSettingFragment(fragment)
    // An override of the interface method must stay public, so the internal parameter type appears
    // in a public signature; the body hands the fragment to the internal member above.
    @Suppress("EXPOSED_PARAMETER_TYPE") // the fragment is internal; Hilt's Java base calls this
    override fun inject(fragment: SleepTimerDialogBottomSheet) = injectSleepTimerDialogBottomSheet(fragment)
    override fun inject(fragment: SleepTimerDialog) = injectSleepTimerDialog(fragment)
    override fun inject(fragment: SubscriptionsFragment) = injectSubscriptionsFragment(fragment)
    override fun inject(fragment: TrialBottomSheetDialog) = injectTrialBottomSheetDialog(fragment)
    override fun inject(fragment: ReadersListFragment) = injectReadersListFragment(fragment)
    override fun inject(fragment: BookmarksFragment) = injectBookmarksFragment(fragment)
    // Each bridge is an expression body that returns the Unit of the member it calls, so nothing
    // runs before or after injection.
    override fun inject(fragment: FavoriteTabFragment) = injectFavoriteTabFragment(fragment)

    // The fragments without members to inject: their Hilt_* bases cast the component to these.
    override fun inject() = Unit
    // These bodies do nothing and return Unit; a fragment that later gains fields to inject needs
    // a real member in place of its empty override.
    override fun onReady() = Unit
    // Every no-op here is concrete, so the subclass need not implement it, unlike the abstract
    // members above.
    override fun injectChallengeStatistic() = Unit
    override fun injectChoseGenres() = Unit
    override fun injectSeriesCollectionFragment() = Unit
    override fun injectBottomSheet() = Unit
    override fun injectDialogFragment() = Unit
    // Comes from injection.OnboardingSideSheetInjector, the last supertype; it takes no fragment,
    // so nothing is injected into the side sheet.
    override fun injectOnboardingSideSheet() = Unit
}
