package com.ixdevia.abookpro.main;

import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class MainClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      // The selection is over: the navigation button does nothing until a new selection starts.
   }
}
