package com.google.android.gms.internal.ads

/** The app's onboarding interactor under its shrunk name: the onboarding repository [b] the caller reads. */
class fb0(@JvmField val b: Any)
