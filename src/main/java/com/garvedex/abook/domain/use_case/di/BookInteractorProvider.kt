/*
 * Builds a BookInteractor from three Kodein lookups, passed to the constructor in this order: the
 * book gateway, the bookmark gateway and a File.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.book.BookInteractor
import java.io.File
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookInteractorProvider : (NoArgBindingKodein<*>) -> BookInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): BookInteractor {
        // Both gateways are looked up with a null tag, but the File must be bound under the
        // "root_directory" tag.
        return BookInteractor(
            binding.dkodein.Instance(TT(BookGatewayType()), null),
            binding.dkodein.Instance(TT(BookmarkGatewayType()), null),
            binding.dkodein.Instance(TT(object : TypeReference<File>() {}), "root_directory")
        )
    }
}
