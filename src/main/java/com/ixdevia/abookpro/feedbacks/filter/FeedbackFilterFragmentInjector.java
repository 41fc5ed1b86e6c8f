/*
 * Declares the call that injects a FeedbackFilterFragment's dependencies.
 */
package com.ixdevia.abookpro.feedbacks.filter;

public interface FeedbackFilterFragmentInjector {
  void injectFeedbackFilterFragment(FeedbackFilterFragment unsafeCastedFragment);
}
