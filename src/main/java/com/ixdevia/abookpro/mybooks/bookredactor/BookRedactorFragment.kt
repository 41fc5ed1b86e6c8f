/*
 * Binds the local book editor view to BookRedactorViewModel. onViewCreated seeds the view model
 * with the argument book and fills the fields from whichever book the view model holds. It then
 * wires edits, cover picking and saving back to the view model. Save results arrive as one-off
 * events, collected only while the view is started: success becomes an analytics log and a step
 * back, and each failure becomes a snackbar.
 */
package com.ixdevia.abookpro.mybooks.bookredactor

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsManager
import com.garvedex.abook.core.utils.filePicker.FilePicker as ImagePicker
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.mybooks.databinding.FragmentBookRedactorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Editor of a local book before it is saved: title, author, reader and cover of the book handed
 * over in the arguments (its tracks come from the picked folder). Save stores it and goes back.
 */
@AndroidEntryPoint
class BookRedactorFragment : Hilt_BookRedactorFragment(R.layout.fragment_book_redactor) {

    @Inject
    lateinit var reviewActivity: Activity

    @Inject
    lateinit var mainActivity: Activity

    @Inject
    lateinit var achievementManager: AchievementManagerImpl

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    internal val binding by FragmentViewBindingProperty(this, FragmentBookRedactorBinding::class.java)

    private val navArgs by navArgs<BookRedactorFragmentArgs>()

    internal val viewModel by viewModels<BookRedactorViewModel>()

    internal val imagePicker = ImagePicker()

    /** A pick that returns no data keeps the current cover. */
    internal val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { uri ->
            viewModel.setImage(uri.toString())
            // The preview is set here directly because the fragment does not observe the view
            // model's book.
            binding.bookImage.imageUrl = uri.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setBook(navArgs.myBook)
        // The elvis only matters before setBook has taken a book; afterwards the fields start from
        // the view model's copy.
        val book = viewModel.book.value ?: navArgs.myBook
        with(binding) {
            bookNameEdit.setText(book.title)
            bookAuthorEdit.setText(book.author.name)
            bookReaderEdit.setText(book.reader.name)
            // Shows only the first track's name, and an empty label for a book without tracks.
            trackName.text = book.tracks.firstOrNull()?.name ?: ""
            bookImage.imageUrl = book.imageUrl

            // Listeners are attached after the fields are filled, so the initial setText calls do
            // not echo the same values back into the view model.
            bookNameEdit.doAfterTextChanged { viewModel.setTitle(it.toString()) }
            bookAuthorEdit.doAfterTextChanged { viewModel.setAuthor(it.toString()) }
            bookReaderEdit.doAfterTextChanged { viewModel.setReader(it.toString()) }
            addImageButton.setOnClickListener { imagePicker.pickGallery(imageLauncher) }
            // Clearing stores an empty url in the view model (setImage maps null to empty) and
            // blanks the preview to match.
            deleteImageButton.setOnClickListener {
                viewModel.setImage(null)
                bookImage.imageUrl = ""
            }
            // save validates title, author and reader in the view model and answers through
            // events, not a return value.
            btnSave.setOnClickListener { viewModel.save() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // events has no replay, so an event emitted while the view is below STARTED
                // reaches no collector here.
                viewModel.events.collectLatest { event ->
                    when (event) {
                        BookRedactorViewModel.Event.SaveSuccess -> {
                            analyticsManager.logEvent("LOCAL_BOOK_CREATED")
                            findNavController().navigateUp()
                        }
                        BookRedactorViewModel.Event.ValidationError ->
                            showErrorSnackbar(R.string.my_book_validation_error, view)
                        BookRedactorViewModel.Event.SaveError ->
                            showErrorSnackbar(R.string.something_error, view)
                    }
                }
            }
        }
    }
}
