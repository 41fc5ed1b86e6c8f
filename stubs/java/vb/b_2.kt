/*
 * Stands in for Crashlytics' stack trace trimming strategy under the name the shrinker left it
 * (androidx.compose.foundation.gestures.n_2 is one).
 */
package vb

typealias b_2 = com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
