/*
 * Room DAO contract for MyBookLocale: suspending insert and delete, flows that watch one book or
 * its progress by id, and paging sources ordered by title or by creation time.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import com.ixdevia.abookpro.local.data.BookProgressLocal;
import com.ixdevia.abookpro.local.data.mybook.MyBookLocale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyBookDao {

	@Nullable
	Object insert(@NotNull MyBookLocale val, @NotNull Continuation<? super Unit> $completion);

	@Nullable
	Object delete(@NotNull MyBookLocale val, @NotNull Continuation<? super Unit> $completion);

	@NotNull
	Flow<MyBookLocale> observeById(long id);

	@NotNull
	Flow<BookProgressLocal> observeProgress(long bookId);

	@NotNull
	MyBookTitlePagingSource pagingSortedByTitle(boolean isDescending);

	/**
	 * i is bound into the ORDER BY, where 0 sorts by timeCreated ascending and 1 descending.
	 */
	@NotNull
	MyBookTimePagingSource pagingSortedByTimeCreated(int i);
}
