package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that use cases and repositories are handed to run their work on. */
typealias DispatcherProvider = CoroutineDispatcher
