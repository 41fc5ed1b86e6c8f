/*
 * Builds the app's screen view models from dependencies held by an AppComponent, with one Provider
 * per view model that does nothing until asked. The constructor gives each view model a
 * SwitchingProvider with a fixed integer index, and buildViewModelMap publishes those providers
 * keyed by each view model's fully qualified class name. When a provider's get() runs, it switches
 * on its index and asks the shared component for repositories and other objects. It wraps them in
 * use cases bound to the Kotlin IO dispatcher and constructs the view model. The static helpers at
 * the end and createFetchProfileUseCase build use cases needed by several view models, and they
 * reach the same component through the owner reference.
 */
package app.di;

import dagger.internal.Preconditions;
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus;

import app.api.client.GetMyBooksUseCase;

import pagedbooks.GetPagedBooksUseCase;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.OnboardingInteractor;
import com.google.android.gms.internal.ads.kh1;
import com.google.android.gms.internal.ads.sc0;
import com.google.common.collect.ImmutableMap;
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel;
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerViewModel;
import com.ixdevia.abookpro.bookslist.view.rating.BooksRatingViewModel;
import com.ixdevia.abookpro.bookslist.view.series.BooksSeriesViewModel;
import com.ixdevia.abookpro.challenges.ChallengesMainViewModel;
import com.ixdevia.abookpro.challenges.achievements.AchievementListViewModel;
import com.ixdevia.abookpro.challenges.auth.SignInViewModel;
import com.ixdevia.abookpro.challenges.challengestatistic.ChallengeStatisticViewModel;
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresViewModel;
import com.ixdevia.abookpro.challenges.profile.ProfileViewModel;
import com.ixdevia.abookpro.compilations.authors.AuthorsViewModel;
import com.ixdevia.abookpro.compilations.readers.ReadersViewModel;
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementsUseCase;
import com.ixdevia.abookpro.domain.usecases.auth.AuthWithGoogleUseCase;
import com.ixdevia.abookpro.domain.usecases.author.GetAuthorsUseCase;
import com.ixdevia.abookpro.domain.usecases.bookmarks.CreateBookmarkUseCase;
import com.ixdevia.abookpro.domain.usecases.bookmarks.DeleteBookmarksUseCase;
import com.ixdevia.abookpro.domain.usecases.books.DeleteBookUseCase;
import com.ixdevia.abookpro.domain.usecases.books.GetRandomBookUseCase;
import com.ixdevia.abookpro.domain.usecases.books.SendOrderBookUseCase;
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase;
import com.ixdevia.abookpro.domain.usecases.genres.FetchGenresUseCase;
import com.ixdevia.abookpro.domain.usecases.limits.IncViewedAdCountUseCase;
import com.ixdevia.abookpro.domain.usecases.localbooks.AddLocalBookUseCase;
import com.ixdevia.abookpro.domain.usecases.localbooks.DeleteMyBookUseCase;
import com.ixdevia.abookpro.domain.usecases.localbooks.GetLocalTracksUseCase;
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase;
import com.ixdevia.abookpro.domain.usecases.onboarding.OnOnboardingPageShowedUseCase;
import com.ixdevia.abookpro.domain.usecases.onboarding.OnUserAgreementShowedUseCase;
import com.ixdevia.abookpro.domain.usecases.player.CreateSleepTimerUseCase;
import com.ixdevia.abookpro.domain.usecases.player.GetRemainingSleepTimerUseCase;
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase;
import com.ixdevia.abookpro.domain.usecases.profile.GetIsLoggedInUseCase;
import com.ixdevia.abookpro.domain.usecases.profile.SaveSelectedGenresUseCase;
import com.ixdevia.abookpro.domain.usecases.reader.ReadersUseCaseDeps;
import com.ixdevia.abookpro.domain.usecases.remotebanner.GetRemoteBannerUseCase;
import com.ixdevia.abookpro.domain.usecases.search.SearchAllUseCase;
import com.ixdevia.abookpro.domain.usecases.subscriptions.IsTrialAvailableUseCase;
import com.ixdevia.abookpro.domain.usecases.subscriptions.OnAppOpenedUseCase;
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveIsTrialUseCase;
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveLastSubscriptionDialogUseCase;
import com.ixdevia.abookpro.domain.usecases.subscriptions.StartTrialSubscriptionUseCase;
import com.ixdevia.abookpro.favorite.bookmarks.BookmarksViewModel;
import com.ixdevia.abookpro.feedbacks.filter.FiltersViewModel;
import com.ixdevia.abookpro.genres.view.genre.GenresViewModel;
import com.ixdevia.abookpro.main.MainViewModel;
import com.ixdevia.abookpro.main.dialogs.UserAgreementViewModel;
import com.ixdevia.abookpro.mybooks.MyBookViewModel;
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorViewModel;
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortViewModel;
import com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel;
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel;
import com.ixdevia.abookpro.overview.BooksOverviewViewModel;
import com.ixdevia.abookpro.overview.bookinorder.BookInOrderViewModel;
import com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionViewModel;
import com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionViewModel;
import com.ixdevia.abookpro.push.FcmTokenProviderImpl;
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl;
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseViewModel;
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendViewModel;
import com.ixdevia.abookpro.search.SearchViewModel;

