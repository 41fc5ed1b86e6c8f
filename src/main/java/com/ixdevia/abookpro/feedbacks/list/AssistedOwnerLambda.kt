/*
 * Returns the owner from the given function, or the fragment itself when that function returns
 * null.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class AssistedOwnerLambda(
    private val function: () -> ViewModelStoreOwner?,
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke() = function() ?: fragment
}
