/*
 * Declares the app-wide Glide module, found through its GlideModule annotation.
 */
package com.garvedex.abook.presentation.player.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ABookGlideModule : AppGlideModule()
