/*
 * Stands in for Material 3's card types and color scheme functions under the names the shrinker left
 * them (androidx.compose.foundation.gestures.n_2 builds the card defaults with them): i_2 is CardColors,
 * built from colors packed as Compose keeps them; j_2 is CardElevation; p_2 is ColorScheme;
 * ColorSchemeShrunk holds the members of ColorSchemeKt the shrinker named a, c, e and f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class)
@file:JvmName("CardShrunk")

package androidx.compose.material3

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

typealias i_2 = CardColors

typealias j_2 = CardElevation

typealias p_2 = ColorScheme

fun i_2(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): CardColors =
    CardColors(
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()),
    )

/** ColorSchemeKt's members as the shrinker named them, colors packed as Compose keeps them. */
object ColorSchemeShrunk {

    /** The color scheme of the composition (LocalColorScheme). */
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

    /** The color of a token in the composition's color scheme (the composable ColorSchemeKeyTokens.value). */
    @JvmStatic
    fun f(token: ColorSchemeKeyTokens, composer: Composer): Long =
        composer.consume(LocalColorScheme).fromToken(token).value.toLong()

    /** The composable contentColorFor, called in its compiled form (with the composer). */
    @JvmStatic
    fun c(backgroundColor: Long, composer: Composer): Long =
        Class.forName("androidx.compose.material3.ColorSchemeKt").getMethod(
            "contentColorFor-ek8zF_U", Long::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType
        ).invoke(null, backgroundColor, composer, 0) as Long

    /** The scheme's surface color at an elevation (surfaceColorAtElevation). */
    @JvmStatic
    fun e(colorScheme: ColorScheme, elevation: Dp): Long = colorScheme.surfaceColorAtElevation(elevation).value.toLong()
}
