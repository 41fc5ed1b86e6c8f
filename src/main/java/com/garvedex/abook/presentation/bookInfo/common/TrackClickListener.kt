/*
 * Callback interface that receives the clicked Track through onClick.
 */
package com.garvedex.abook.presentation.bookInfo.common

import com.garvedex.abook.domain.entity.Track

interface TrackClickListener {
    fun onClick(track: Track)
}
