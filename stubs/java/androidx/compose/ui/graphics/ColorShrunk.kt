/*
 * Stands in for Compose UI's color functions under the name the shrinker left them (o0_2), colors
 * packed as Compose keeps them: d draws a color over a background (compositeOver)
 * (androidx.compose.foundation.gestures.n_2 calls it).
 */
package androidx.compose.ui.graphics

object o0_2 {
    @JvmStatic
    fun d(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
