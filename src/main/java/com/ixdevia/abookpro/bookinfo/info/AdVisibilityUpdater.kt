package com.ixdevia.abookpro.bookinfo.info

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Controla a visibilidade dos componentes de anúncio e do timer baseado no estado de premium.
 */
internal fun BookInfoNewFragment.updateAdVisibility(
    isPremium: Boolean, 
    fragment: Fragment, 
    this_updateAdVisibility: BookInfoNewFragment
) {
    // Aguarda até que a view da Fragment esteja disponível
    while (fragment.view == null) {
    }
    // Premium removes the ad with GONE, freeing its space, but hides the timer with INVISIBLE,
    // keeping its space.
    binding.run {
        showAd.visibility = if (isPremium) View.GONE else View.VISIBLE
        timer.visibility = if (isPremium) View.INVISIBLE else View.VISIBLE
    }
}
