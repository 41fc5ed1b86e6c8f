/*
 * Forwards each call to the wrapped AssistedOwnerLambda and returns its owner.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.lifecycle.ViewModelStoreOwner

class AssistedOwnerProvider(
    private val provider : AssistedOwnerLambda
) : () -> ViewModelStoreOwner {
    override fun invoke() = provider()
}
