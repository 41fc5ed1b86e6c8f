/*
 * Tablet version of the favorites screen. Instead of tabs, it puts the favorites books list and
 * the bookmarks list into two separate containers of its layout, so both show at once. Its view
 * model comes from FavoritesModule through Kodein, as in the phone version.
 */
package com.garvedex.abook.presentation.favorites.tablet

import android.os.Bundle
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.presentation.bookmarks.BookmarksFragment
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.favorites.FavoritesContract
import com.garvedex.abook.presentation.favorites.FavoritesModule
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesTabletBinding
import com.garvedex.abook.presentation.utils.extensions.replaceWithoutBackStack
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class FavoritesFragmentTablet : FavoriteFragment<FragmentFavoritesTabletBinding>() {

    override val viewModelModule: Kodein.Module = FavoritesModule.get(this)

    override val viewModel: FavoritesContract.ViewModel by instance()

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The favorites list is built with the same arguments as the phone version's first tab.
        childFragmentManager.replaceWithoutBackStack(
            R.id.favoriteContainer, BooksListFragment.newInstance(
                getString(R.string.favorites),
                FavoriteBooksStrategy(),
                false
            )
        )
        // Bookmarks get their own container, apart from the favorites one.
        childFragmentManager.replaceWithoutBackStack(R.id.bookmarksContainer, BookmarksFragment())
    }
}
