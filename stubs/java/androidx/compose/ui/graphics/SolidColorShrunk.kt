/*
 * Stands in for Compose UI's SolidColor constructor as the shrinker left it under this name: a brush of
 * one color, given packed as Compose keeps it (androidx.activity.u builds one).
 */
@file:JvmName("SolidColorShrunk")

package androidx.compose.ui.graphics

fun n1_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
