/*
 * Shows a list of authors whose origin is an AuthorSourceStrategy passed in the arguments.
 * newInstance packs the strategy, the back-button flag, the title and the search flag into a
 * Bundle. onCreate and onAttach read them back, and viewCreated binds the view model and adapter
 * and then sets the source, which starts loading. The host activity must implement
 * ToolbarListener. When the parent fragment implements SelectionDetailSelectCallback, the toolbar
 * is left to the parent and a tapped author's name is forwarded to it.
 */
package com.garvedex.abook.presentation.authors

import android.content.Context
import android.os.Bundle
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.authors.common.AuthorClickListener
import com.garvedex.abook.presentation.authors.common.AuthorsAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentAuthorsBinding
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.core.presentation.fragment.BaseFragment
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AuthorsFragment : BaseFragment<FragmentAuthorsBinding>(), IViewPageOnSelectSubscriber {
    /**
     * The module captures this fragment, so the resolved view model is scoped to this fragment's
     * ViewModel store.
     */
    override val viewModelModule: Kodein.Module = AuthorsViewModelModule.get(this)

    override val viewModel: AuthorsContract.ViewModel by instance()
    /**
     * The adapter is created lazily, on first use in viewCreated, and it reports taps straight to
     * the view model.
     */
    private val adapter: AuthorsAdapter by lazy { AuthorsAdapter(viewModel as AuthorClickListener) }
    private lateinit var toolbarListener:ToolbarListener
    /**
     * This stays null unless the parent fragment implements SelectionDetailSelectCallback. Null
     * also means this fragment shows the toolbar itself.
     */
    private var selectListener:SelectionDetailSelectCallback? = null
    private var source: AuthorSourceStrategy? = null
    private var needBack: Boolean = false
    private var title:String? = null
    /**
     * Filled from the arguments in onAttach, and readable from outside the fragment.
     */
    var subscribeToSearch:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            source = getParcelable(ARG_SOURCE)
            needBack = getBoolean(ARG_BACK_BUTTON)
            title = getString(ARG_TITLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // ToolbarListener.
        toolbarListener = activity as ToolbarListener
        selectListener = parentFragment as? SelectionDetailSelectCallback
        arguments?.let {
            subscribeToSearch = it.getBoolean(ARG_SUBSCRIBE_TO_SEARCH)
        }
    }

    override fun initSearchListener() {
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The router gets its activity before the list is bound, so it is ready for the first tap.
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        // A fragment built without newInstance has no arguments, so this line throws.
        val useBack = arguments!!.getBoolean(ARG_BACK_BUTTON)
        if(selectListener == null) {
            toolbarListener.showToolbar()
        }
        // The title is applied only in back-button mode. For example, newInstance(strategy, true,
        // "X") sets the toolbar title to X, while the defaults leave the title unchanged.
        if (useBack) {
            toolbarListener.setTitle(title)
        }

        binding.viewModel = viewModel
        binding.adapter = adapter

        // This starts the switchMap in the view model, which fetches the paged list for this
        // strategy.
        viewModel.source.value = source

        // Each selection event is consumed once, so a re-created view does not resend an old
        // selection to the parent.
        viewModel.selectResult.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                selectListener?.onSelected(it)
            }
        }
    }

    companion object {
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BACK_BUTTON = "arg_back_button"
        private const val ARG_SUBSCRIBE_TO_SEARCH = "arg_subscribe_to_search"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment AuthorsFragment.
         */
        fun newInstance(strategy: AuthorSourceStrategy, needBack: Boolean = false, title: String? = null, subscribeToSearch:Boolean = false): AuthorsFragment {
            // Values go into arguments because the framework restores them when it recreates the
            // fragment.
            val fragment = AuthorsFragment()
            val bundle = Bundle().apply {
                putParcelable(ARG_SOURCE, strategy)
                putBoolean(ARG_BACK_BUTTON, needBack)
                putString(ARG_TITLE, title)
                putBoolean(ARG_SUBSCRIBE_TO_SEARCH, subscribeToSearch)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
