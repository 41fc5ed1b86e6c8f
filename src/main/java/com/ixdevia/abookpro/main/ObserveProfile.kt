/*
 * Each emitted profile becomes a Glide request that draws its avatar, cropped to a circle, into
 * the toolbar user image. A null profile passes a null model, so the default avatar drawable is
 * shown.
 */
package com.ixdevia.abookpro.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Loads the profile avatar into the toolbar image while the activity is at least created.
private suspend fun observeProfile(
  activity: AppCompatActivity, flow: Flow<Profile?>, host: MainActivity,
) {
  activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collectLatest { profile ->
      val binding = host.binding
      // Disk caching is off, so each emission fetches the avatar again instead of reusing a copy
      // stored on disk.
      Glide.with(host)
        .load(profile?.avatar)
        .circleCrop()
        .placeholder(R.drawable.ic_avatar_default)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .dontAnimate()
        .into(binding.includeToolbar.userImage)
    }
  }
}
