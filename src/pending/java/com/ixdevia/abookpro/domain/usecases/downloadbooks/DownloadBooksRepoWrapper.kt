package com.ixdevia.abookpro.domain.usecases.downloadbooks

import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

/**
 * Exposes the repository directly, so callers do their own dispatcher switching.
 */
class DownloadBooksRepoWrapper(
    val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
)
