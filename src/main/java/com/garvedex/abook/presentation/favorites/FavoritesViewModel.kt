package com.garvedex.abook.presentation.favorites

import com.garvedex.core.presentation.fragment.BaseFactory
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

/** View model of the favourites screen, which holds no state of its own. */
class FavoritesViewModel : BaseViewModelImpl(), FavoritesContract.ViewModel {

    class Factory : BaseFactory<FavoritesViewModel>() {
        override fun createViewModel() = FavoritesViewModel()
    }
}
