/*
 * Room access to book ratings: an insert that hits a key conflict throws instead of replacing. The
 * LiveData lookup by bookId emits null while no rating row exists for that book.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.rating.BookRating

@Dao
interface BookRatingDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(rating: BookRating)

    @Query("SELECT * FROM bookrating WHERE bookId = :bookId")
    fun getRatingByBookIdLD(bookId: Int): LiveData<BookRating?>
}
