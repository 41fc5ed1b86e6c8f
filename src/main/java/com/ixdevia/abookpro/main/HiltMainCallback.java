/*
 * A listener that Hilt_MainActivity's constructor registers. Once the activity has a context, it
 * asks the activity to inject its dependencies if that has not happened yet.
 */
package com.ixdevia.abookpro.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltMainCallback implements OnContextAvailableListener {
   public final Hilt_MainActivity activity;

   public HiltMainCallback(Hilt_MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNecessary();
   }
}
