/*
 * Tablet variant of the selections screen. It has the same pager setup as the phone variant, plus
 * a detail text and a search button, and it hides the shared toolbar. Through
 * SelectionDetailSelectCallback a chosen name lands in tvDetail. The search button then sends that
 * text to the author or reader search, depending on the current tab.
 */
package com.garvedex.abook.presentation.selections.tablet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsTabletBinding
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionModule
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.selections.common.TabAdapter
import org.kodein.di.generic.instance

class SelectionFragmentTablet : SelectionFragment<FragmentSelectionsTabletBinding>(), SelectionDetailSelectCallback {
    override val viewModelModule = SelectionModule.get(this)
    override val viewModel: SelectionsContract.ViewModel by instance()

    private val toolbarListener: ToolbarListener by instance()
    private val adapter by lazy { TabAdapter.newInstance(this, childFragmentManager) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.selections))
        binding.viewModel = viewModel
        binding.adapter = adapter
        view!!.findViewById<ViewPager>(R.id.vpSelections).addOnPageChangeListener(adapter.onPageChangeListener)
        view!!.findViewById<ViewPager>(R.id.vpSelections).postDelayed({
            adapter.onPageSelected(0)
        }, 200)
        toolbarListener.hideToolbar()
        binding.imvSearch.setOnClickListener {
            // Tab 0 is the authors page built by TabAdapter.newInstance, and any other index
            // searches readers. A null text is sent as an empty query.
            if (binding.vpSelections.currentItem == 0) {
                viewModel.searchAuthorsClick(binding.tvDetail.text?.toString() ?: "")
            } else {
                viewModel.searchReadersClick(binding.tvDetail.text?.toString() ?: "")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the toolbar stays hidden whenever this screen returns to
        // the front.
        toolbarListener.hideToolbar()
        toolbarListener.showHideLeftButton(false)
    }

    /**
     * Needs the binding to exist. The text set here is what the next search click sends.
     */
    override fun onSelected(name: String) {
        binding.tvDetail.setText(name)
    }
}
