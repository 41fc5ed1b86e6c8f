/*
 * Provides a reusable delete statement that removes one book-to-category link. The caller must
 * bind the book id to placeholder 1 and the category id to placeholder 2 before executing.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeleteBookWithCategoryStatement extends SharedSQLiteStatement {
    @Override 
    public String createQuery() {
        // A pair that matches no row deletes nothing and raises no error.
        return "DELETE FROM BookWithCategory WHERE bookId = ? AND categoryId = ?";
    }

    public DeleteBookWithCategoryStatement(AbookDatabase database) {
        super(database);
    }

}
