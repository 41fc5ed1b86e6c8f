/*
 * Phone variant of the selections screen. It binds the shared view model and a two-tab TabAdapter
 * into the layout, sets the toolbar title and routes page changes to the adapter. Setup runs in
 * viewCreated, after the binding exists. The adapter is lazy, so childFragmentManager is read only
 * on first use there.
 */
package com.garvedex.abook.presentation.selections.phone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsBinding
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionModule
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.selections.common.TabAdapter
import org.kodein.di.generic.instance

class SelectionsFragmentPhone : SelectionFragment<FragmentSelectionsBinding>() {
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
        // ViewPager sends no selection event for the page shown first, so page 0 is announced by
        // hand. Posting it with a 200 ms delay lets the pager create that page before its search
        // listener is set up.
        view!!.findViewById<ViewPager>(R.id.vpSelections).postDelayed({
            adapter.onPageSelected(0)
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the left button stays hidden whenever this screen returns
        // to the front.
        toolbarListener.showHideLeftButton(false)
    }
}
