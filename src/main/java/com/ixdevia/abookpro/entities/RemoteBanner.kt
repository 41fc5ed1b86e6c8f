/*
 * Immutable description of a banner's images, link, texts and colors, where only the three
 * background image fields may be null.
 */
package com.ixdevia.abookpro.entities

 data class RemoteBanner(
     val smallBgImage: String?,
     val mediumBgImage: String?,
     val largeBgImage: String?,
     val image: String,
     val adLink: String,
     val title: String,
     val description: String,
     val textButton: String,
     val bannerColor: String,
     val buttonColor: String,
     val buttonTextColor: String,
     val textColor: String
)
