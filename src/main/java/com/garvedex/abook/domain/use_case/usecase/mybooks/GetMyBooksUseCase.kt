/*
 * Turns the user's stored books into domain items with a reading percentage attached. Each invoke
 * operator maps a Flow of stored book lists. For every book, it looks up the saved track and
 * position in the book repository and turns them into a percentage with getPercentProgress. The
 * unsorted form appends one AddMyBook after the books. The sorted form picks a date or name query
 * and appends nothing. This mapping runs again for each list the source flow emits.
 */
package com.garvedex.abook.domain.use_case.usecase.mybooks

import android.util.Log
import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.AddMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.entity.sort.SortTypeDomain
import com.garvedex.abook.domain.use_case.mappers.toDomain
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetMyBooksUseCase(
    private val repository: MyBookRepository,
    val bookRepository: IBookRepository
) {

    operator fun invoke(): Flow<List<AbstractMyBook>> = flow {
        emitAll(repository.getMyBooks().map { books ->
            val list = mutableListOf<AbstractMyBook>()
            val myBooks = books.map { book ->
                val progress = bookRepository.getReadBookProgress(book.id)
                // A book with no saved progress counts as track 0 at position 0, which gives 0%.
                book.toDomain(getPercentProgress(book.uri, progress?.trackNumber ?: 0, book.totalTime, progress?.trackProgress ?: 0))
            }
            list.addAll(myBooks)
            // Added after all the books, so it is always the last item and is present even when
            // the user has no books.
            list += AddMyBook()
            list
            })
    }

    operator fun invoke(sort: SortTypeDomain): Flow<List<MyBook>> = flow {
        // NEW and HIGH pass true, while OLD and LOW pass false, to the date or name query.
        val getBases = when (sort) {
            SortTypeDomain.NEW -> {
                repository.getMyBooksDateSort(true)
            }
            SortTypeDomain.OLD -> {
                repository.getMyBooksDateSort(false)
            }
            SortTypeDomain.HIGH -> {
                repository.getMyBooksNameSort(true)
            }
            SortTypeDomain.LOW -> {
                repository.getMyBooksNameSort(false)
            }
        }

        emitAll(
            getBases.map { co ->
                co.map {
                    val progress = bookRepository.getReadBookProgress(it.id)
                    it.toDomain(getPercentProgress(it.uri, progress?.trackNumber ?: 0, it.totalTime, progress?.trackProgress ?: 0))
                }
            }
        )
    }

    private fun getPercentProgress(
        tracks: List<TrackLocal>,
        trackIndex: Int,
        totalTime: Long,
        currentPosition: Long
    ): Float {
        return try {
            var currentTime: Long = 0
            tracks.forEachIndexed { index, track ->
                Log.e("time test", "getPercentProgress: currentTime = $currentTime")
                // Tracks before trackIndex add their full time, the track at trackIndex adds only
                // currentPosition, and later tracks add nothing. For example, times 100, 200 and
                // 300 with trackIndex 1 and position 50 give 150; with totalTime 600 the result is
                // 150 / 6 = 25.
                if (index < trackIndex + 1) {
                    val trackTime = if (index == trackIndex) {
                        currentPosition
                    } else {
                        Log.e("time test", "getPercentProgress: trackTime = ${track.time}")
                        track.time
                    }
                    currentTime += trackTime
                }
            }
            // Whole-number percentage; a total under 100 divides by zero and falls back to 0
            (currentTime / (totalTime / 100)).toFloat()
        } catch (e: Exception) {
            0F
        }
    }
}
