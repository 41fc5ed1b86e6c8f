/*
 * Creates the BillingManager by handing the mapper and then the application to BillingManagerImpl,
 * and returns it as the interface type.
 */
package com.ixdevia.abookpro.billing.di

import android.app.Application
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.BillingManagerImpl
import com.ixdevia.abookpro.billing.common.SubscriptionMapper

class BillingModule {

    fun provideBillingManager(application: Application, subscriptionMapper: SubscriptionMapper): BillingManager {
        return BillingManagerImpl(subscriptionMapper, application)
    }
}
