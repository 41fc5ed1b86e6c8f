package com.ixdevia.abookpro.billing.common;

import android.content.Context;

import bg.a_2;

/**
 * Provider that builds a new SubscriptionMapper on every get(), reading the context from its
 * provider at each call.
 */
public final class SubscriptionMapper_Factory implements a_2<SubscriptionMapper> {
  private final a_2<Context> contextProvider;

  public SubscriptionMapper_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SubscriptionMapper_Factory create(a_2<Context> contextProvider) {
    return new SubscriptionMapper_Factory(contextProvider);
  }

  public static SubscriptionMapper newInstance(Context context) {
    return new SubscriptionMapper(context);
  }
}
