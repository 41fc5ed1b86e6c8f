/*
 * Gathers the use-case and interactor bindings into one named Kodein module, each wired to the
 * matching provider object in this package. A container must import this module together with
 * modules that bind the repositories and gateways those providers resolve, or lookups fail when a
 * use case is first requested.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.genre.GenreInteractor
import com.garvedex.abook.domain.use_case.interactor.report.ReportInteractor
import com.garvedex.abook.domain.use_case.usecase.feedback.DeleteCommentUseCase
import com.garvedex.abook.domain.use_case.usecase.feedback.GetCommentsUseCase
import com.garvedex.abook.domain.use_case.usecase.feedback.SendCommentUseCase
import com.garvedex.abook.domain.use_case.usecase.feedback.UpdateCommentUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.AddMyBooksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.domain.use_case.usecase.search.SearchAllUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

object UseCaseModule {
    /**
     * Each call to get() creates a new Module object that describes the same set of bindings.
     */
    fun get() = Kodein.Module("UseCaseModule") {
        // A provider binding runs its factory on every retrieval, so each injection site gets its
        // own use-case instance instead of a shared singleton; the repositories inside may still
        // be shared, depending on how they are bound.
        bind<GetMyBooksUseCase>() with provider(GetMyBooksUseCaseProvider)
        bind<AddMyBooksUseCase>() with provider(AddMyBooksUseCaseProvider)
        bind<DeleteMyBookUseCase>() with provider(DeleteMyBookUseCaseProvider)
        bind<GetLocalTracksUseCase>() with provider(GetLocalTracksUseCaseProvider)

        // The remaining entries follow the same per-retrieval pattern; binding the same type a
        // second time in this module would make Kodein reject it as an override.
        bind<ReportInteractor>() with provider(ReportInteractorProvider)
        bind<GenreInteractor>() with provider(GenreInteractorProvider)
        bind<SearchAllUseCase>() with provider(SearchAllUseCaseProvider)
        bind<GetCommentsUseCase>() with provider(GetCommentsUseCaseProvider)
        bind<SendCommentUseCase>() with provider(SendCommentUseCaseProvider)
        bind<UpdateCommentUseCase>() with provider(UpdateCommentUseCaseProvider)
        bind<DeleteCommentUseCase>() with provider(DeleteCommentUseCaseProvider)
    }
}
