/*
 * Stands in for compose-foundation's BorderStroke constructor as the shrinker left it under this name:
 * a border of the given width (in dp) drawn with the brush (androidx.activity.u builds one).
 */
@file:JvmName("BorderStrokeShrunk")

package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

fun g(width: Float, brush: Brush): BorderStroke = BorderStroke(Dp(width), brush)
