package com.garvedex.abook.presentation.bookInfo

/**
 * Top-level mutable state shared across the whole process, null until assigned.
 */
var bookId: Long? = null
