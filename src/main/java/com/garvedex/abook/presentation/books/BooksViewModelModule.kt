/*
 * Builds a Kodein module that ties the books screen's view model to its fragment. A factory,
 * created from thirteen injected dependencies, is bound under the NAME tag. A provider binding
 * then asks ViewModelProviders for the fragment's BooksViewModel through that factory, so the
 * factory lookup must use the same tag.
 */
package com.garvedex.abook.presentation.books

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

@Suppress("UNCHECKED_CAST")
object BooksViewModelModule {
    /**
     * Takes the fragment so the provider can scope the view model to that fragment's lifecycle.
     */
    fun get(fragment: BooksFragment) = Kodein.Module(NAME) {
        // Singleton means the factory is built once per container; other factory bindings stay
        // separate because of the tag.
        bind<ViewModelProvider.Factory>(NAME) with singleton {
            BooksViewModelFactory(
                instance<BooksContract.Router>(),
                instance<BookUseCase>(),
                instance<GenreUseCase>(),
                instance<BillingManager>(),
                instance<GoogleSignInClient>(),
                instance<BookSeriesUseCase>(),
                instance<DeleteMyBookUseCase>(),
                instance<ProfileUsecase>(),
                instance<AppSharedSettings>(),
                instance<Analytics>(),
                instance<GetMyBooksUseCase>(),
                instance<GetLocalTracksUseCase>(),
                instance<AppMemory>()
            )
        }
        // Each request runs this block, but ViewModelProviders returns the instance already stored
        // for the fragment while its ViewModelStore lives.
        bind<BooksContract.ViewModel>() with provider {
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>(NAME))
                .get(BooksViewModel::class.java) as BaseViewModelImpl as BooksViewModel
        }
    }

    /**
     * Used both as the module name and as the factory binding tag.
     */
    const val NAME = "Books"
}
