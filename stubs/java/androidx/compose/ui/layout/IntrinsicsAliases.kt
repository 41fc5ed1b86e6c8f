/*
 * Stands in for Compose UI's intrinsic measuring types under the names the shrinker left them (the
 * library copy androidx.activity.f measures through them): h_2 is a measurable asked for its intrinsic
 * sizes, i_2 the scope it is asked in, d_2 the measurable that answers a measure with one intrinsic size
 * and j_2 the measure scope built on an intrinsic scope. d_2 and j_2 are Compose's own internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

internal typealias h_2 = IntrinsicMeasurable

internal typealias i_2 = IntrinsicMeasureScope

internal typealias d_2 = DefaultIntrinsicMeasurable

internal typealias j_2 = IntrinsicsMeasureScope
