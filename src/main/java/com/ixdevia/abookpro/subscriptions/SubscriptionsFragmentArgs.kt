package com.ixdevia.abookpro.subscriptions

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixdevia.abookpro.billing.sku.SubscriptionType

/**
 * The arguments of SubscriptionsFragment: the subscription type whose page is selected, under the
 * key "type", as ToSubscriptionAction and AdsManager put it.
 */
data class SubscriptionsFragmentArgs(val type: SubscriptionType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionsFragmentArgs {
            bundle.classLoader = SubscriptionsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("type")) { "Required argument \"type\" is missing and does not have an android:defaultValue" }
            val type = bundle.getSerializable("type") as SubscriptionType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return SubscriptionsFragmentArgs(type)
        }
    }
}
