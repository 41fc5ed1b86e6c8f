/*
 * Holds a stream title and a stream URL, either of which may be null.
 */
package com.ixdevia.abookpro.entities

class IcyData(
    val streamTitle: String?,
    val streamUrl: String?
)
