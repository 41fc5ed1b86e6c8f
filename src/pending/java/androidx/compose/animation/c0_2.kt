package androidx.compose.animation

import android.view.ViewConfiguration
import androidx.compose.ui.platform.CompositionLocalsKt

object c0_2 {

    // Scroll friction used for the fling calculations of b0_2.
    @JvmField
    val a = ViewConfiguration.getScrollFriction()

    /**
     * Remembers a decay animation spec built on [b0_2] for the current density; it is recreated
     * when the density value changes.
     */
    @JvmStatic
    fun <T> a(composer: androidx.compose.runtime.e_2): androidx.compose.animation.core.p_2<T> {
        composer.e(904445851)
        val density = composer.K(CompositionLocalsKt.e) as s0.c_2
        val densityValue = density.density
        composer.e(1157296644)
        // True when the density differs from the one remembered at the previous composition.
        val changed = composer.I(densityValue)
        var spec = composer.f()
        // A new spec is built on first composition or after a density change. Otherwise the cached
        // spec is reused.
        if (changed || spec === androidx.compose.runtime.e_2.a_2.a) {
            spec = androidx.compose.animation.core.q<T>(b0_2(density))
            composer.C(spec)
        }
        // Each G closes one group opened by e. Both pairs must stay balanced.
        composer.G()
        @Suppress("UNCHECKED_CAST")
        val result = spec as androidx.compose.animation.core.p_2<T>
        composer.G()
        return result
    }
}
