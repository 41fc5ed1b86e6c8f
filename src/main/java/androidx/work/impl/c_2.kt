package androidx.work.impl

/** The app's is-trial-was-open use case under its shrunk name: the subscriptions repository [b] the caller reads. */
class c_2(@JvmField val b: Any)
