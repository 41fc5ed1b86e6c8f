/*
 * Declares the Room data access for the locally stored user profile and its genre links.
 * Single-table writes and deletes are plain annotated methods. insertProfile and clearAllUserData
 * are default methods that chain them: a profile replace first clears both tables, then inserts
 * the profile row, then inserts one link row per genre. Reads go through profiles, a Flow of
 * profile rows joined with their genres.
 */
package com.ixdevia.abookpro.local.datasource.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixdevia.abookpro.local.data.profile.ProfileDTO
import com.ixdevia.abookpro.local.data.profile.ProfileEntity
import com.ixdevia.abookpro.local.data.profile.UserWithGenre
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {

    /**
     * With ABORT, inserting a row whose id is already stored fails, which is why insertProfile
     * clears the table before calling this.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertEntity(profileEntity: ProfileEntity)

    /**
     * With IGNORE, a link row that conflicts with a stored one is skipped instead of failing the
     * whole profile insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserGenre(userWithGenre: UserWithGenre)

    @Transaction
    @Query(
        "SELECT `ProfileEntity`.`id` AS `id`, `ProfileEntity`.`email` AS `email`," +
                " `ProfileEntity`.`userName` AS `userName`," +
                " `ProfileEntity`.`lastName` AS `lastName`, " +
                "`ProfileEntity`.`avatar` AS `avatar`, " +
                "`ProfileEntity`.`score` AS `score`, " +
                "`ProfileEntity`.`level` AS `level`, " +
                "`ProfileEntity`.`status` AS `status`, " +
                "`ProfileEntity`.`facebookId` AS `facebookId`, " +
                "`ProfileEntity`.`challengesCount` AS `challengesCount`, " +
                "`ProfileEntity`.`winsCount` AS `winsCount`, " +
                "`ProfileEntity`.`rating` AS `rating`, " +
                "`ProfileEntity`.`readingBookCount` AS `readingBookCount`, " +
                "`ProfileEntity`.`favoriteBookCount` AS `favoriteBookCount`, " +
                "`ProfileEntity`.`loadedBookCount` AS `loadedBookCount` " +
                "FROM ProfileEntity"
    )
    fun profiles(): Flow<List<ProfileDTO>>

    @Transaction
    @Query("DELETE FROM ProfileEntity")
    suspend fun clearProfileData()

    // Replaces all stored user data with the given profile and its genres
    @Transaction
    suspend fun insertProfile(profile: ProfileDTO) {
        clearAllUserData()
        insertEntity(profile.profileEntity)
        // An empty genre list stores the profile with no link rows.
        for (genre in profile.genres) {
            insertUserGenre(UserWithGenre(profile.profileEntity.id, genre.id))
        }
    }

    @Transaction
    suspend fun clearAllUserData() {
        clearProfileData()
        clearUserGenres()
    }

    @Query("DELETE FROM UserWithGenre")
    suspend fun clearUserGenres()

}
