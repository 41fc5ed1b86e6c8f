/*
 * Marker interface binding a type to its BaseArguments subtype.
 */
package com.garvedex.core.presentation.fragment.argumented

interface Argumented<A : BaseArguments> {
}
