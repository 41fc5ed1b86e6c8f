/*
 * Dagger factory for BillingManager that hands construction to a BillingModule instance. create
 * stores the module together with providers for the Application and the SubscriptionMapper. get
 * resolves both providers and passes them to the static provideBillingManager, which calls the
 * module and checks its result.
 */
package com.ixdevia.abookpro.billing.di;

import android.app.Application;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.ixdevia.abookpro.billing.BillingManager;
import com.ixdevia.abookpro.billing.common.SubscriptionMapper;

public final class BillingModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  /**
   * The module's provideBillingManager holds the construction logic; this class adds none of its
   * own.
   */
  private final BillingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  public BillingModule_ProvideBillingManagerFactory(BillingModule module,
      Provider<Application> applicationProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public BillingManager get() {
    // Both providers are resolved on each get, so nothing is cached here and the module receives
    // whatever instances the providers supply at that moment.
    return provideBillingManager(module, applicationProvider.get(), subscriptionMapperProvider.get());
  }

  public static BillingModule_ProvideBillingManagerFactory create(BillingModule module,
      Provider<Application> applicationProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new BillingModule_ProvideBillingManagerFactory(module, applicationProvider, subscriptionMapperProvider);
  }

  /**
   * Static entry point usable without a factory instance. The module's result passes through
   * a non-null check before it is returned.
   */
  public static BillingManager provideBillingManager(BillingModule instance, Application application,
      SubscriptionMapper subscriptionMapper) {
    BillingManager billingManager = instance.provideBillingManager(application, subscriptionMapper);
    Preconditions.checkNotNullFromProvides(billingManager);
    return billingManager;
  }
}
