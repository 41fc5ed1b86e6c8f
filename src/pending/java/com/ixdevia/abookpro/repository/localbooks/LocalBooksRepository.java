package com.ixdevia.abookpro.repository.localbooks;

import com.ixdevia.abookpro.entities.Book;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;

import result.Result2;

/**
 * Repository for managing books, including saving, deleting, and observing local books.
 */
public interface LocalBooksRepository {
    /**
     * The offset comes through an untyped Function0 provider rather than as a fixed number.
     */
    LocalBooksRepositoryImpl$getLocalBooks$$inlined$map$1 observeLocalBooks(Function0 offset);

    Object saveLocalBook(Book book, Continuation<? super Result2<Unit>> $completion);

    Object deleteLocalBook(Book book, Continuation<? super Result2<Unit>> $completion);

    /**
     * The stream drops null values, so it emits nothing while no book with this id is present.
     */
    FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 observeBookById(long bookId);
}
