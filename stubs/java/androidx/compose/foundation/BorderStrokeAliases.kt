/*
 * Stands in for compose-foundation's BorderStroke (g) and its factory function (u0_2.a, color packed as
 * Compose keeps it) under the names the shrinker left them (androidx.compose.foundation.gestures.n_2
 * builds the outlined card border with them).
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

typealias g = BorderStroke

object u0_2 {
    @JvmStatic
    fun a(color: Long, width: Dp): BorderStroke = BorderStroke(width, Color(color.toULong()))
}
