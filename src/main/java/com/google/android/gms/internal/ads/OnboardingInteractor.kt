package com.google.android.gms.internal.ads

/** The app's onboarding interactor: it holds the onboarding [repository] the caller reads. */
class OnboardingInteractor(@JvmField val repository: Any)