import app.core.EventRouter;

import usecase.GetAchievementsUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import app.media2.SourceWrapper;

import onboarding.GetOnboardingPagesUseCase;

import sleeptimer.GetSleepTimerDurationUseCase;

/**
 * Extends BaseFactories and supplies its view model map, holding the component and one provider
 * field per view model.
 */
public final class ViewModelFactories extends BaseFactories {

  /**
   * Every provider and helper draws on this object. The constructor hands this same reference to
   * each SwitchingProvider, so owner.component and a provider's own component field are always one
   * object.
   */
  public final AppComponent component;

  /**
   * Each provider field is assigned once in the constructor and is the value registered in the map
   * under its view model's class name. The map holds the provider objects themselves, so assigning
   * a field again after buildViewModelMap has run leaves an already built map unchanged.
   */
  public SwitchingProvider achievementListViewModelProvider;

  public SwitchingProvider authorsViewModelProvider;

  public SwitchingProvider bookInOrderViewModelProvider;

  public SwitchingProvider bookRedactorViewModelProvider;

  public SwitchingProvider bookmarksViewModelProvider;

  public SwitchingProvider booksOverviewViewModelProvider;

  public SwitchingProvider booksRatingViewModelProvider;

  public SwitchingProvider booksSeriesViewModelProvider;

  public SwitchingProvider challengeStatisticViewModelProvider;

  public SwitchingProvider challengesMainViewModelProvider;

  public SwitchingProvider choseGenresViewModelProvider;

  public SwitchingProvider filtersViewModelProvider;

  public SwitchingProvider genresViewModelProvider;

  public SwitchingProvider limitIncreaseViewModelProvider;

  public SwitchingProvider limitSpendViewModelProvider;

  public SwitchingProvider localBooksCollectionViewModelProvider;

  public SwitchingProvider localBooksSortViewModelProvider;

  public SwitchingProvider mainViewModelProvider;

  public SwitchingProvider myBookViewModelProvider;

  public SwitchingProvider playerViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider readersViewModelProvider;

  public SwitchingProvider releaseOnboardingViewModelProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider seriesCollectionViewModelProvider;

  public SwitchingProvider signInViewModelProvider;

  public SwitchingProvider sleepTimerViewModelProvider;

  public SwitchingProvider startOnboardingViewModelProvider;

  public SwitchingProvider userAgreementViewModelProvider;

