package com.ixdevia.abookpro.main;

import contextaware.InjectionCallback;

public final class HiltMainCallback implements InjectionCallback {
   public final Hilt_MainActivity activity;

   public HiltMainCallback(Hilt_MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable() {
      // Delegates to the activity, whose flag limits injection to a single run.
      this.activity.injectIfNecessary();
   }
}
