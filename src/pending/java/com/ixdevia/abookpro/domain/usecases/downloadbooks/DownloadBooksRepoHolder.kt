package com.ixdevia.abookpro.domain.usecases.downloadbooks

import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

/**
 * Exposes the repository as-is, so its calls run in the caller's context.
 */
class DownloadBooksRepoHolder(
    val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
)
