/*
 * Shows a screen of rating filter checkboxes plus an "all" box, and keeps them in step with a
 * FilterViewModel shared at activity scope. When the view is created, the listeners are wired and
 * the stored filter id list is observed, so boxes chosen earlier are checked again. Checking a
 * specific filter clears "all", and "all" is checked again once every box after the first is
 * checked. Checking "all" clears the boxes in the rows after the first. The apply menu item
 * collects the checked box ids, stores them in the view model and navigates back.
 */
package com.garvedex.abook.presentation.feedback.filter

import android.os.Bundle
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.utils.check
import com.garvedex.abook.core.utils.uncheck
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackFilterBinding
import com.garvedex.abook.presentation.sort.FilterViewModel
import com.garvedex.abook.presentation.utils.SimpleToolbarListener
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class FeedbackFiltersFragment : BaseFragment<FragmentFeedbackFilterBinding>(), Toolbar.OnMenuItemClickListener {

    /**
     * The view model is scoped to the activity, not the fragment, so the list set here outlives
     * this screen and is visible to other screens of the same activity. The factory is resolved
     * from Kodein.
     */
    override val viewModel: FilterViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(FilterViewModel::class.java)
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        initListeners()
        observe()
    }

    override fun onStart() {
        super.onStart()
        (activity as? SimpleToolbarListener)?.run {
            // This runs in onStart, so the toolbar is set up again each time the fragment becomes
            // visible. It is skipped when the host activity does not implement
            // SimpleToolbarListener.
            setupToolbar(this)
        }
    }

    private fun initListeners() = with(binding) {
        // This only acts when "all" becomes checked. It walks the rows of checkboxGroup after the
        // first and unchecks each CheckBox in them, leaving the first row as it is. Unchecking
        // "all" changes nothing else.
        all.setOnCheckedChangeListener { _, isChecked ->
            checkboxGroup.forEachIndexed { index, linearLayout ->
                if (index > 0) {
                    (linearLayout as? LinearLayout)?.run {
                        forEach {
                            if (isChecked) (it as? CheckBox)?.uncheck()
                        }
                    }
                }
            }
        }
        // The six specific filters share this behaviour. Checking one clears "all", and "all" is
        // checked again if the rest are now checked. Unchecking one leaves "all" alone.
        oneStar.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
        twoStar.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
        threeStar.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
        fourStar.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
        fiveStar.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
        onlyWithMessage.setOnCheckedChangeListener { _, isChecked ->
            unSelectedAllFilter(isChecked)
            checkIsAllFilterSelected()
        }
    }

    private fun observe() = with(viewModel) {
        filtersList.observe(viewLifecycleOwner, Observer { setupSelectedFilters(it) })
    }

    private fun setupSelectedFilters(ids: List<Int>) = with(binding) {
        // Ids that match no known filter are dropped by mapNotNull, so an empty or unknown list
        // checks nothing. Boxes that are absent from the list are not unchecked here.
        val items = ids.mapNotNull {
            when (it) {
                R.id.all -> all
                R.id.oneStar -> oneStar
                R.id.twoStar -> twoStar
                R.id.threeStar -> threeStar
                R.id.fourStar -> fourStar
                R.id.fiveStar -> fiveStar
                R.id.onlyWithMessage -> onlyWithMessage
                else -> null
            }
        }
        items.check()
    }

    private fun checkIsAllFilterSelected() = with(binding) {
        var isAllSelected = true
        val filtersSelected = mutableListOf<Boolean>()
        // This collects the checked state of every CheckBox in every row, in layout order. Unlike
        // the other walks, it casts each child to LinearLayout without a safe cast.
        checkboxGroup.forEach { linearLayout ->
            (linearLayout as LinearLayout).forEach { filter ->
                (filter as? CheckBox)?.run {
                    filtersSelected.add(isChecked)
                }
            }
        }
        // The first checkbox is skipped; every other one must be checked.
        filtersSelected.forEachIndexed { index, b ->
            if (index > 0) isAllSelected = isAllSelected && b
        }
        // If at most one checkbox was found, isAllSelected stays true and "all" gets checked.
        if (isAllSelected) binding.all.check()
    }

    private fun unSelectedAllFilter(isSelected: Boolean) {
        if (isSelected) binding.all.uncheck()
    }

    private fun applyFilters() {
        // The list is stored before going back, so the previous screen can read it from the shared
        // view model.
        viewModel.setFiltersList(getSelectedFilterId())
        activity?.onBackPressed()
    }

    /**
     * Returns the view ids of the checked boxes in layout order. These are the same R.id values
     * that setupSelectedFilters maps back to checkboxes.
     */
    private fun getSelectedFilterId(): List<Int> {
        val ids = ArrayList<Int>()
        binding.checkboxGroup.forEach {
            (it as? LinearLayout)?.forEach { checkbox ->
                if ((checkbox as? CheckBox)?.isChecked == true) ids.add(checkbox.id)
            }
        }

        return ids
    }

    private fun setupToolbar(toolbarListener: SimpleToolbarListener) {
        with(toolbarListener) {
            setTitle(R.string.filters_title)
            setOnNavigationClickListener { activity?.onBackPressed() }
            setToolbarMenu(R.menu.feedback_filter_menu)
            setMenuListener(this@FeedbackFiltersFragment)
        }
    }

    override fun onMenuItemClick(item: MenuItem) = item.run {
        // Every item returns true, so each click counts as handled, but only applyFilter has an
        // effect.
        when (itemId) {
            R.id.applyFilter -> {
                applyFilters()
                true
            }
            else -> true
        }
    }

    companion object {
        fun newInstance(): FeedbackFiltersFragment {
            return FeedbackFiltersFragment()
        }
    }
}
