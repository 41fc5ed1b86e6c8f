/*
 * Shows the genre list on tablets by binding a view model and a categories adapter into the tablet
 * layout. While the fragment is resumed it hides the shared toolbar, and it shows the toolbar
 * again when paused. When the view is created, it gives the view model's router the hosting
 * activity. It then selects the starting genre and syncs the selection.
 */
package com.garvedex.abook.presentation.genres.tablet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.genres.GenreClickListener
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.genres.GenresModule
import com.garvedex.abook.presentation.genres.common.CategoriesAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentGenresTabletBinding
import java.util.ArrayList
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class GenresFragmentTablet : GenresFragment<FragmentGenresTabletBinding>() {
    override val viewModelModule: Kodein.Module = GenresModule.get(this)
    override val viewModel: GenresContract.ViewModel by instance()
    private val toolbarListener: ToolbarListener by instance()


    /**
     * The adapter is built on first use and starts with an empty list. The view model must also
     * implement GenreClickListener, or this cast throws.
     */
    private val adapter: CategoriesAdapter by lazy {
        CategoriesAdapter(
            ArrayList<Genre>(),
            viewModel as GenreClickListener,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)


        // Select the starting genre only on first creation, not after state restore
        if (savedInstanceState == null) {
            viewModel.showFirstGenre(startGenreId)
        }

        // This runs on every view creation, including after a state restore.
        viewModel.syncSelectedGenre()
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
    }

    override fun onPause() {
        // The toolbar is restored before the base pause runs, so it is visible again whenever this
        // screen leaves the foreground.
        toolbarListener.showToolbar()
        super.onPause()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.adapter = adapter
    }
}
