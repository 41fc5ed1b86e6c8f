/*
 * Base for the favorites screen that sets up the shared toolbar on each resume, with a factory
 * that picks the phone or tablet variant from app settings.
 */
package com.garvedex.abook.presentation.favorites

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.favorites.phone.FavoritesFragmentPhone
import com.garvedex.abook.presentation.favorites.tablet.FavoritesFragmentTablet
import com.garvedex.abook.presentation.main.R
import com.garvedex.core.presentation.fragment.BaseFragment

import org.kodein.di.generic.instance

abstract class FavoriteFragment<B : ViewDataBinding>  : BaseFragment<B>()  {

    protected val toolbarListener: ToolbarListener by instance()

    /**
     * Runs on every resume so the title and buttons come back after another screen changed them.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbarListener.apply {
            setTitle(getString(R.string.favorites))
            showHideLeftButton(false)
            showHideProfileAvatar(true)
        }
    }

    companion object {

        fun newInstance(activity: AppCompatActivity): FavoriteFragment<out ViewDataBinding> {
            val settings = AppSharedSettings(activity)
            // When vertical UI is not needed the tablet fragment is used; otherwise the phone one.
            return if (!settings.isNeedUseVerticalUI()) FavoritesFragmentTablet()
            else FavoritesFragmentPhone()
        }

    }
}