  /**
   * The constructor only stores the component and allocates the 29 providers. It makes no
   * dependency lookups, so no repository provider is touched until some provider's get() is
   * called.
   */
  public ViewModelFactories(
      AppComponent component,
      ActivityRetainedCImpl activityRetainedCImpl
      ) {
    this.component = component;
    // Each index must equal the case number in SwitchingProvider.get() that builds this field's
    // view model. For example, searchViewModelProvider gets 23 and case 23 constructs
    // SearchViewModel. The indices run 0 to 28 with no gaps, one per field; an index with no
    // matching case would reach the default branch and throw when get() is called.
    achievementListViewModelProvider = new SwitchingProvider<>(component, this, 0);
    authorsViewModelProvider = new SwitchingProvider<>(component, this, 1);
    bookInOrderViewModelProvider = new SwitchingProvider<>(component, this, 2);
    bookRedactorViewModelProvider = new SwitchingProvider<>(component, this, 3);
    bookmarksViewModelProvider = new SwitchingProvider<>(component, this, 4);
    booksOverviewViewModelProvider = new SwitchingProvider<>(component, this, 5);
    booksRatingViewModelProvider = new SwitchingProvider<>(component, this, 6);
    booksSeriesViewModelProvider = new SwitchingProvider<>(component, this, 7);
    challengeStatisticViewModelProvider = new SwitchingProvider<>(component, this, 8);
    challengesMainViewModelProvider = new SwitchingProvider<>(component, this, 9);
    choseGenresViewModelProvider = new SwitchingProvider<>(component, this, 10);
    filtersViewModelProvider = new SwitchingProvider<>(component, this, 11);
    genresViewModelProvider = new SwitchingProvider<>(component, this, 12);
    limitIncreaseViewModelProvider = new SwitchingProvider<>(component, this, 13);
    limitSpendViewModelProvider = new SwitchingProvider<>(component, this, 14);
    localBooksCollectionViewModelProvider = new SwitchingProvider<>(component, this, 15);
    localBooksSortViewModelProvider = new SwitchingProvider<>(component, this, 16);
    mainViewModelProvider = new SwitchingProvider<>(component, this, 17);
    myBookViewModelProvider = new SwitchingProvider<>(component, this, 18);
    playerViewModelProvider = new SwitchingProvider<>(component, this, 19);
    profileViewModelProvider = new SwitchingProvider<>(component, this, 20);
    readersViewModelProvider = new SwitchingProvider<>(component, this, 21);
    releaseOnboardingViewModelProvider = new SwitchingProvider<>(component, this, 22);
    searchViewModelProvider = new SwitchingProvider<>(component, this, 23);
    seriesCollectionViewModelProvider = new SwitchingProvider<>(component, this, 24);
    signInViewModelProvider = new SwitchingProvider<>(component, this, 25);
    sleepTimerViewModelProvider = new SwitchingProvider<>(component, this, 26);
    startOnboardingViewModelProvider = new SwitchingProvider<>(component, this, 27);
    userAgreementViewModelProvider = new SwitchingProvider<>(component, this, 28);
  }

