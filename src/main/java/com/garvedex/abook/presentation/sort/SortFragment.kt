/*
 * Lets the user pick a sort order for either the feedback list or the user's books, with the flow
 * read from the fragment arguments to label the two rating or alphabet options. The
 * activity-scoped FilterViewModel's sort value checks the matching radio button, and the radio
 * group listener keeps the pending choice in a local field. Nothing is written back to the view
 * model until apply is pressed, either on the host's toolbar button or on the menu item. Which
 * toolbar gets wired depends on which listener interface the host activity implements.
 */
package com.garvedex.abook.presentation.sort

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.presentation.ArgDelegate
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackSortBinding
import com.garvedex.abook.presentation.utils.SimpleToolbarListener
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class SortFragment : BaseFragment<FragmentFeedbackSortBinding>(),
    Toolbar.OnMenuItemClickListener {

    companion object {
        private const val NAV_FLOW_KEY = "NAV_FLOW_KEY"

        fun newInstance(navFlow: FilterNavFlow) = SortFragment().apply {
            arguments = bundleOf(NAV_FLOW_KEY to navFlow)
        }
    }

    /**
     * The factory is a singleton within this module, and the tagged provider builds a new
     * FilterViewModel each time it is resolved.
     */
    override val kodeinModule = Kodein.Module(this::class.java.simpleName) {
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
        bind<ViewModel>("FilterViewModel") with provider { FilterViewModel() }
    }

    /**
     * Pending selection that only reaches the view model in applyFilters, so leaving without
     * applying discards it.
     */
    private var type = SortType.NEW
    private val navFlow: FilterNavFlow? by ArgDelegate(this, NAV_FLOW_KEY)

    // Shared with the hosting activity so the chosen sort reaches the list screen
    override val viewModel: FilterViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(FilterViewModel::class.java)
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // Listeners must be attached before observe: checking a radio button from the stored sort
        // fires the group listener, which syncs type. Otherwise applying without touching the
        // group would submit NEW instead of the current sort.
        setupListeners()
        setupUI()
        observe()
    }

    private fun setupUI(){
        // With no flow argument the heading and option labels fall back to empty text.
        binding.secondFilterTitle.text = when(navFlow){
            FilterNavFlow.FEEDBACKS -> getString(R.string.sort_rating)
            FilterNavFlow.MY_BOOKS -> getString(R.string.sort_alphabetically)
            else -> ""
        }
        // getSortTitle returns null when the fragment has no context, leaving these labels blank.
        binding.highTitle.text = SortType.HIGH.getSortTitle(context, navFlow)
        binding.lowTitle.text = SortType.LOW.getSortTitle(context, navFlow)
    }

    override fun onStart() {
        // Runs on every start, and an activity implementing both interfaces gets both toolbars
        // configured.
        super.onStart()
        (activity as? SimpleToolbarListener)?.let { setupSimpleToolbar(it) }
        (activity as? ToolbarListener)?.let { setupToolbar(it) }
    }

    private fun observe() {
        viewModel.sort.observe(viewLifecycleOwner, Observer { setupFilters(it) })
    }

    private fun setupFilters(filter: SortType) {
        setupDateFilter(filter)
    }

    private fun setupDateFilter(filter: SortType) {
        // Exhaustive over SortType, so a new constant must be mapped to a button here.
        when (filter) {
            SortType.NEW -> binding.dateNew.isChecked = true
            SortType.OLD -> binding.dateOld.isChecked = true
            SortType.LOW -> binding.ratingLow.isChecked = true
            SortType.HIGH -> binding.ratingHigh.isChecked = true
        }
    }

    private fun setupListeners() {
        // Checked ids outside these four leave type unchanged.
        binding.sortGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dateNew -> {
                    type = SortType.NEW
                }
                R.id.dateOld -> {
                    type = SortType.OLD
                }
                R.id.ratingHigh -> {
                    type = SortType.HIGH
                }
                R.id.ratingLow -> {
                    type = SortType.LOW
                }
            }
        }
    }

    private fun setupToolbar(listener: ToolbarListener) {
        listener.setTitle(getString(R.string.filters_title))
        listener.showHideLeftButton(true)
        listener.hideShowApplyButton(true)
        listener.setOnClickListenerOnApplyButton {
            applyFilters()
        }
    }

    private fun setupSimpleToolbar(listener: SimpleToolbarListener) {
        listener.setTitle(R.string.filters_title)
        listener.apply {
            setOnNavigationClickListener { activity?.onBackPressed() }
            setToolbarMenu(R.menu.feedback_filter_menu)
            setMenuListener(this@SortFragment)
        }
    }

    /**
     * Every item click is reported as consumed, including items other than apply.
     */
    override fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.applyFilter -> {
            applyFilters()
            true
        }
        else -> true
    }

    /**
     * The sort is stored before navigating back, while the activity is still attached, so the list
     * screen observes the new value.
     */
    private fun applyFilters() {
        viewModel.setupSort(type)
        activity?.onBackPressed()
    }

    override fun onDestroy() {
        // Undoes hideShowApplyButton(true) from setupToolbar so the apply button does not stay
        // visible on the next screen.
        super.onDestroy()
        (activity as? ToolbarListener)?.hideShowApplyButton(false)
    }
}
