/*
 * Turns the fragment producer into a ViewModelStoreOwner producer, since Fragment implements
 * ViewModelStoreOwner.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentSpecialViewModelsDefault2(private val ownerProducer:ProfileFragmentSpecialViewModelsDefault1):()->ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
