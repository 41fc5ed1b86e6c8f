package topbooks

import androidx.room.Dao

/**
 * The DAO for the BookTop positions, as the database lists it among its DAOs; the top-book
 * queries themselves are served through BookDao.
 */
@Dao
interface TopBookDao
