/*
 * Phone version of the favorites screen. It shows favorites and bookmarks as tabs by handing a
 * TabAdapter to the layout binding once the view exists. Its view model comes from FavoritesModule
 * through Kodein.
 */
package com.garvedex.abook.presentation.favorites.phone

import android.os.Bundle
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.favorites.FavoritesContract
import com.garvedex.abook.presentation.favorites.FavoritesModule
import com.garvedex.abook.presentation.favorites.common.TabAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class FavoritesFragmentPhone : FavoriteFragment<FragmentFavoritesBinding>() {

    override val viewModelModule: Kodein.Module = FavoritesModule.get(this)

    override val viewModel: FavoritesContract.ViewModel by instance()

    /**
     * Built lazily so that childFragmentManager and string resources are read only after the
     * fragment is attached.
     */
    private val tabAdapter: TabAdapter by lazy { TabAdapter.newInstance(this, childFragmentManager) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The binding passes this adapter to the layout.
        binding.adapter = tabAdapter
    }
}
