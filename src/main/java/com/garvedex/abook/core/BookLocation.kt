package com.garvedex.abook.core

import com.ixdevia.abookpro.entities.BookLocationType

/** Whether a book comes from the catalogue (APP_BOOK) or from the user's own files (MY_BOOK). */
fun isAppBook(type: BookLocationType) = type == BookLocationType.APP_BOOK

fun isMyBook(type: BookLocationType) = type == BookLocationType.MY_BOOK
