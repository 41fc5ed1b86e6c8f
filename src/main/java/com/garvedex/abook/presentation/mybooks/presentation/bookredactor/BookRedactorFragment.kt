/*
 * Lets the user edit a book's title, author, reader and cover image, then save it with the
 * toolbar's apply button. The book from the fragment arguments is handed to the view model, and
 * the view model's myBook LiveData fills the form. Text edits and picked images flow back into the
 * view model. Its events show or hide progress, show a validation toast, or leave the screen after
 * a save. While the fragment is started, a back callback turns back presses into a confirmation
 * dialog, and that callback is removed before any programmatic back so the press reaches normal
 * navigation.
 */
package com.garvedex.abook.presentation.mybooks.presentation.bookredactor

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.loadImage
import com.garvedex.abook.core.loadImageWithDefault
import com.garvedex.abook.core.presentation.ArgDelegate
import com.garvedex.abook.core.presentation.checkPermissions
import com.garvedex.abook.core.presentation.getDrawableRes
import com.garvedex.abook.core.presentation.hideModalProgress
import com.garvedex.abook.core.presentation.makeResultLauncher
import com.garvedex.abook.core.presentation.onAllGranted
import com.garvedex.abook.core.presentation.showModalProgress
import com.garvedex.abook.core.presentation.showShortToast
import com.garvedex.abook.core.utils.filePicker.FilePicker
import com.garvedex.abook.core.utils.filePicker.getPath
import com.garvedex.abook.core.utils.scaleCenter
import com.garvedex.abook.core.utils.scaleCenterCrop
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.feedback.common.dialogs.DefaultDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBookRedactorBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class BookRedactorFragment : BaseFragment<FragmentBookRedactorBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the book and from which ArgDelegate reads it back.
         */
        private const val MY_BOOK_KEY = "MY_BOOK_KEY"

        fun newInstance(myBook: MyBook): BookRedactorFragment {
            val fragment = BookRedactorFragment()
            fragment.arguments = bundleOf(MY_BOOK_KEY to myBook)
            return fragment
        }
    }

    override val kodeinModule = Kodein.Module(this::class.java.simpleName) {
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
        // The view model is bound under a tag, with both constructor arguments resolved from the
        // Kodein graph.
        bind<ViewModel>(tag = "BookRedactorViewModel") with provider {
            BookRedactorViewModel(instance(), instance())
        }
    }

    private val toolbarListener: ToolbarListener by instance()

    private val picker: FilePicker = FilePicker()

    private val defaultImage by lazy { getDrawableRes(R.drawable.ic_books_not_found) }

    /**
     * Created lazily on first access, which happens in viewCreated through setMyBook.
     */
    override val viewModel: BookRedactorViewModel by lazy {
        val factory = direct.instance<ViewModelProvider.Factory>()
        ViewModelProvider(this, factory).get(BookRedactorViewModel::class.java)
    }

    private val myBook: MyBook by ArgDelegate(this, MY_BOOK_KEY)

    /**
     * A result without a data URI is ignored; otherwise the URI's path, resolved against the
     * current context, becomes the view model's image.
     */
    private val imageResultLauncher: ActivityResultLauncher<Intent> = makeResultLauncher { intent ->
        intent.data?.let {
            viewModel.setImage(it.getPath(context))
        }
    }

    /**
     * Enabled from creation, but it only intercepts back presses once onStart adds it to the
     * activity's dispatcher.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDialog()
        }
    }

    private fun showDialog() {
        DefaultDialog.showContent(
            context,
            R.string.dialog_dissmiss_comment_title,
            R.string.my_book_dialog_redactor,
            R.string.dialog_dissmiss_comment_title
        ) {
            // Removing the callback first makes the onBackPressed below perform real back
            // navigation instead of reopening this dialog.
            onBackPressedCallback.remove()
            activity?.onBackPressed()
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // Shows the placeholder first; the observed book replaces it only if the book has a
        // non-empty image URL.
        setMyBook(myBook)
        setupListener()
        observe()
    }

    private fun setMyBook(myBook: MyBook?) {
        setupDefaultImageBook()
        if (myBook != null) {
            viewModel.setMyBook(myBook)
        }
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
    }

    override fun onDestroyView() {
        // Detaches the back callback and hides the shared apply button so neither outlives this
        // view.
        onBackPressedCallback.remove()
        toolbarListener.hideShowApplyButton(false)
        super.onDestroyView()
    }

    private fun setupListener() = with(binding) {
        addImage.setOnClickListener { startSelectImage() }

        // Clears the view model's image, which a save then keeps, and shows the placeholder.
        deleteImage.setOnClickListener {
            viewModel.setImage(null)
            setupDefaultImageBook()
        }

        // The apply button belongs to the shared toolbar; the outcome of applyData comes back
        // through the event LiveData, not a return value.
        toolbarListener.setOnClickListenerOnApplyButton {
            viewModel.applyData()
        }

        // These watchers also fire when renderBookInfo calls setText, so rendering a book pushes
        // the same values back into the view model.
        bookNameInput.doAfterTextChanged { viewModel.setTitle(it.toString()) }

        bookAuthorInput.doAfterTextChanged { viewModel.setAuthor(it.toString()) }

        bookReaderInput.doAfterTextChanged { viewModel.setReader(it.toString()) }
    }

    private fun setupToolbar() {
        toolbarListener.setTitle(getString(R.string.my_book_about_book_title))
        toolbarListener.showHideLeftButton(true)
        toolbarListener.showHideProfileAvatar(false)
        toolbarListener.hideShowApplyButton(true)
    }

    private fun observe() {
        viewModel.myBook.observe(viewLifecycleOwner) { myBook -> renderBookInfo(myBook) }
        viewModel.event.observe(viewLifecycleOwner, ::onEvent)
    }

    /**
     * Runs on each myBook emission. The track name comes from the first entry of the book's uri
     * list, or is empty when that list is empty.
     */
    private fun renderBookInfo(myBook: MyBook) {
        setupImageBook(myBook.imageUrl)
        setBookInfo(myBook.title, myBook.author, myBook.reader)
        setupImageBook(myBook.imageUrl)
        setupFileName(myBook.uri.firstOrNull()?.name ?: "")
    }

    /**
     * Progress visibility is driven entirely by ShowModalProgress and HideModelProgress events.
     */
    private fun onEvent(event: BookRedactorViewModel.Event) {
        when (event) {
            BookRedactorViewModel.Event.SaveSuccess -> onSaveSuccess()
            BookRedactorViewModel.Event.ValidationError -> showShortToast(R.string.my_book_validation_error)
            BookRedactorViewModel.Event.HideModelProgress -> hideModalProgress()
            BookRedactorViewModel.Event.ShowModalProgress -> showModalProgress()
        }
    }

    private fun setBookInfo(title: String?, author: String?, reader: String?) = with(binding) {
        bookNameInput.setText(title)
        bookAuthorInput.setText(author)
        bookReaderInput.setText(reader)
    }

    private fun onSaveSuccess() {
        // The callback is removed for the same reason as in the dialog's confirm action.
        onBackPressedCallback.remove()
        activity?.onBackPressed()
    }

    private fun startSelectImage() {
        // The gallery picker opens only when every requested permission is granted; otherwise
        // nothing happens.
        checkPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            it.onAllGranted { picker.pickGallery(imageResultLauncher) }
        }
    }

    private fun setupFileName(name: String) {
        binding.apply {
            trackName.setText(name)
        }
    }

    private fun setupImageBook(uri: String?) {
        // A null or empty URL leaves the current image, such as the placeholder, in place; a real
        // image is center-cropped and falls back to the placeholder drawable.
        if(!uri.isNullOrEmpty()) {
            binding.bookImage.scaleCenterCrop()
            binding.bookImage.loadImageWithDefault(uri, R.drawable.ic_books_not_found)
        }
    }

    private fun setupDefaultImageBook() {
        // The placeholder is centered, not cropped, unlike loaded cover images.
        binding.bookImage.scaleCenter()
        binding.bookImage.loadImage(defaultImage)
    }
}
