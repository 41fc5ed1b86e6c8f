/*
 * Registers an app-level Glide module for Glide's annotation processor.
 */
package com.ixdevia.abookpro.core.shimmer

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
