/*
 * Runs a profile query inside a transaction and turns each row into a ProfileDTO that pairs a
 * ProfileEntity with that user's genres. call reads the cursor twice. The first pass collects the
 * distinct profile ids into a LongSparseArray of empty lists. After the DAO's fillGenres fills
 * those lists, the second pass builds the entities. call does not release the query; finalize
 * does.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.data.profile.ProfileDTO;
import com.ixdevia.abookpro.local.data.profile.ProfileEntity;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileLoadCallable implements Callable {
   public final ProfileDaoImpl dataSource;
   public final RoomSQLiteQuery statement;

   public ProfileLoadCallable(ProfileDaoImpl dataSource, RoomSQLiteQuery statement) {
      this.dataSource = dataSource;
      this.statement = statement;
   }

   @Override
   public final void finalize() {
      this.statement.release();
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.dataSource.database;
      // The profile rows and the genre lookup in fillGenres run in one transaction. It is marked
      // successful only after every row is built, so an exception ends it without
      // setTransactionSuccessful.
      database.beginTransaction();

      Object result;
      try {
         Cursor cursor = DBUtil.query(database, this.statement, true, null);

         try {
            LongSparseArray<ArrayList<GenreLocal>> genresByUser = new LongSparseArray<>();

            // First pass: reserve a genre list for every profile id
            while(cursor.moveToNext()) {
               long userId = cursor.getLong(0);
               // A duplicate id, such as the same profile on two rows, gets only one list.
               if ((ArrayList)genresByUser.get(userId, null) == null) {
                  genresByUser.put(userId, new ArrayList<>());
               }
            }

            // Rewinds to before the first row, so the second loop starts again at row 0.
            cursor.moveToPosition(-1);
            // fillGenres fills the lists in place, keyed by profile id; the second pass reads them
            // back by the same id.
            this.dataSource.fillGenres(genresByUser);
            ArrayList profiles = new ArrayList(cursor.getCount());

            // Column positions are fixed: 0 is the profile id and 1 to 14 follow ProfileEntity's
            // constructor order.
            while(cursor.moveToNext()) {
               long id = cursor.getLong(0);
               String email;
               if (cursor.isNull(1)) {
                  email = null;
               } else {
                  email = cursor.getString(1);
               }

               String userName;
               if (cursor.isNull(2)) {
                  userName = null;
               } else {
                  userName = cursor.getString(2);
               }

               String lastName;
               if (cursor.isNull(3)) {
                  lastName = null;
               } else {
                  lastName = cursor.getString(3);
               }

               String avatar;
               if (cursor.isNull(4)) {
                  avatar = null;
               } else {
                  avatar = cursor.getString(4);
               }

               long score = cursor.getLong(5);
               String level;
               if (cursor.isNull(6)) {
                  level = null;
               } else {
                  level = cursor.getString(6);
               }

               long status = cursor.getLong(7);
               long facebookId = cursor.getLong(8);
               long challengesCount = cursor.getLong(9);
               long winsCount = cursor.getLong(10);
               long rating = cursor.getLong(11);
               // The three book counts are read as ints and the other numeric columns as longs,
               // matching ProfileEntity's constructor.
               int readingBookCount = cursor.getInt(12);
               int favoriteBookCount = cursor.getInt(13);
               int loadedBookCount = cursor.getInt(14);
               ProfileEntity entity = new ProfileEntity(id, email, userName, lastName, avatar, score, level, status, facebookId, challengesCount, winsCount, rating, readingBookCount, favoriteBookCount, loadedBookCount);
               ArrayList genres = (ArrayList)genresByUser.get(cursor.getLong(0), null);
               Object genreList = genres;
               // If the id has no list in the map, an empty list is used, so every ProfileDTO gets
               // a non-null list.
               if (genres == null) {
                  genreList = new ArrayList();
               }

               profiles.add(new ProfileDTO(entity, (List)genreList));
            }

            database.setTransactionSuccessful();
            result = profiles;
         } finally {
            // The cursor is closed before the outer finally calls endTransaction.
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return result;
   }
}
