package com.ixdevia.abookpro.mybooks.sort;

import ag.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.r0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f;

public abstract class Hilt_LocalBooksSortFragment extends Fragment implements b_2 {
  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object h() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f(this);
        }
      }
    }
    return componentManager.h();
  }

  /**
   * Volatile so that the unlocked first read in h() never sees a partly built manager.
   */
  public volatile f componentManager;

  public final Object componentLock = new Object();

  public boolean isHiltContext;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Builds the wrapper only once. Later calls keep the first wrapper and the isHiltContext value
   * computed with it.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.k0();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      isHiltContext = vf.a_2.a(super.k0());
    }
  }

  @Override
  public final Context k0() {
    // isHiltContext stays false until the wrapper is built, so before then a null super.k0() makes
    // this return null.
    if (super.k0() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void A0(Context context) {
    super.A0(context);
    initContextWrapper();
    // The flag is set before injecting. Injection therefore runs at most once across A0 and z0,
    // and is not retried if it throws.
    if (!injected) {
      injected = true;
      ((LocalBooksSortInjector) h()).injectLocalBooksSortFragment((LocalBooksSortFragment) this);
    }
  }

  @Override
  public final void z0(Activity activity) {
    i0_3 = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, or when f.b of the existing wrapper
    // returns this same activity.
    Preconditions.checkState(wrapper == null || f.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((LocalBooksSortInjector) h()).injectLocalBooksSortFragment((LocalBooksSortFragment) this);
    }
  }

  @Override
  public final LayoutInflater H0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.H0(savedInstanceState);
    // Builds a new wrapper on every call, unlike contextWrapper, which is built once.
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  public Hilt_LocalBooksSortFragment() {
  }

  public Hilt_LocalBooksSortFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final r0_2.b_2 u() {
    return xf.a_2.a(this, super.u());
  }
}
