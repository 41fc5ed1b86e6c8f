package com.ixdevia.abookpro.subscriptions;

/**
 * Injects the dependencies of a SubscriptionsFragment.
 */
public interface SubscriptionsFragmentInjector {
  /**
   * Called from both onAttach overloads of Hilt_SubscriptionsFragment, behind its injected flag.
   */
  void inject(SubscriptionsFragment subscriptionsFragment);
}
