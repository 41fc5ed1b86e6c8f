/*
 * Stands in for compose-foundation-layout's window insets under the names the shrinker left them
 * (androidx.compose.foundation.gestures.n_2 uses them): d_2 and p0_2 are window insets, y_2 the insets
 * limited to some sides (WindowInsets.only; the library's LimitInsets is private) and m0_2 the union
 * of two insets (WindowInsets.union; the library's UnionInsets is private).
 */
@file:JvmName("WindowInsetsShrunk")

package androidx.compose.foundation.layout

typealias d_2 = WindowInsets

typealias p0_2 = WindowInsets

typealias y_2 = WindowInsets

typealias m0_2 = WindowInsets

/** The insets limited to the sides (WindowInsetsSides' packed value), by the library's compiled `only`. */
fun y_2(insets: WindowInsets, sides: Int): WindowInsets =
    Class.forName("androidx.compose.foundation.layout.WindowInsetsKt").getMethod(
        "only-bOOhFvg", WindowInsets::class.java, Int::class.javaPrimitiveType
    ).invoke(null, insets, sides) as WindowInsets

fun m0_2(first: WindowInsets, second: WindowInsets): WindowInsets = first.union(second)
