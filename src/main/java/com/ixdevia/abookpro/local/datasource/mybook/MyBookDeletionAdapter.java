/*
 * Room deletion adapter for MyBookLocale that deletes a row by its id; the entity's other fields
 * play no part in the match.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.mybook.MyBookLocale;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MyBookDeletionAdapter extends EntityDeletionOrUpdateAdapter<MyBookLocale> {
	public MyBookDeletionAdapter(AbookDatabase database) {
		super(database);
	}

	@NotNull
	@Override
	public final String createQuery() {
		return "DELETE FROM `MyBookLocale` WHERE `id` = ?";
	}

	@Override
	public final void bind(@NotNull SupportSQLiteStatement statement, MyBookLocale entity) {
		// Binds the entity id to the single placeholder in createQuery's statement.
		statement.bindLong(1, entity.getId());
	}
}
