/*
 * Wraps the untagged BookApi from Kodein in a BookmarkRepositoryImpl, so bookmarks go through the
 * same API interface as BookRepository.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.bookmark.BookmarkRepositoryImpl

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookmarkRepositoryProvider : (NoArgBindingKodein<Any>) -> BookmarkRepositoryImpl {

    override fun invoke(provider: NoArgBindingKodein<Any>): BookmarkRepositoryImpl {
        // This returns the concrete Impl class, so a binding that uses this function is typed by
        // that class.
        return BookmarkRepositoryImpl(provider.dkodein.Instance(TT(BookmarkRepositoryProviderTypeReference()), null))
    }
}
