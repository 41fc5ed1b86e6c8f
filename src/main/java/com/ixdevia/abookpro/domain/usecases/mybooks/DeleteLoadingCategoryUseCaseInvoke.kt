/*
 * Holds a book id in a file-private class whose suspending invoke takes a CoroutineScope.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import kotlinx.coroutines.CoroutineScope

private class DeleteLoadingCategoryUseCaseInvoke(private val bookId: Long) {

    // Always fails.
    suspend operator fun invoke(scope: CoroutineScope): Unit = throw NullPointerException()
}
