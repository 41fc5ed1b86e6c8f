/*
 * Phone screen listing genres: it resolves its view model and toolbar listener from Kodein through
 * the module built for this fragment, sets the toolbar, and hands the view model and adapter to
 * the layout binding. Row taps go straight to the view model's onClick or onTabletClick.
 */
package com.garvedex.abook.presentation.genres.phone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.genres.GenreClickListener
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.genres.GenresModule
import com.garvedex.abook.presentation.genres.common.CategoriesAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentCategoriesBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class GenresFragmentPhone : GenresFragment<FragmentCategoriesBinding>() {

    override val viewModelModule: Kodein.Module = GenresModule.get(this)
    override val viewModel: GenresContract.ViewModel by instance()
    private val toolbarListener: ToolbarListener by instance()

    private val genreClickListener = object : GenreClickListener {
        override fun onClick(genreName: String, genreId: Long, emptyMessage: String) {
            requireActivity().let {
                viewModel.onClick(genreName, genreId, emptyMessage)
            }
        }

        override fun onTabletClick(genreName: String, genreId: Long, emptyMessage: String) {
            viewModel.onTabletClick(genreName, genreId, emptyMessage)
        }
    }
    /**
     * Created on first use and kept for the fragment's lifetime; isTablet defaults to false, so
     * rows use the phone holder.
     */
    private val adapter: CategoriesAdapter by lazy {
        CategoriesAdapter(arrayListOf(), genreClickListener)
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The cast fails if the host activity is not an AppCompatActivity.
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.genres))
        toolbarListener.showHideLeftButton(false)
        with(binding) {
            viewModel = this@GenresFragmentPhone.viewModel
            adapter = this@GenresFragmentPhone.adapter
        }
    }
}
