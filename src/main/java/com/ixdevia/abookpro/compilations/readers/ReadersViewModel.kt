/*
 * Exposes the reader paging flow from the use case, cached in viewModelScope so later collectors
 * reuse loaded pages.
 */
package com.ixdevia.abookpro.compilations.readers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixdevia.abookpro.domain.usecases.reader.GetReadersUseCase

class ReadersViewModel (
    getReaders: GetReadersUseCase
) : ViewModel() {

    val readers = getReaders().cachedIn(viewModelScope)

}
