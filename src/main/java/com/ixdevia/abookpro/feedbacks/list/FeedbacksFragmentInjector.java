/*
 * Declares the call that injects a FeedbacksFragment's dependencies.
 */
package com.ixdevia.abookpro.feedbacks.list;

public interface FeedbacksFragmentInjector {
  void injectFeedbacksFragment(FeedbacksFragment unsafeCastedFragment);
}
