/*
 * Bundles the readers repository and a coroutine dispatcher for reader use cases, taking concrete
 * types and exposing them as narrower ones.
 */
package com.ixdevia.abookpro.domain.usecases.reader

import com.ixdevia.abookpro.repository.readers.ReadersRepository
import com.ixdevia.abookpro.repository.readers.ReadersRepositoryImpl
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

class ReadersUseCaseDeps(
    readersRepository: ReadersRepositoryImpl,
    dispatcher: DispatcherProvider,
) {
    /**
     * Typed as the interface, so callers see only ReadersRepository members.
     */
    val readersRepository: ReadersRepository = readersRepository
    /**
     * This assignment compiles only because DispatcherProvider is a CoroutineDispatcher.
     */
    val dispatcher: CoroutineDispatcher = dispatcher
}
