package com.ixdevia.abookpro.main;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class MainClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      KProperty<Object>[] properties = MainActivity.delegatedProperties;
   }
}
