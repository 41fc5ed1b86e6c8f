package androidx.appcompat.widget

import app.settings.flags.FlagSource
import kotlinx.coroutines.CoroutineDispatcher

/** Reads the night-mode setting (app code the shrinker filed under this name): the repository and its dispatcher. */
class l_2(@JvmField val b: FlagSource, @JvmField val c: CoroutineDispatcher)
