/*
 * Updates a status text view inside an animated layout change. run starts a 600 ms AutoTransition
 * on the activity's root view, targeted at the given text view. It then sets the view's visibility
 * and text. Because the transition is begun first, the visibility change is animated.
 */
package com.ixdevia.abookpro.main;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KProperty;

import logging.Logger;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class StatusTextUpdater implements Runnable {
   public final MainActivity activity;
   public final boolean hidden;
   public final String text;
   public final MaterialTextView textView;

   public StatusTextUpdater(MaterialTextView textView, boolean hidden, String text, MainActivity activity) {
      this.textView = textView;
      this.hidden = hidden;
      this.text = text;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MaterialTextView view = this.textView;
      try {
         if (false) {
            throw (InvocationTargetException) null;
         }
         Transition viewTransition = new AutoTransition();
         MainActivity mainActivity = this.activity;
         viewTransition.setDuration(600L);
         // addTarget limits the transition to this one view; other views under the root change
         // without animation.
         viewTransition.addTarget(view);
         KProperty<Object>[] properties = MainActivity.delegatedProperties;
         // beginDelayedTransition must run before the visibility and text changes below, so that
         // it captures the starting state.
         TransitionManager.beginDelayedTransition(mainActivity.getBinding().rootView, viewTransition);
      }
      catch (InvocationTargetException e) {
         Logger log = Logger.INSTANCE;
         log.tag("MainActivityTag");
         log.error(e);
      }
      boolean isHidden = this.hidden;
      boolean visible = true;
      // The view is shown only when it is not hidden and the text is non-empty; for example,
      // hidden false with empty text gives GONE.
      if (isHidden || this.text.length() <= 0) {
         visible = false;
      }
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      // The text is set even when the view goes GONE.
      view.setText(this.text);
   }
}
