/*
 * Implements the selections view model as a thin pass-through. Each click handler forwards its
 * text unchanged to the injected router, and the nested factory lets ViewModelProviders build the
 * view model with that router.
 */
package com.garvedex.abook.presentation.selections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class SelectionsViewModel(override val router: SelectionsContract.Router) : BaseViewModelImpl(),
    SelectionsContract.ViewModel {

    override fun searchAuthorsClick(author: String) {
        router.goToSearchAuthors(author)
    }

    override fun searchReadersClick(reader: String) {
        router.goToSearchReaders(reader)
    }

    class Factory(private val router: SelectionsContract.Router) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not checked: every call returns a new SelectionsViewModel holding this
         * factory's router, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectionsViewModel(router) as T
        }
    }
}
