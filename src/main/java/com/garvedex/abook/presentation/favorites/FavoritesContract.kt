/*
 * Contract for the favorites ViewModel, adding nothing to BaseViewModel.
 */
package com.garvedex.abook.presentation.favorites

import com.garvedex.core.presentation.fragment.BaseViewModel

interface FavoritesContract {
    interface ViewModel : BaseViewModel {

    }
}
