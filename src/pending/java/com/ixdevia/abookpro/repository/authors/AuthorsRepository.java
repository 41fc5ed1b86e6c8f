package com.ixdevia.abookpro.repository.authors;

import com.ixdevia.abookpro.entities.Author;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing authors, including saving and retrieving authors.
 */
public interface AuthorsRepository {
    /**
     * Stream of the stored authors, while saveAuthors reports its outcome as Result<Unit>.
     */
    AuthorsRepositoryImpl$getAuthors$$inlined$map$1 observeAuthors();

    Object saveAuthors(List<Author> authors, Continuation<? super Result2<Unit>> $completion);
}
