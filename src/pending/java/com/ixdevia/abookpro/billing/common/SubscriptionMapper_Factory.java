package com.ixdevia.abookpro.billing.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider that builds a new SubscriptionMapper on every get(), reading the context from its
 * provider at each call.
 */
public final class SubscriptionMapper_Factory implements Factory<SubscriptionMapper> {
  private final Provider<Context> contextProvider;

  public SubscriptionMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SubscriptionMapper_Factory create(Provider<Context> contextProvider) {
    return new SubscriptionMapper_Factory(contextProvider);
  }

  public static SubscriptionMapper newInstance(Context context) {
    return new SubscriptionMapper(context);
  }
}
