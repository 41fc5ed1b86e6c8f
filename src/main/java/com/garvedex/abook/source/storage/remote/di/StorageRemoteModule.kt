/*
 * Wires the app's remote storage layer into Kodein dependency injection: each HTTP API interface
 * is turned into a Retrofit-generated implementation, and each repository receives its matching
 * API. The module takes a Retrofit instance from the container but does not bind one, so whatever
 * imports this module must also supply a Retrofit binding. Because `instance` is looked up lazily
 * inside each provider, the order of the bind calls does not matter.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.AuthorApi
import com.garvedex.abook.source.storage.remote.api.BookSeriesApi
import com.garvedex.abook.source.storage.remote.api.ChallengeApi
import com.garvedex.abook.source.storage.remote.api.FeedbackApi
import com.garvedex.abook.source.storage.remote.api.ProfileApi
import com.garvedex.abook.source.storage.remote.api.RegistrationApi
import com.garvedex.abook.source.storage.remote.api.ReportApi
import com.garvedex.abook.source.storage.remote.api.SearchApi
import com.garvedex.abook.source.storage.remote.repository.author.AuthorRepository
import com.garvedex.abook.source.storage.remote.repository.book_series.BookSeriesRepository
import com.garvedex.abook.source.storage.remote.repository.challenge.ChallengeRepository
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepositoryImpl
import com.garvedex.abook.source.storage.remote.repository.profile.ProfileRepository
import com.garvedex.abook.source.storage.remote.repository.registration.RegistrationRepository
import com.garvedex.abook.source.storage.remote.repository.report.ReportRepository
import com.garvedex.abook.source.storage.remote.repository.search.SearchRepository
import com.garvedex.abook.source.storage.remote.repository.search.SearchRepositoryImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import retrofit2.Retrofit

object StorageRemoteModule {
    /**
     * Each call builds a new Module value. The name identifies the module when it is imported into
     * a Kodein container.
     */
    fun get() = Kodein.Module("StorageRemoteModule") {
        // `provider` runs its block on every retrieval, so each lookup of an API asks Retrofit for
        // a fresh proxy. Each repository lookup likewise gets a new repository and a new API.
        bind<AuthorApi>() with provider { instance<Retrofit>().create(AuthorApi::class.java) }
        bind<AuthorRepository>() with provider { AuthorRepository(instance<AuthorApi>()) }
        bind<BookSeriesApi>() with provider { instance<Retrofit>().create(BookSeriesApi::class.java) }
        bind<BookSeriesRepository>() with provider { BookSeriesRepository(instance<BookSeriesApi>()) }
        bind<RegistrationApi>() with provider { instance<Retrofit>().create(RegistrationApi::class.java) }
        bind<RegistrationRepository>() with provider { RegistrationRepository(instance<RegistrationApi>()) }
        bind<ProfileApi>() with provider { instance<Retrofit>().create(ProfileApi::class.java) }
        bind<ProfileRepository>() with provider { ProfileRepository(instance<ProfileApi>()) }
        bind<ChallengeApi>() with provider { instance<Retrofit>().create(ChallengeApi::class.java) }
        bind<ChallengeRepository>() with provider { ChallengeRepository(instance<ChallengeApi>()) }
        bind<ReportApi>() with provider { instance<Retrofit>().create(ReportApi::class.java) }
        bind<FeedbackApi>() with provider { instance<Retrofit>().create(FeedbackApi::class.java) }
        bind<SearchApi>() with provider { instance<Retrofit>().create(SearchApi::class.java) }
        bind<ReportRepository>() with provider { ReportRepository(instance<ReportApi>()) }
        // Here and for search, callers depend on the repository interface, and the concrete Impl
        // class is chosen only in this binding. The other repositories are bound and built as
        // concrete classes.
        bind<FeedbackRepository>() with provider { FeedbackRepositoryImpl(instance<FeedbackApi>()) }
        bind<SearchRepository>() with provider { SearchRepositoryImpl(instance<SearchApi>()) }
    }
}
