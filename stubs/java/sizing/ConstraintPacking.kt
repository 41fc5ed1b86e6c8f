/*
 * Stands in for Compose UI's Constraints(...) with default arguments as the shrinker left it under this
 * name: pack gives the constraints with the given maximum width and height, where bit 2 of defaults
 * leaves the width and bit 8 the height unbounded; the minimums stay 0.
 */
package sizing

import androidx.compose.ui.unit.Constraints

object ConstraintPacking {
    @JvmStatic
    fun pack(maxWidth: Int, maxHeight: Int, defaults: Int): Constraints = Constraints(
        maxWidth = if (defaults and 2 != 0) Constraints.Infinity else maxWidth,
        maxHeight = if (defaults and 8 != 0) Constraints.Infinity else maxHeight,
    )
}
