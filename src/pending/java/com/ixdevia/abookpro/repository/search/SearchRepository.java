package com.ixdevia.abookpro.repository.search;

import com.garvedex.abook.transfer.coroutines.FlowTransferKt$transform$$inlined$map$1;

import kotlin.jvm.functions.Function0;

/**
 * Repository for searching books, authors and readers.
 */
public interface SearchRepository {
    /**
     * The query is passed directly as a String, whereas the search methods take a request
     * provider.
     */
    FlowTransferKt$transform$$inlined$map$1 observeSearchQuery(String query);

    /**
     * Each search takes an untyped provider for its request instead of a fixed request.
     */
    SearchRepositoryImpl$searchReaders$$inlined$map$1 searchReaders(Function0 requestProvider);

    SearchRepositoryImpl$searchAuthors$$inlined$map$1 searchAuthors(Function0 requestProvider);

    SearchRepositoryImpl$searchBooks$$inlined$map$1 searchBooks(Function0 requestProvider);
}