  /**
   * Returns the table from view model class name to provider. Each call builds a new ImmutableMap,
   * but every map points at the same provider objects created in the constructor.
   */
  @Override
  public final ImmutableMap buildViewModelMap() {
    // The expected size of 29 matches the number of put calls, so the builder needs no regrowth.
    // Keys are string literals, so moving or renaming a view model class changes its real name but
    // not its key here. build() throws IllegalArgumentException if a key repeats, and the map
    // keeps insertion order, which follows the provider indices 0 to 28.
    return ImmutableMap.builderWithExpectedSize(29)
        .put("com.ixdevia.abookpro.challenges.achievements.AchievementListViewModel", achievementListViewModelProvider)
        .put("com.ixdevia.abookpro.compilations.authors.AuthorsViewModel", authorsViewModelProvider)
        .put("com.ixdevia.abookpro.overview.bookinorder.BookInOrderViewModel", bookInOrderViewModelProvider)
        .put("com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorViewModel", bookRedactorViewModelProvider)
        .put("com.ixdevia.abookpro.favorite.bookmarks.BookmarksViewModel", bookmarksViewModelProvider)
        .put("com.ixdevia.abookpro.overview.BooksOverviewViewModel", booksOverviewViewModelProvider)
        .put("com.ixdevia.abookpro.bookslist.view.rating.BooksRatingViewModel", booksRatingViewModelProvider)
        .put("com.ixdevia.abookpro.bookslist.view.series.BooksSeriesViewModel", booksSeriesViewModelProvider)
        .put("com.ixdevia.abookpro.challenges.challengestatistic.ChallengeStatisticViewModel", challengeStatisticViewModelProvider)
        .put("com.ixdevia.abookpro.challenges.ChallengesMainViewModel", challengesMainViewModelProvider)
        .put("com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresViewModel", choseGenresViewModelProvider)
        .put("com.ixdevia.abookpro.feedbacks.filter.FiltersViewModel", filtersViewModelProvider)
        .put("com.ixdevia.abookpro.genres.view.genre.GenresViewModel", genresViewModelProvider)
        .put("com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseViewModel", limitIncreaseViewModelProvider)
        .put("com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendViewModel", limitSpendViewModelProvider)
        .put("com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionViewModel", localBooksCollectionViewModelProvider)
        .put("com.ixdevia.abookpro.mybooks.sort.LocalBooksSortViewModel", localBooksSortViewModelProvider)
        .put("com.ixdevia.abookpro.main.MainViewModel", mainViewModelProvider)
        .put("com.ixdevia.abookpro.mybooks.MyBookViewModel", myBookViewModelProvider)
        .put("com.ixdevia.abookpro.bookinfo.player.PlayerViewModel", playerViewModelProvider)
        .put("com.ixdevia.abookpro.challenges.profile.ProfileViewModel", profileViewModelProvider)
        .put("com.ixdevia.abookpro.compilations.readers.ReadersViewModel", readersViewModelProvider)
        .put("com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel", releaseOnboardingViewModelProvider)
        .put("com.ixdevia.abookpro.search.SearchViewModel", searchViewModelProvider)
        .put("com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionViewModel", seriesCollectionViewModelProvider)
        .put("com.ixdevia.abookpro.challenges.auth.SignInViewModel", signInViewModelProvider)
        .put("com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerViewModel", sleepTimerViewModelProvider)
        .put("com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel", startOnboardingViewModelProvider)
        .put("com.ixdevia.abookpro.main.dialogs.UserAgreementViewModel", userAgreementViewModelProvider)
        .build();
  }

