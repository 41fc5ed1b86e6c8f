package app.flags

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.Contexts

object FragmentGetContextFlag {
  interface FlagEntryPoint {

    /** @return The values bound to the flag */
    fun getFlagValues(): Set<Boolean>
  }

  /** Returns the bound flag value, or true when none is bound.   */
  @JvmStatic
  fun isGetContextFixEnabled(context: Context): Boolean {
    val flagEntryPoint = EntryPoints.get(Contexts.getApplication(context.applicationContext),
      FlagEntryPoint::class.java
    ) as FlagEntryPoint

    val values = flagEntryPoint.getFlagValues()
    // At most one value may be bound; a second binding is rejected with this message.
    Preconditions.checkState(values.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")

    if (values.isEmpty()) {
      return true
    }

    // Exactly one value remains here, and it alone decides the result.
    val containsFix = values.iterator().next()

    return containsFix
  }

  /** The same flag, under the name some generated fragment bases read it by. */
  @JvmStatic
  fun isGetContextFixDisabled(context: Context): Boolean = isGetContextFixEnabled(context)
}
