/*
 * Shows a paged horizontal list of locally stored books, headed by an item that asks for storage
 * permission. When permission is granted, a document-tree picker opens, and the chosen tree's
 * relative path goes to the view model's prepareBook. The view model's events then either open the
 * book editor or show a file-type error. Row callbacks open the info screen, open the editor, or
 * show a delete confirmation whose choice comes back through onBookSelected. Emissions from a view
 * model shared with the parent fragment reload the list.
 */
package com.ixdevia.abookpro.overview.collection.local

import app.paging.LinearLoadStateAdapter as BooksLoadStateAdapter
import booksadapter.BooksPagingAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.gms.internal.ads.TreeUriRelativePath
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemHorisontalMyBookBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder3 as HorizontalMyBookViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.dialogs.ActionBottomSheetDialog
import com.ixdevia.abookpro.core.dialogs.BookDialogListener
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.overview.BooksOverviewViewModel
import com.ixdevia.abookpro.overview.ToBookEditorAction
import com.ixdevia.abookpro.overview.ToBooksInfoAction
import com.ixdevia.abookpro.overview.databinding.BooksCollectionBinding
import dagger.hilt.android.AndroidEntryPoint
import header.InputStorageHeaderAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.permission.PermissionCallback
import app.permission.getStoragePermissions
import app.permission.registerForPermissions
import com.garvedex.abook.core.utils.filePicker.FilePicker as ImagePicker

@AndroidEntryPoint
class LocalBooksCollectionFragment :
	Hilt_LocalBooksCollectionFragment(R.layout.books_collection), BookViewHolder.BookActionCallback,
	PermissionCallback, BookDialogListener {
	private val binding by FragmentViewBindingProperty(this, BooksCollectionBinding::class.java)
	
	@Inject
	lateinit var filePicker: ImagePicker
	/**
	 * Both launchers are created as field initializers so that they are registered before the
	 * fragment is created, as the Activity Result API requires.
	 */
	private val permissionLauncher = registerForPermissions(this, this)
	private val activityResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			val uri = result?.data?.data ?: return@registerForActivityResult
			val path = TreeUriRelativePath.of(uri)
			
			viewModel.prepareBook(path)
		}
	/**
	 * The adapter belongs to the fragment, not to the view, so the same instance is reused
	 * whenever the view is recreated.
	 */
	private val localBooksAdapter by lazy {
		BooksPagingAdapter(this) { parent, callback ->
			HorizontalMyBookViewHolder(
				ItemHorisontalMyBookBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				),
				callback,
			)
		}
	}
	
	private val navigator: NavController by lazy { NavHostFragment.findNavController(this) }
	private val viewModel: LocalBooksCollectionViewModel by viewModels()
	/**
	 * The instance is scoped to the parent fragment when there is one, so it is shared with the
	 * overview screen; otherwise it falls back to this fragment's own scope.
	 */
	private val sharedViewModel: BooksOverviewViewModel by viewModels(
		ownerProducer = { parentFragment ?: this }
	)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.shimmerCollectionBooks.root.hide()
		binding.showAllButton.contentDescription = getString(
			R.string.show_all_books_category_content_description,
			getString(R.string.my_books_title)
		)
		binding.contentGroup.show()
		
		// The footer shows loading and error states, and its retry action re-runs the failed page
		// load.
		val newRootAdapter =
			localBooksAdapter.withLoadStateFooter(BooksLoadStateAdapter { localBooksAdapter.retry() })
		val inputStorageAdapter = InputStorageHeaderAdapter {
			permissionLauncher.launch(getStoragePermissions())
		}
		
		// The permission header comes first, then the books, then the load-state footer.
		binding.recyclerView.adapter = ConcatAdapter(inputStorageAdapter, newRootAdapter)
		binding.banner.hide()
		binding.titleView.text = getString(R.string.my_books_title)
		
		// When the fragment is restored from saved state, the paged data is reloaded from the
		// start.
		if (savedInstanceState != null) {
			localBooksAdapter.refresh()
		}
		
		binding.showAllButton.setOnClickListener {
			navigator.navigate(R.id.myBooksFragment)
		}
		
		// Collection runs only while the view is at least STARTED and restarts on each return to
		// STARTED; collectLatest cancels a pending submitData when newer paging data arrives.
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel
					.books
					.collectLatest { data ->
						// Spins until the fragment's view exists.
						while (view == null) {
						}
						localBooksAdapter.submitData(data)
					}
			}
		}
		
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// The emitted value is ignored; each emission just reloads the paged list.
				sharedViewModel.randomBookFlow.collectLatest {
					// Spins until the fragment's view exists.
					while (view == null) {
					}
					localBooksAdapter.refresh()
				}
			}
		}
		
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel
					.events
					.collectLatest { event ->
						// Spins until the fragment's view exists.
						while (view == null) {
						}
						// OnBookPrepared opens the editor for the prepared book, and
						// NoBooksPrepared reports a file-type error on this fragment's view.
						when (event) {
							is LocalBooksCollectionViewModel.UiEvent.OnBookPrepared -> {
								navigator.navigateWithDirections(
									ToBookEditorAction(event.book),
									null,
								)
							}
							is LocalBooksCollectionViewModel.UiEvent.NoBooksPrepared -> {
								showErrorSnackbar(
									R.string.my_book_file_type_error,
									view,
								)
							}
						}
					}
			}
		}
	}
	
	override fun onPermissionsGranted() {
		// Accessing the injected picker fails fast if it was never set.
		filePicker.let {
			// The tree URI returned by this intent is handled by activityResultLauncher's
			// callback.
			activityResultLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
		}
	}
	
	override fun onBookShare(book: Book) {
		
	}
	
	override fun onRetryDownload(book: Book) {
		
	}
	
	override fun onFavoriteToggle(book: Book) {
		
	}
	
	override fun onBookOpen(book: Book) {
		// Popping inclusively to the graph's start destination clears the back stack, and
		// single-top stops a duplicate info screen from stacking.
		navigator.navigateWithDirections(
			ToBooksInfoAction(BookInfoSourceStrategy.LocalBook(book.id)),
			NavOptions.Builder()
				.setLaunchSingleTop(true)
				.setPopUpTo(navigator.graph.findStartDestination().id, true),
		)
	}
	
	override fun onBookDetails(book: Book) {
		navigator.navigateWithDirections(
			ToBookEditorAction(book),
			null,
		)
	}
	
	override fun onBookDelete(book: Book) {
		// The dialog gets this fragment as its listener along with the book, so the user's choice
		// arrives in onBookSelected.
		ActionBottomSheetDialog(
			requireContext().getString(R.string.delete_local_books_message),
			this,
			book,
		)
			.show(childFragmentManager, "ActionBottomSheetDialog")
	}
	
	override fun onBookSelected(book: Book?) {
		// A null selection is ignored; only a confirmed book is passed to the view model for
		// deletion.
		book?.let {
			viewModel.deleteMyBook(book)
		}
	}
	
	override fun onDialogCancelled() {
		
	}
	
	override fun onPermissionsDenied(notGrantedPermissions: Set<String>) {
		
	}
}
