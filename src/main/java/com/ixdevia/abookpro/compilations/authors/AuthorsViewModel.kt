/*
 * Exposes the author paging flow from the use case, cached in viewModelScope so later collectors
 * reuse loaded pages.
 */
package com.ixdevia.abookpro.compilations.authors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixdevia.abookpro.domain.usecases.author.GetAuthorsUseCase

class AuthorsViewModel (
    getAuthors: GetAuthorsUseCase
) : ViewModel() {

    val authors = getAuthors().cachedIn(viewModelScope)

}
