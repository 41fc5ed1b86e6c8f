package com.ixdevia.abookpro.subscriptions.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixdevia.abookpro.billing.sku.SubscriptionType

/**
 * The arguments of BuySubscriptionsDialog: the subscription type under the key "type", as
 * AdsManager puts it when it opens the subscriptions graph.
 */
data class BuySubscriptionsDialogArgs(val type: SubscriptionType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuySubscriptionsDialogArgs {
            bundle.classLoader = BuySubscriptionsDialogArgs::class.java.classLoader
            require(bundle.containsKey("type")) { "Required argument \"type\" is missing and does not have an android:defaultValue" }
            val type = bundle.getSerializable("type") as SubscriptionType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return BuySubscriptionsDialogArgs(type)
        }
    }
}
