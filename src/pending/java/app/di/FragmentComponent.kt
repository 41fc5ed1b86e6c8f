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
    HiltViewModelFactories.FragmentEntryPoint {
    abstract fun injectBooksCollectionsFragment(booksCollectionsFragment: BooksCollectionsFragment)
    abstract fun injectBooksSeriesFragment(booksSeriesFragment: BooksSeriesFragment)
    abstract fun injectGenresFragment(genresFragment: GenresFragment)
    abstract fun injectBooksOverviewFragment(booksOverviewFragment: BooksOverviewFragment)
    abstract fun injectBooksListFragment(booksListFragment: BooksListFragment)
    abstract fun injectBooksRatingFragment(booksRatingFragment: BooksRatingFragment)
    abstract fun injectMyBooksFragment(myBooksFragment: MyBooksFragment)
    abstract fun injectBookInfoNewFragment(bookInfoNewFragment: BookInfoNewFragment)
    abstract fun injectCompilationsFragment(compilationsFragment: CompilationsFragment)
    abstract fun injectReadersListFragment(readersListFragment: ReadersListFragment)
    abstract fun injectSubscriptionsFragment(subscriptionsFragment: SubscriptionsFragment)
    abstract fun injectBuySubscriptionsBottomSheetDialog(buySubscriptionsBottomSheetDialog: BuySubscriptionsBottomSheetDialog)
    abstract fun injectLimitSpendBottomSheetDialog(limitSpendBottomSheetDialog: LimitSpendBottomSheetDialog)
    abstract fun injectLimitSpendDialog(limitSpendDialog: LimitSpendDialog)
    abstract fun injectLimitIncreaseBottomSheetDialog(limitIncreaseBottomSheetDialog: LimitIncreaseBottomSheetDialog)
    abstract fun injectLimitIncreasedBottomSheetDialog(limitIncreasedBottomSheetDialog: LimitIncreasedBottomSheetDialog)
    abstract fun injectLimitIncreasedDialog(limitIncreasedDialog: LimitIncreasedDialog)
    abstract fun injectLimitIncreaseDialog(limitIncreaseDialog: LimitIncreaseDialog)
    abstract fun injectListFragment(commentEditorFragment: CommentEditorFragment)
    abstract fun injectBookPlayerPortraitFragment(bookPlayerPortraitFragment: BookPlayerPortraitFragment)
    abstract fun injectFragmentMainChallenges(fragmentMainChallenges: FragmentMainChallenges)
    abstract fun injectLoadedBooksCollectionFragment(loadedBooksCollectionFragment: LoadedBooksCollectionFragment)
    abstract fun injectLocalBooksCollectionFragment(localBooksCollectionFragment: LocalBooksCollectionFragment)
    abstract fun injectBookInfoFragment(bookInfoFragment: BookInfoFragment)
    abstract fun injectPlayerFragment(playerFragment: PlayerFragment)
    abstract fun injectBookSearchFragment(bookSearchFragment: BookSearchFragment)
    abstract fun injectAuthorsSearchFragment(authorsSearchFragment: AuthorsSearchFragment)
    abstract fun injectReadersSearchFragment(readersSearchFragment: ReadersSearchFragment)
    abstract fun injectSearchFragment(searchFragment: SearchFragment)
    abstract fun injectBookRedactorFragment(bookRedactorFragment: BookRedactorFragment)
    abstract fun injectFavoriteTabFragment(favoriteTabFragment: FavoriteTabFragment)
    abstract fun injectBookmarksFragment(bookmarksFragment: BookmarksFragment)
    abstract fun injectFragment(feedbackFilterFragment: FeedbackFilterFragment)
    abstract fun injectLocalBooksSortFragment(localBooksSortFragment: LocalBooksSortFragment)
    abstract fun injectChallengesListFragment(achievementFragment: AchievementFragment)
    abstract fun injectChallengesFragment(achievementListFragment: AchievementListFragment)
    abstract fun injectSleepTimerDialog(sleepTimerDialog: SleepTimerDialog)
    abstract fun injectSleepTimerDialogBottomSheet(sleepTimerDialogBottomSheet: SleepTimerDialogBottomSheet)
    abstract fun injectNewPlayerFragment(newPlayerFragment: NewPlayerFragment)
    abstract fun injectSettingFragment(settingFragment: SettingFragment)
    abstract fun injectFeedbacksFragment(feedbacksFragment: FeedbacksFragment)
    abstract fun injectSignInDialog(signInDialog: SignInDialog)
    abstract fun injectBuySubscriptionsDialog(buySubscriptionsDialog: BuySubscriptionsDialog)
    abstract fun injectTrialBottomSheetDialog(trialBottomSheetDialog: TrialBottomSheetDialog)
    abstract fun injectNoMembersFirst()
    abstract fun injectNoMembersSecond()
    abstract fun injectNoMembersThird()
    abstract fun injectNoMembersFourth()
    abstract fun injectNoMembersFifth()
    abstract fun injectNoMembersSixth()
    abstract fun injectNoMembersSeventh()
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
}