  /**
   * Returns a new FetchProfileUseCase on each call, built from a profile repository and the IO
   * dispatcher. Cases 10, 17, 20 and 25 call it through owner.
   * Preconditions.checkNotNullFromProvides returns Dispatchers.IO unchanged or throws
   * NullPointerException if it were null; every dispatcher passed in this file goes through the
   * same check.
   */
  public final FetchProfileUseCase createFetchProfileUseCase() {
    // Obtained through the component's createProfileRepository method rather than a provider
    // field, the same way as case 2, case 10 and createProfileInteractor.
    ProfileRepositoryImpl repository = component.createProfileRepository();
    return new FetchProfileUseCase(repository,
        Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }

  /**
   * A Provider that knows which view model to build only by an integer index, so one class serves
   * all 29 view models. It keeps no cached result: every get() constructs a new view model and new
   * use cases around it.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Supplies the repository providers and factory methods that get() reads.
     */
    public final AppComponent component;

    /**
     * Passed to the static helpers and used for createFetchProfileUseCase. It is the
     * ViewModelFactories that created this provider.
     */
    public final ViewModelFactories owner;

    /**
     * Fixed at construction. The only values with a case are 0 to 28.
     */
    public final int index;

    public SwitchingProvider(AppComponent component,
        ViewModelFactories owner, int index) {
      this.component = component;
      this.owner = owner;
      this.index = index;
    }

    /**
     * The cast to T is unchecked. Under erasure it does no runtime check here, so a mismatch
     * between a field's index and the type a caller expects would only show up where the result is
     * used. All lookups happen inside this call, so a failing repository provider or null
     * dispatcher throws out of get().
     */
    @Override
    public final T get() {
      switch (index) {
        case 0: // com.ixdevia.abookpro.challenges.achievements.AchievementListViewModel
          // The achievements use case takes only the repository and no dispatcher; case 20 builds
          // it the same way.
          return (T) new AchievementListViewModel(
              new GetAchievementsUseCase(
                  component.achievementsRepositoryProvider.get()));

        // Authors come from the authors repository provider, which case 23 also passes to
        // SearchAllUseCase.
        case 1: // com.ixdevia.abookpro.compilations.authors.AuthorsViewModel
          return (T) new AuthorsViewModel(
              new GetAuthorsUseCase(component.authorsRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // The IO dispatcher is passed twice here: once to FcmTokenProviderImpl along with the
        // Firebase messaging instance, and once to SendOrderBookUseCase itself.
        case 2: // com.ixdevia.abookpro.overview.bookinorder.BookInOrderViewModel
          return (T) new BookInOrderViewModel(new SendOrderBookUseCase(
            component.createProfileRepository(),
            new FcmTokenProviderImpl(component.firebaseMessagingProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // Built over the local books repository provider, which also supplies cases 15, 18 and 19.
        case 3: // com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorViewModel
          return (T) new BookRedactorViewModel(new AddLocalBookUseCase(
            component.localBooksRepositoryProvider.get(),
            Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // bookmarksRepositoryProvider.get() is called once per use case. Whether both use cases
        // get the same repository object depends on how the component binds that provider.
        // GetPagedBooksUseCase is the same class that cases 10 and 12 build over the genres
        // repository.
        case 4: // com.ixdevia.abookpro.favorite.bookmarks.BookmarksViewModel
          return (T) new BookmarksViewModel(
            new GetPagedBooksUseCase(component.bookmarksRepositoryProvider.get(),
                Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new DeleteBookmarksUseCase(
                component.bookmarksRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // The remote banner use case is built over challengesProvider, a different provider from
        // the challengesRepositoryProvider used in case 8. The favorite-state use case comes from
        // the shared helper.
        case 5: // com.ixdevia.abookpro.overview.BooksOverviewViewModel
          return (T) new BooksOverviewViewModel(
              createSetFavoriteStateUseCase(owner),
              new GetRandomBookUseCase(
                  component.booksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new GetRemoteBannerUseCase(component.challengesProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // All wiring for this view model is left to the static
        // AppComponent.createBookListUseCases, which receives the component explicitly. Changes to
        // its dependencies belong there, not here.
        case 6: // com.ixdevia.abookpro.bookslist.view.rating.BooksRatingViewModel
          return (T) new BooksRatingViewModel(
              AppComponent.createBookListUseCases(component));

        // Cases 7 and 24 build identical EventRouter objects over the series repository. Each
        // get() makes its own, so the two view models never share one through this code.
        case 7: // com.ixdevia.abookpro.bookslist.view.series.BooksSeriesViewModel
          return (T) new BooksSeriesViewModel(
              new EventRouter(component.seriesRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // Takes the profile helper's result plus a SourceWrapper around
        // challengesRepositoryProvider, not the challengesProvider used in case 5.
        case 8: // com.ixdevia.abookpro.challenges.challengestatistic.ChallengeStatisticViewModel
          return (T) new ChallengeStatisticViewModel(createProfileInteractor(owner),
              new SourceWrapper(
                  component.challengesRepositoryProvider.get()));

        // The only dependency comes from the static AppComponent.createGoogleAccountManager.
        case 9: // com.ixdevia.abookpro.challenges.ChallengesMainViewModel
          return (T) new ChallengesMainViewModel(
              AppComponent.createGoogleAccountManager(component));

        // SaveSelectedGenresUseCase takes the profile repository, a new FetchProfileUseCase and
        // the dispatcher in that order. The genres repository provider is read twice in this case:
        // once here for paged books and once inside provideFetchGenresUseCase.
        case 10: // com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresViewModel
          return (T) new ChoseGenresViewModel(
              new GetPagedBooksUseCase(
                  component.genresRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createProfileInteractor(owner),
              provideFetchGenresUseCase(owner),
              new SaveSelectedGenresUseCase(
                  component.createProfileRepository(),
                  owner.createFetchProfileUseCase(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // This view model has no constructor dependencies, yet get() still returns a new instance
        // on each call, as with cases 16 and 27.
        case 11: // com.ixdevia.abookpro.feedbacks.filter.FiltersViewModel
          return (T) new FiltersViewModel();

        // Shares provideFetchGenresUseCase with cases 10 and 20, each call building its own use
        // case.
        case 12: // com.ixdevia.abookpro.genres.view.genre.GenresViewModel
          return (T) new GenresViewModel(
              provideFetchGenresUseCase(owner),
              new GetPagedBooksUseCase(
                  component.genresRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // Remote config comes straight from the component provider. The limit and event-bus
        // helpers each build new objects over the limit repository provider.
        case 13: // com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseViewModel
          return (T) new LimitIncreaseViewModel(
              component.remoteConfigProvider.get(),
              createLimitUseCase(owner), createEventBus(owner));

        // Same as case 13 but without the event bus.
        case 14: // com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendViewModel
          return (T) new LimitSpendViewModel(
              component.remoteConfigProvider.get(),
              createLimitUseCase(owner));

        // Cases 15 and 18 receive identical dependency lists built separately, so editing one case
        // does not change the other.
        case 15: // com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionViewModel
          return (T) new LocalBooksCollectionViewModel(
              new GetMyBooksUseCase(
                  component.localBooksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new DeleteMyBookUseCase(
                  component.localBooksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new GetLocalTracksUseCase(component.localTracksRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // No dependencies; a new instance per call.
        case 16: // com.ixdevia.abookpro.mybooks.sort.LocalBooksSortViewModel
          return (T) new LocalBooksSortViewModel();

        // MainViewModel takes 24 positional arguments, and several share a class but differ in
        // source, so only their order tells them apart. The two sc0 values use the achievements
        // and subscriptions repositories (5th and 9th). The two ConflatedEventBus values use
        // quotes (1st) and, through createEventBus, the limit repository (4th). The two kh1 values
        // use the limit data store (13th) and, through createLimitUseCase, the limit repository
        // (6th). Swapping same-class arguments would still compile.
        case 17: // com.ixdevia.abookpro.main.MainViewModel
          // Across this one call, the subscriptions repository provider is queried eight times and
          // the limit repository provider four times, two of those inside createEventBus and
          // createLimitUseCase. The onboarding repository provider is queried twice.
          return (T) new MainViewModel(
              new ConflatedEventBus(component.quotesProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createProfileInteractor(owner),
              new b70(
                  component.subscriptionsRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createEventBus(owner),
                new sc0(
                component.achievementsRepositoryProvider.get(),
                Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createLimitUseCase(owner),
              AppComponent.createAchievementManager(component),
              new SaveLastSubscriptionDialogUseCase(
                  component.subscriptionsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
                new sc0(
                component.subscriptionsRepositoryProvider.get(),
                Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              owner.createFetchProfileUseCase(),
              new GetIsLoggedInUseCase(
                  AppComponent.createAuthRepository(component), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new OnAppOpenedUseCase(
                  component.subscriptionsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new kh1(component.limitDataStoreProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
                new OnboardingInteractor(component.onboardingRepositoryProvider.get()),
              new IncViewedAdCountUseCase(
                  component.limitRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new EventRouter(component.limitRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              AppComponent.createSubscriptionManager(component),
              new onboarding.GetShouldShowReleaseOnboarding(
                  component.onboardingRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new DeleteBookUseCase(component.booksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new SaveIsTrialUseCase(
                  component.subscriptionsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new androidx.work.impl.c_2(
                  component.subscriptionsRepositoryProvider.get()),
              new IsTrialAvailableUseCase(
                  component.subscriptionsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new StartTrialSubscriptionUseCase(
                  component.subscriptionsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
                  new FetchAchievementsUseCase(
                      component.achievementsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // Same three use cases as case 15, built over the local books and local tracks repository
        // providers.
        case 18: // com.ixdevia.abookpro.mybooks.MyBookViewModel
          return (T) new MyBookViewModel(
              new GetMyBooksUseCase(
                  component.localBooksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new DeleteMyBookUseCase(
                  component.localBooksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new GetLocalTracksUseCase(component.localTracksRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // GetRemainingSleepTimerUseCase is created twice here. One copy is wrapped in
        // HasSleepTimerUseCase and one is passed directly, so they are separate objects over the player
        // repository provider. The SetFavoriteStateUseCase from the helper below is likewise a
        // fresh instance, not shared with the one in case 5 or case 23.
        case 19: // com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
          // The playback controller binding is taken straight from a component provider, and the
          // two book info use cases come from component factory methods. All four sleep-timer
          // arguments draw on playerRepositoryProvider, which case 26 also uses for its
          // CreateSleepTimerUseCase.
          return (T) new PlayerViewModel(
              component.playbackControllerBindingProvider.get(),
              createSetFavoriteStateUseCase(owner),
              new CreateBookmarkUseCase(component.bookmarksRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new SendReportUseCase(component.booksRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              component.createFetchBookInfoUseCase(),
              component.createGetBookInfoUseCase(),
              new localbooks.GetLocalBookUseCase(
                  component.localBooksRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new sleepstate.HasSleepTimerUseCase(
                  new GetRemainingSleepTimerUseCase(
                      component.playerRepositoryProvider.get(),
                      Preconditions.checkNotNullFromProvides(Dispatchers.getIO()))),
              new CreateSleepTimerUseCase(
                  component.playerRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new GetRemainingSleepTimerUseCase(
                  component.playerRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new GetSleepTimerDurationUseCase(component.playerRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createEventBus(owner),
            AppComponent.createSubscriptionManager(component));

        // The achievements repository provider feeds three arguments here: GetAchievementsUseCase
        // without a dispatcher, then sc0 and FetchAchievementsUseCase with one. The profile,
        // subscription, event-bus and genres dependencies come from the shared helpers and factory
        // methods.
        case 20: // com.ixdevia.abookpro.challenges.profile.ProfileViewModel
          return (T) new ProfileViewModel(createProfileInteractor(owner),
            AppComponent.createSubscriptionManager(component),
                createEventBus(owner), owner.createFetchProfileUseCase(),
                provideFetchGenresUseCase(owner),
                new GetAchievementsUseCase(
                  component.achievementsRepositoryProvider.get()),
                new sc0(
                  component.achievementsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
                new FetchAchievementsUseCase(
                    component.achievementsRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // ReadersUseCaseDeps bundles the readers repository and the dispatcher into one argument
        // rather than passing them separately. createReadersRepository is also used by case 23.
        case 21: // com.ixdevia.abookpro.compilations.readers.ReadersViewModel
          return (T) new ReadersViewModel(
              new com.ixdevia.abookpro.domain.usecases.reader.GetReadersUseCase(new ReadersUseCaseDeps(
                AppComponent.createReadersRepository(component),
                Preconditions.checkNotNullFromProvides(Dispatchers.getIO()))));

        // Both onboarding use cases are built over the onboarding repository provider, which cases
        // 17 and 28 also read.
        case 22: // com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel
          return (T) new ReleaseOnboardingViewModel(
              new GetOnboardingPagesUseCase(
                  component.onboardingRepositoryProvider.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              new OnOnboardingPageShowedUseCase(
                  component.onboardingRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // SearchAllUseCase takes four sources in this order: search, books, readers and authors
        // repositories, then the dispatcher. Reordering the repository arguments is safe only if
        // their types differ.
        case 23: // com.ixdevia.abookpro.search.SearchViewModel
          return (T) new SearchViewModel(
              new SearchAllUseCase(component.searchRepositoryProvider.get(),
                  component.booksRepositoryProvider.get(),
                  AppComponent.createReadersRepository(component),
                  component.authorsRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              createSetFavoriteStateUseCase(owner));

        // Identical wiring to case 7, with a separate EventRouter.
        case 24: // com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionViewModel
          return (T) new SeriesCollectionViewModel(
              new EventRouter(component.seriesRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // The auth repository comes from AppComponent.createAuthRepository, as does the
        // GetIsLoggedInUseCase in case 17.
        case 25: // com.ixdevia.abookpro.challenges.auth.SignInViewModel
          return (T) new SignInViewModel(
              new AuthWithGoogleUseCase(AppComponent.createAuthRepository(component), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())),
              owner.createFetchProfileUseCase(), createEventBus(owner),
            AppComponent.createSubscriptionManager(component));

        // Needs only the sleep-timer creation use case over the player repository.
        case 26: // com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerViewModel
          return (T) new SleepTimerViewModel(
              new CreateSleepTimerUseCase(component.playerRepositoryProvider.get(),
                  Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // No dependencies; a new instance per call.
        case 27: // com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
          return (T) new StartOnboardingViewModel();

        // Built over the onboarding repository provider like cases 22 and 17.
        case 28: // com.ixdevia.abookpro.main.dialogs.UserAgreementViewModel
          return (T) new UserAgreementViewModel(new OnUserAgreementShowedUseCase(
              component.onboardingRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO())));

        // Reached for any index outside 0 to 28; the ViewModelFactories constructor only assigns
        // indices in that range. The error carries the index, so an index of 29 throws
        // AssertionError(29).
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Static, so it takes the owner explicitly to reach the component from inside the static nested
   * provider. Used by cases 10, 12 and 20, each call returning a new FetchGenresUseCase.
   */
  public static FetchGenresUseCase provideFetchGenresUseCase(ViewModelFactories owner) {
    return new FetchGenresUseCase(
        owner.component.genresRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }

  /**
   * Used by cases 13, 14 and 17. It reads the limit repository provider, while case 17 builds a
   * second kh1 from the limit data store instead.
   */
  public static kh1 createLimitUseCase(ViewModelFactories owner) {
    return new kh1(owner.component.limitRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }

  /**
   * Used by cases 8, 10, 17 and 20. It gets the profile repository through the component's
   * createProfileRepository method on each call.
   */
  public static androidx.compose.ui.input.pointer.f createProfileInteractor(ViewModelFactories owner) {
    return new androidx.compose.ui.input.pointer.f(owner.component.createProfileRepository(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }

  /**
   * Used by cases 13, 17, 19, 20 and 25. It builds over the limit repository provider, whereas
   * case 17's first ConflatedEventBus is built over the quotes provider.
   */
  public static ConflatedEventBus createEventBus(ViewModelFactories owner) {
    return new ConflatedEventBus(owner.component.limitRepositoryProvider.get(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }

  /**
   * Used by cases 5, 19 and 23. It gathers four component dependencies in fixed order: my-books
   * repository, books repository, analytics wrapper, and a FetchAchievementByIdUseCase from a
   * component factory method. The IO dispatcher is passed last.
   */
  public static SetFavoriteStateUseCase createSetFavoriteStateUseCase(ViewModelFactories owner) {
    AppComponent component = owner.component;
    return new SetFavoriteStateUseCase(
            component.myBooksRepositoryProvider.get(),
            component.booksRepositoryProvider.get(),
            component.analyticsWrapperProvider.get(),
            component.createFetchAchievementByIdUseCase(), Preconditions.checkNotNullFromProvides(Dispatchers.getIO()));
  }
}
