package com.ixdevia.abookpro.subscriptions.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.r0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Dialog base that builds its component manager lazily and injects the dialog once.
 */
public abstract class Hilt_BuySubscriptionsDialog extends DialogFragment implements gd.b_2 {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public volatile f_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentInjected = false;

  public boolean contextIsHilt;

  public Hilt_BuySubscriptionsDialog() {}

  public Hilt_BuySubscriptionsDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context b0() {
    // Returns null only when the superclass value is null and no earlier call marked the context
    // as Hilt.
    if ((super.b0() == null) && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object F() {
    // The volatile field and lock ensure that concurrent callers create only one f_2.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.F();
  }

  public final void initializeComponentContext() {
    // The wrapper is built once, and later calls keep the first context.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.b0(), this);
      contextIsHilt = bd.a_2.a(super.b0());
    }
  }

  @Override
  public final r0.b_2 p() {
    return dd.a_2.a(this, super.p());
  }

  @Override
  public final void q0(Activity activity) {
    // Marks the fragment's attach callback as called.
    b0 = true;
    ViewComponentManager$FragmentContextWrapper wrapper = componentContext;
    // The check fails when a wrapper already exists and a different activity is passed.
    a6.c_2.c(wrapper == null || f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
                +"should not be retained.");
    initializeComponentContext();
    // Both attach paths can run, and the flag limits injection to the first one.
    if (!componentInjected) {
      componentInjected = true;
      ((com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialogInjector) F()).injectBuySubscriptionsDialog((BuySubscriptionsDialog) this);
    }
  }

  @Override
  public final void r0(Context context) {
    super.r0(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialogInjector) F()).injectBuySubscriptionsDialog((BuySubscriptionsDialog) this);
    }
  }

  @Override
  public final LayoutInflater x0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.x0(savedInstanceState);
    // Each call clones the inflater with a new wrapper instead of reusing componentContext.
    return localInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
  }
}
