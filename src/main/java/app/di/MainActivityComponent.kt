/*
 * Wires dependencies into MainActivity and PlayerActivity for one activity instance. App-wide
 * objects come from the parent AppComponent, and per-activity objects are built here. The
 * AdsManager is memoized through DoubleCheck, so it is created at most once per component. The
 * in-app update manager is built anew on each injection. Every provider that needs the activity
 * goes through getActivity, so the component must be constructed with a MainActivity. View model
 * creation is handed to a factory that pairs the fixed class-name set with a builder bound to the
 * parent and retained components.
 */
package app.di

import android.app.Activity
import dagger.internal.Preconditions
import com.google.common.collect.ImmutableSet
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.google.review.InAppReviewManagerImpl
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.di.InAppUpdateManagerFactory
import com.ixdevia.abookpro.main.di.MainDiHolder
import com.ixdevia.abookpro.player.general.PlayerActivity
import dagger.internal.DoubleCheck
import viewmodel.HiltViewModelFactories
import kotlinx.coroutines.Dispatchers
import javax.inject.Provider as ModuleFactory

class MainActivityComponent(
    @JvmField val parent: AppComponent,
    @JvmField val sharedComponent: ActivityRetainedCImpl,
    @JvmField val module: MainDiHolder,
    @JvmField val activity: Activity,
) : ActivityComponentBase() {

    /**
     * Exposes this instance under a field so it can be handed to RemoteConfigManagerComponent as
     * its owning activity component.
     */
    @JvmField val self = this
    /**
     * The provider is lazy, so referencing this during construction is fine:
     * AdsManagerProvider.get, and with it getActivity, only runs on the first adsManager.get().
     * Later calls return that same AdsManager.
     */
    @JvmField var adsManager: ModuleFactory<AdsManager> = DoubleCheck.provider(AdsManagerProvider<AdsManager>(parent, this))

    companion object {
        // This function, provideActivityForAds and provideActivityForReview all yield the same
        // cast activity through getActivity.
        @JvmStatic
        fun provideMainActivity(component: MainActivityComponent): MainActivity {
            return component.getActivity()
        }

        // Builds a new InAppReviewManagerImpl on every call, running on the IO dispatcher and
        // using the remote config manager from the parent's provider.
        @JvmStatic
        fun provideInAppReviewManager(component: MainActivityComponent): InAppReviewManagerImpl {
            val activity = component.getActivity()
            val dispatcher = Dispatchers.IO
            // Dispatchers.IO is never null, so this check always passes; it only throws if a
            // provided value is null.
            Preconditions.checkNotNullFromProvides(dispatcher)
            val remoteConfigManager = component.parent.remoteConfigManagerProvider.get()
            return InAppReviewManagerImpl(activity, dispatcher, remoteConfigManager)
        }

        @JvmStatic
        fun provideActivityForAds(component: MainActivityComponent): MainActivity {
            return component.getActivity()
        }

        @JvmStatic
        fun provideActivityForReview(component: MainActivityComponent): MainActivity {
            return component.getActivity()
        }
    }

    /**
     * A new factory is made per call; the class-name set is rebuilt each time by viewModelClasses.
     */
    override fun viewModelFactories(): HiltViewModelFactories.InternalFactory {
        return HiltViewModelFactories.InternalFactory(
            viewModelClasses(),
            ViewModelComponentBuilder(parent, sharedComponent)
        )
    }

    /**
     * Each call creates a separate RemoteConfigManagerComponent.
     */
    override fun remoteConfigManagerComponent(): RemoteConfigManagerComponent {
        return RemoteConfigManagerComponent(parent, sharedComponent, self)
    }

    /**
     * The update manager receives the component's own activity from getActivity, not the activity
     * argument. The two are expected to be the same MainActivity.
     */
    override fun injectMainActivity(activity: MainActivity) {
        activity._playbackController = parent.activityDependencyProvider.get()
        activity.adsManager = adsManager.get()
        val mainActivity = getActivity()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        activity.inAppUpdateManager = InAppUpdateManagerFactory.providesInAppUpdateManager(
            module,
            mainActivity,
            dispatcher,
            parent.remoteConfigManagerProvider.get()
        )
    }

    /**
     * PlayerActivity only needs the playback controller; ads and update managers are not injected
     * here.
     */
    override fun injectPlayerActivity(activity: PlayerActivity) {
        activity._playbackController = parent.activityDependencyProvider.get()
    }

    // Class names of the view models that can be created for this activity.
    @Suppress("UNCHECKED_CAST")
    fun viewModelClasses(): ImmutableSet<String> {
        // These 23 names fill slots 6 to 28 of the combined array below.
        val remainingNames = arrayOf(
            "com.ixdevia.abookpro.bookslist.view.rating.BooksRatingViewModel",
            "com.ixdevia.abookpro.bookslist.view.series.BooksSeriesViewModel",
            "com.ixdevia.abookpro.challenges.challengestatistic.ChallengeStatisticViewModel",
            "com.ixdevia.abookpro.challenges.ChallengesMainViewModel",
            "com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresViewModel",
            "com.ixdevia.abookpro.feedbacks.filter.FiltersViewModel",
            "com.ixdevia.abookpro.genres.view.genre.GenresViewModel",
            "com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseViewModel",
            "com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendViewModel",
            "com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionViewModel",
            "com.ixdevia.abookpro.mybooks.sort.LocalBooksSortViewModel",
            "com.ixdevia.abookpro.main.MainViewModel",
            "com.ixdevia.abookpro.mybooks.MyBookViewModel",
            "com.ixdevia.abookpro.bookinfo.player.PlayerViewModel",
            "com.ixdevia.abookpro.challenges.profile.ProfileViewModel",
            "com.ixdevia.abookpro.compilations.readers.ReadersViewModel",
            "com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel",
            "com.ixdevia.abookpro.search.SearchViewModel",
            "com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionViewModel",
            "com.ixdevia.abookpro.challenges.auth.SignInViewModel",
            "com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerViewModel",
            "com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel",
            "com.ixdevia.abookpro.main.dialogs.UserAgreementViewModel",
        )
        // The 29 slots are 6 names set by index plus the 23 copied from remainingNames, so no slot
        // stays null. A null entry would make ImmutableSet.copyOf throw.
        val names = arrayOfNulls<Any>(29)
        names[0] = "com.ixdevia.abookpro.challenges.achievements.AchievementListViewModel"
        names[1] = "com.ixdevia.abookpro.compilations.authors.AuthorsViewModel"
        names[2] = "com.ixdevia.abookpro.overview.bookinorder.BookInOrderViewModel"
        names[3] = "com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorViewModel"
        names[4] = "com.ixdevia.abookpro.favorite.bookmarks.BookmarksViewModel"
        names[5] = "com.ixdevia.abookpro.overview.BooksOverviewViewModel"
        System.arraycopy(remainingNames, 0, names, 6, 23)
        return ImmutableSet.copyOf(names) as ImmutableSet<String>
    }

    /**
     * The cast throws ClassCastException if the component holds any other Activity; the following
     * check only guards against null.
     */
    fun getActivity(): MainActivity {
        val mainActivity = activity as MainActivity
        Preconditions.checkNotNullFromProvides(mainActivity)
        return mainActivity
    }

    /**
     * Each get builds a new AdsManager from the subscription manager, the activity and the ad
     * listener; the single shared instance comes from wrapping this provider in DoubleCheck.
     */
    class AdsManagerProvider<T>(
        @JvmField val appComponent: AppComponent,
        @JvmField val component: MainActivityComponent
    ) : ModuleFactory<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val subscriptionManager = AppComponent.subscriptionManagerImpl(appComponent)
            val activity = component.getActivity()
            val adListener = appComponent.adListenerProvider.get()
            return AdsManager(subscriptionManager, activity, adListener) as T
        }
    }
}
