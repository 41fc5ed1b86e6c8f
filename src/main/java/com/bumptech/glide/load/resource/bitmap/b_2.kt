package com.bumptech.glide.load.resource.bitmap

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import com.ixdevia.abookpro.repository.books.BooksRepository
import downloads.DownloadBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use case that the shrinker moved into this package under an obfuscated name: a repository
 * ([a]) and the dispatcher its flows run on ([c]). Over the books repository it gives the monthly
 * rating list (BookListUseCases.ratingBooks); over the download-books repository the states of the
 * downloads (BooksListViewModel).
 */
class b_2(
    val a: Any,
    val c: Any
) {
    operator fun invoke(): Flow<PagingData<RatingBook>> =
        (a as BooksRepository).getRatingBooks().flowOn(c as CoroutineDispatcher)

    fun flow(): Flow<PagingData<RatingBook>> = invoke()

    fun b(): Flow<List<DownloadState>> =
        (a as DownloadBooksRepository).observeDownloadStates().flowOn(c as CoroutineDispatcher)
}
