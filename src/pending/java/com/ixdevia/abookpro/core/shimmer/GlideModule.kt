package com.ixdevia.abookpro.core.shimmer

import com.bumptech.glide.module.AppGlideModule

/**
 * No overrides, so the AppGlideModule defaults apply.
 */
@com.ixdevia.abookpro.core.shimmer.GlideModule
class GlideModule : AppGlideModule()
