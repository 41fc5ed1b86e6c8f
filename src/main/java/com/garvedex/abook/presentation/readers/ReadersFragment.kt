/*
 * Shows a paged list of readers for a source strategy passed in through the fragment arguments.
 * newInstance packs the strategy, title and flags into a Bundle, and onCreate and onAttach unpack
 * them. viewCreated then hands the strategy to the view model, whose list is bound through the
 * adapter. Reader picks come back through selectResult and are forwarded to the parent fragment
 * when it implements SelectionDetailSelectCallback.
 */
package com.garvedex.abook.presentation.readers

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.databinding.FragmentReadersBinding
import com.garvedex.abook.presentation.readers.common.ReadersAdapter
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.generic.instance

class ReadersFragment : BaseFragment<FragmentReadersBinding>(),
    IViewPageOnSelectSubscriber {

    override val viewModelModule = ReadersViewModelModule.get(this)
    override val viewModel by instance<ReadersContract.ViewModel>()

    /**
     * Built on first access, since viewModel itself is resolved lazily through the Kodein
     * delegate.
     */
    private val adapter: ReadersAdapter by lazy {
        ReadersAdapter(viewModel)
    }

    /**
     * Null unless the parent fragment implements SelectionDetailSelectCallback; whether it is null
     * also decides whether the toolbar is shown.
     */
    private var selectListener: SelectionDetailSelectCallback? = null
    private var source: ReaderSourceStrategy? = null
    private var title: String? = null
    private lateinit var toolbarListener: ToolbarListener
    var subscribeToSearch = false

    companion object {
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BACK_BUTTON = "arg_back_button"
        private const val ARG_SUBSCRIBE_TO_SEARCH = "arg_subscribe_to_search"

        fun newInstance(
            strategy: ReaderSourceStrategy,
            needBack: Boolean = false,
            title: String? = null,
            subscribeToSearch: Boolean = false
        ) = ReadersFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_SOURCE, strategy)
                putBoolean(ARG_BACK_BUTTON, needBack)
                putString(ARG_TITLE, title)
                putBoolean(ARG_SUBSCRIBE_TO_SEARCH, subscribeToSearch)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.source = it.getParcelable(ARG_SOURCE)
            this.title = it.getString(ARG_TITLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement ToolbarListener.
        toolbarListener = activity as ToolbarListener
        selectListener = parentFragment as? SelectionDetailSelectCallback
        arguments?.let { subscribeToSearch = it.getBoolean(ARG_SUBSCRIBE_TO_SEARCH) }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        // The !! throws if the fragment has no arguments; newInstance always sets them.
        val needBack = arguments!!.getBoolean(ARG_BACK_BUTTON)
        // The toolbar is shown only when no parent select callback was found in onAttach.
        if (selectListener == null) toolbarListener.showToolbar()
        // title is null here when newInstance was called without one.
        if (needBack) toolbarListener.setTitle(title)

        binding.viewModel = viewModel
        binding.adapter = adapter
        // Setting the source makes the view model's switchMap request readers for this strategy.
        viewModel.source.value = source
        // The parent is told only when getContentIfNotHandled yields a name; with no select
        // callback the pick is dropped here.
        viewModel.selectResult.observe(viewLifecycleOwner, Observer { ld ->
            ld.getContentIfNotHandled()?.let {
                selectListener?.onSelected(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This hook only reports the READERS_OPENED analytics event.
     */
    override fun initSearchListener() {
        viewModel.reportEvent("READERS_OPENED")
    }
}
