/*
 * Edits one comment: the field is prefilled from the arguments, a counter shows how many
 * characters are left out of 500, and send posts the text and the edit flag as a fragment result
 * under TAG, then pops back. The back key and the toolbar navigation open a discard dialog
 * instead. The back callback is added in onStart and removed in back() and onDestroy.
 */
package com.garvedex.abook.presentation.feedback.comment_editor

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.presentation.ArgDelegate
import com.garvedex.abook.core.presentation.setFragmentResult
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.core.utils.setTextSizeListener
import com.garvedex.abook.presentation.feedback.common.dialogs.DefaultDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentCommentEditorBinding
import com.garvedex.abook.presentation.utils.SimpleToolbarListener
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class CommentEditorFragment : BaseFragment<FragmentCommentEditorBinding>() {

    /**
     * Binds one shared factory, plus a provider that builds a new CommentEditorViewModel on each
     * request under its tag.
     */
    override val kodeinModule: Kodein.Module = Kodein.Module(this::class.java.simpleName, false) {
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
        bind<ViewModel>("CommentEditorViewModel") with provider { CommentEditorViewModel() }
    }

    /**
     * Both values are read from the arguments Bundle that newInstance writes, under the same keys
     * the result Bundle uses.
     */
    private var message: String? by ArgDelegate(this, COMMENT_KEY)
    private val isEdit: Boolean? by ArgDelegate(this, IS_EDIT_KEY)

    /**
     * Created on first access with the factory bound in kodeinModule, and scoped to this
     * fragment's ViewModelStore.
     */
    override val viewModel: CommentEditorViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(CommentEditorViewModel::class.java)
    }

    /**
     * Enabled from construction, so while it is registered it takes every system back press and
     * routes it to the discard dialog.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backWithoutSave()
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        setupListeners()
        binding.textInputCounter.text = getString(R.string.text_input_char_counter_subtitle, MAX_TEXT_INPUT)
        setMessage()
    }

    override fun onStart() {
        super.onStart()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        (activity as? SimpleToolbarListener)?.let { setupToolbar(it) }
    }

    private fun setMessage() {
        // A null message leaves the field empty.
        binding.inputFieldEditText.setText(message ?: "")
    }

    private fun setupListeners() {
        with(binding) {
            // The counter shows the limit minus the value the listener reports, so if the listener
            // reports 120 the text shows 380.
            inputFieldEditText.setTextSizeListener { binding.textInputCounter.text = getString(R.string.text_input_char_counter_subtitle, MAX_TEXT_INPUT - it) }
            sendCommentButton.setOnClickListener {
                // isEdit is passed as received, so a null argument reaches the result listener as
                // false.
                setFragmentResult(
                    TAG,
                    bundleOf(
                        COMMENT_KEY to inputFieldEditText.text.toString(),
                        IS_EDIT_KEY to isEdit
                    )
                )
                back()
            }
        }
    }

    private fun setupToolbar(toolbarListener: SimpleToolbarListener) {
        with(toolbarListener) {
            setTitle(R.string.comment_editor_title)
            setOnNavigationClickListener { backWithoutSave() }
        }
    }

    override fun onDestroy() {
        onBackPressedCallback.remove()
        super.onDestroy()
    }

    private fun backWithoutSave() {
        // The trailing lambda given to the dialog is the only path here that calls back(), and
        // nothing is saved.
        DefaultDialog.showContent(
            context,
            R.string.dialog_dissmiss_comment_title,
            R.string.dialog_dissmiss_comment_description,
            R.string.dialog_dissmiss_comment_title
        ) { back() }
    }

    private fun back() {
        // Removed first, because the enabled callback would otherwise catch the forwarded press
        // and reopen the dialog.
        onBackPressedCallback.remove()
        activity?.onBackPressed()
    }

    companion object {
        const val  COMMENT_KEY = "comment_key"
        const val  IS_EDIT_KEY = "is_edit_key"
        val TAG: String = CommentEditorFragment::class.java.simpleName
        private const val MAX_TEXT_INPUT = 500

        fun newInstance(
            message: String?,
            isEdit: Boolean
        ) = CommentEditorFragment().apply {
            arguments = bundleOf(
                COMMENT_KEY to message,
                IS_EDIT_KEY to isEdit
            )
        }
    }
}
