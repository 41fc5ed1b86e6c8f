/*
 * Stands in for compose-foundation's InteractionSource under the name the shrinker left it
 * (androidx.activity.u takes one).
 */
package androidx.compose.foundation.interaction

typealias i_2 = InteractionSource
