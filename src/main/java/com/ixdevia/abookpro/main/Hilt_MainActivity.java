/*
 * A base for MainActivity that injects dependencies the first time a context becomes available,
 * through HiltMainCallback.
 */
package com.ixdevia.abookpro.main;

import com.ixdevia.abookpro.player.general.PlayerActivity;

public abstract class Hilt_MainActivity extends PlayerActivity {
   public boolean injected2 = false;

   public Hilt_MainActivity() {
      this.addOnContextAvailableListener(new HiltMainCallback(this));
   }

   @Override
   public final void injectIfNecessary() {
      // The injected2 flag limits injection to the first call; later calls do nothing.
      if (!this.injected2) {
         this.injected2 = true;
         ((MainActivityInjector)this.generatedComponent()).injectMainActivity((MainActivity)this);
      }

   }
}
