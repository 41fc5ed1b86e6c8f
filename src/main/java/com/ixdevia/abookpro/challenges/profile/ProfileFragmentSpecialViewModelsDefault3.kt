/*
 * Returns the ViewModelStore of a lazily resolved owner, initialising the Lazy on the first call.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentSpecialViewModelsDefault3(private val ownerLazy:Lazy<ViewModelStoreOwner>):()->ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
