package androidx.compose.ui.input.pointer

import com.ixdevia.abookpro.repository.profile.ProfileRepository
import downloads.DownloadBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use cases the shrinker merged under this name; the repository [b] decides which one: the user's profile
 * (profile), the books' download states (downloads). Each flow runs on [c].
 */
class f(@JvmField val b: Any, @JvmField val c: CoroutineDispatcher) {

    @Suppress("UNCHECKED_CAST")
    fun <T> e(): Flow<T> = when (val repository = b) {
        is ProfileRepository -> repository.observeProfile()
        is DownloadBooksRepository -> repository.observeDownloadStates()
        else -> throw IllegalArgumentException("no flow for $repository")
    }.flowOn(c) as Flow<T>
}
