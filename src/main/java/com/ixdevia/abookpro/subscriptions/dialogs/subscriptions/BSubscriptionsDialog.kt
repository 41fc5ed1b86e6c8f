package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import android.os.Bundle
import com.ixdevia.abookpro.billing.sku.SubscriptionType

/**
 * Base of BuySubscriptionsDialog: the Hilt base plus the chosen subscription type, kept in the
 * saved state so that a recreated dialog can take it back with loadSelection().
 */
abstract class BSubscriptionsDialog(contentLayoutId: Int) : Hilt_BuySubscriptionsDialog(contentLayoutId) {

	abstract var subscriptionType: SubscriptionType

	private var savedSelection: SubscriptionType? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		savedSelection = savedInstanceState?.getSerializable(KEY_SELECTION) as SubscriptionType?
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(KEY_SELECTION, subscriptionType)
	}

	fun loadSelection() {
		savedSelection?.let { subscriptionType = it }
	}

	private companion object {
		const val KEY_SELECTION = "subscriptionType"
	}
}
