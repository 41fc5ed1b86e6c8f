package androidx.compose.animation

import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity

object c0_2 {

    // Scroll friction used for the fling calculations of b0_2.
    @JvmField
    val a = ViewConfiguration.getScrollFriction()

    /**
     * Remembers a decay animation spec built on [b0_2] for the current density; it is recreated
     * when the density value changes.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun <T> a(composer: Composer): androidx.compose.animation.core.p_2<T> {
        composer.startReplaceableGroup(904445851)
        val density = composer.consume(LocalDensity)
        val densityValue = density.density
        composer.startReplaceableGroup(1157296644)
        // True when the density differs from the one remembered at the previous composition.
        val changed = composer.changed(densityValue)
        var spec = composer.rememberedValue()
        // A new spec is built on first composition or after a density change. Otherwise the cached
        // spec is reused.
        if (changed || spec === Composer.Empty) {
            spec = androidx.compose.animation.core.q<T>(b0_2(density))
            composer.updateRememberedValue(spec)
        }
        // Each endReplaceableGroup closes one group opened by startReplaceableGroup. Both pairs must stay balanced.
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val result = spec as androidx.compose.animation.core.p_2<T>
        composer.endReplaceableGroup()
        return result
    }
}
