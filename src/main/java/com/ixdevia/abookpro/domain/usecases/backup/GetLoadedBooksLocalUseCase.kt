package com.ixdevia.abookpro.domain.usecases.backup

import com.google.android.gms.internal.ads.b70
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository

// The owner's field b holds the books repository.
suspend fun invoke(owner: b70) =
        (owner.b as MyBooksRepository)
            .getLoadedBooks()
