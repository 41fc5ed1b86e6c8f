/*
 * Full-screen editor for writing or editing a comment, opened with an optional message to prefill.
 * While it is shown, the toolbar and bottom bar are hidden, and onStop brings them back. Send
 * posts the text and the edit flag as a fragment result under REQUEST_KEY, then navigates up. Back
 * presses and the toolbar navigation icon both open a confirm dialog instead of leaving. The back
 * callback is added in onResume and removed in onPause or when leaving is confirmed.
 */
package com.ixdevia.abookpro.feedbacks.editor

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import bottomnav.BottomNavListener
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.view.TextLengthWatcher
import com.ixdevia.abookpro.core.view.showKeyboardDelayed as focusWithKeyboard
import com.ixdevia.abookpro.core.view.hideKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.feedbacks.databinding.FragmentCommentEditorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import toolbar.ToolbarListener

@AndroidEntryPoint
class CommentEditorFragment :
    Hilt_CommentEditorFragment(R.layout.fragment_comment_editor) {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    internal val binding by FragmentViewBindingProperty(this, FragmentCommentEditorBinding::class.java)

    // NavHostFragment.findNavController(this) resolves the NavController of this fragment
    internal val navController: NavController by lazy { NavHostFragment.findNavController(this) }

    private val navArgs by navArgs<CommentEditorFragmentArgs>()

    private val message by lazy { navArgs.message }

    /**
     * Enabled from construction, so every back press it receives opens the confirm dialog.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { showCancelDialog() }
    }

    /**
     * True only for a non-null, non-empty prefilled message; null or "" means a new comment.
     */
    internal val isEdit by lazy { (!message.isNullOrEmpty()) }

    override fun onResume() {
        super.onResume()
        // Registered without a lifecycle owner, so onPause and the dialog's positive action remove
        // it explicitly; each resume registers it again.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            // Starts at the full 500 remaining before any typing.
            counter.text = getString(R.string.text_input_char_counter_subtitle, MAX_LENGTH)

            message?.let(binding.inputField::setText)

            inputField.requestFocus()
            inputField.focusWithKeyboard()
            sendCommentButton.setOnClickListener {
                // The caller reads this through setOnMessageChangeListener; the listener receives
                // it once the previous destination is started again after navigateUp.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        MESSAGE_KEY to binding.inputField.text.toString(),
                        IS_EDIT_KEY to isEdit
                    )
                )
                navController.navigateUp()
            }
            toolbar.setNavigationOnClickListener {
                showCancelDialog()
            }
            // Shows remaining characters: a count of 120 displays 380.
            inputField.addTextChangedListener(
                TextLengthWatcher { count ->
                    counter.text =
                        getString(R.string.text_input_char_counter_subtitle, MAX_LENGTH - count as Int)
                }
            )

            // Tapping outside the field drops focus and closes the keyboard.
            root.setOnClickListener {
                inputField.clearFocus()
                it.hideKeyboard()
            }
        }
    }
    /**
     * The keyboard is hidden first so it does not cover the dialog. Cancel only closes the dialog
     * and leaves the editor open.
     */
    internal fun showCancelDialog() {
        requireView().hideKeyboard()
        AppDialogs.showClickDialog(
            parentFragmentManager,
            context = context,
            title = null,
            description = getString(R.string.back_from_editor_description),
            clickActions = ClickActions(
                onPositiveClickText = getString(R.string.back),
                onPositiveClickAction = {
                    onBackPressedCallback.remove()
                    navController.popBackStack()
                },
                onNegativeClickText = getString(R.string.cancel)
            )
        )
    }
    /**
     * Undoes the bar hiding done in onResume.
     */
    override fun onStop() {
        super.onStop()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    /**
     * Keeps a single registration per resume and lets back presses reach other handlers while this
     * screen is paused.
     */
    override fun onPause() {
        onBackPressedCallback.remove()
        super.onPause()
    }
}
