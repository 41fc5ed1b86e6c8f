package com.ixdevia.abookpro.domain.usecases.downloadbooks

import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

/**
 * Hands out the repository unchanged, with no added context switching.
 */
class DownloadBooksRepoBox(
    val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
)
