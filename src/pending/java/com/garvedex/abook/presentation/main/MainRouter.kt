/*
 * Turns navigation requests from the main screen's presenters and fragments into fragment
 * transactions on the host activity's FragmentManager, or into new activities and external
 * intents. One MainRouter implements many router contracts, so a single instance serves books,
 * genres, authors, readers, search, settings and the other screens. Most screens go into
 * R.id.container, while tablet and horizontal-layout lists go into side containers; the
 * isNeedUseVerticalUI setting decides which. Opening a book or a genre list goes through withAd,
 * which may load an interstitial ad before the navigation lambda runs. routeListener is notified
 * after some transitions so an outside listener can react to them.
 */
package com.garvedex.abook.presentation.main

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy as BookListSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.ListAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.SearchAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.SearchReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookWithBookmarkStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.MyBookPlayerStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.OnlyBookStrategy
import com.garvedex.abook.featurechallenge.presentation.ChallengeActivity
import com.garvedex.abook.presentation.RouteListener
import com.garvedex.abook.presentation.addialog.AdDialogFragment
import com.garvedex.abook.presentation.ads.InterstitialAdListener
import com.garvedex.abook.presentation.ads.InterstitialAdManager
import com.garvedex.abook.presentation.authors.AuthorsContract
import com.garvedex.abook.presentation.authors.AuthorsFragment
import com.garvedex.abook.presentation.banners.BooksInOrderDialog
import com.garvedex.abook.presentation.bookInfo.BookInfoActivity
import com.garvedex.abook.presentation.bookInfo.dialogs.BookPreviewAlertDialog
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerActivity
import com.garvedex.abook.presentation.book_series.BookSeriesContract
import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.book_series.phone.BookSeriesFragmentPhone
import com.garvedex.abook.presentation.bookmarks.BookmarksContract
import com.garvedex.abook.presentation.books.BooksContract
import com.garvedex.abook.presentation.books.BooksFragment
import com.garvedex.abook.presentation.booksList.BooksListContract
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.mybooks.presentation.booklist.MyBookFragment
import com.garvedex.abook.presentation.mybooks.presentation.booklist.MyBookRouter
import com.garvedex.abook.presentation.mybooks.presentation.bookredactor.BookRedactorFragment
import com.garvedex.abook.presentation.readers.ReadersContract
import com.garvedex.abook.presentation.readers.ReadersFragment
import com.garvedex.abook.presentation.search.all.NewSearchFragment
import com.garvedex.abook.presentation.search.all.SearchRouter
import com.garvedex.abook.presentation.search.detail.SearchDetailFragment
import com.garvedex.abook.presentation.search.detail.SearchDetailRouter
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.settings.SettingsContract
import com.garvedex.abook.presentation.settings.SettingsFragment
import com.garvedex.abook.presentation.sort.FilterNavFlow
import com.garvedex.abook.presentation.sort.SortFragment
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import com.garvedex.abook.presentation.utils.extensions.addWithBackStack
import com.garvedex.abook.presentation.utils.extensions.replace
import com.garvedex.abook.presentation.utils.extensions.replaceWithBackStack
import com.garvedex.abook.presentation.utils.extensions.replaceWithoutBackStack

/**
 * Holds no navigation state of its own beyond currentBokId; what is on screen is always read back
 * from the FragmentManager, which is why many methods first inspect the fragment in
 * R.id.container.
 */
class MainRouter(activity: MainActivity) : MainContract.Router, BooksContract.Router, BooksListContract.Router,
	BookmarksContract.Router, GenresContract.Router, SettingsContract.Router, AuthorsContract.Router,
	ReadersContract.Router, SelectionsContract.Router, BookSeriesContract.Router, MyBookRouter,
	SearchRouter, SearchDetailRouter {

	/**
	 * Notified after back pops, the book series screen, a newly added books list, home, the search
	 * series screen and the fallback paths of the author and reader searches; the other
	 * navigations leave it untouched.
	 */
	var routeListener: RouteListener? = null
	/**
	 * Replaced by setupActivity, so every later call uses the newest activity, including the fm
	 * and appSettings getters.
	 */
	private var activity = activity
	/**
	 * Built once with the constructor activity; setupActivity does not rebuild it.
	 */
	private val adManager = InterstitialAdManager(activity)
	/**
	 * Updated to the book id each time the private navigateToBook runs its ad-wrapped body.
	 */
	private var currentBokId : Long = -1
	private val SUPPURT_ARMY_URL = "https://savelife.in.ua/donate/"

	/**
	 * Each access builds a new AppSharedSettings from the current activity rather than caching
	 * one.
	 */
	private val appSettings: AppSharedSettings
		get() = AppSharedSettings(activity)

	/**
	 * Resolved on each access, so after setupActivity transactions target the new activity's
	 * manager.
	 */
	private val fm: FragmentManager
		get() = activity.supportFragmentManager

	override fun setupActivity(activity: AppCompatActivity) {
		// The cast throws ClassCastException if the activity is not a MainActivity, so only
		// MainActivity instances may be passed.
		this.activity = activity as MainActivity
	}

	override fun shareApp() {
		val resources = activity.resources
		val appLink = resources.getString(R.string.share_app_text)
		val sendIntent = Intent()
		sendIntent.action = Intent.ACTION_SEND
		sendIntent.putExtra(
			Intent.EXTRA_TITLE,
			resources.getString(R.string.app_name)
		)
		// The share text resource is used as a format pattern, and the package name fills its
		// placeholder.
		val text = String.format(appLink, activity.packageName)
		sendIntent.putExtra(Intent.EXTRA_TEXT, text)
		sendIntent.type = "text/plain"
		// Wrapping the send intent in a chooser lets the user pick the target app each time.
		activity.startActivity(
			Intent.createChooser(
				sendIntent,
				resources.getString(R.string.share_chooser_title)
			)
		)
	}

	override fun showToast(text: String) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
	}

	override fun navigateToSubscribes() {
		val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
		val intent = Intent(Intent.ACTION_VIEW, uri)
		activity.startActivity(intent)
	}

	override fun showLogoutDialog(block: () -> Unit) {
		val infalInflater = LayoutInflater.from(activity)
		// Inflated with no parent because the AlertDialog becomes the view's container through
		// setView.
		val logoutDialogView = infalInflater.inflate(R.layout.dialog_challenge_logout, null, false)

		val logoutDialog = android.app.AlertDialog.Builder(activity)
			.setView(logoutDialogView)
			.create()
		val yesBtn = logoutDialogView.findViewById<TextView>(R.id.btn_yes)
		// Yes dismisses first and then runs the caller's block; No only dismisses, so the block
		// never runs.
		yesBtn.setOnClickListener {
			logoutDialog.dismiss()
			block()
		}
		val noBtn = logoutDialogView.findViewById<TextView>(R.id.btn_no)
		noBtn.setOnClickListener {
			logoutDialog.dismiss()
		}
		logoutDialog.show()
	}

	override fun openAppPageInPlayStore() {
		val appPackageName: String = activity.packageName
		// Tries the store app's market scheme first; if no app handles it, it falls back to the
		// web store page, and if that also fails, it shows a toast instead of crashing.
		try {
			activity.startActivity(
				Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=$appPackageName")
				)
			)
		} catch (anfe: android.content.ActivityNotFoundException) {
			try {
				activity.startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
					)
				)
			} catch (anfe: android.content.ActivityNotFoundException) {
				Toast.makeText(
					activity, "You don't have any app that can open this link",
					Toast.LENGTH_SHORT
				).show()
			}

		}

	}

	override fun navigateToDevSite(url: String) {
		val openURL = Intent(Intent.ACTION_VIEW)
		openURL.data = Uri.parse(url)
		activity.startActivity(openURL)
	}

	override fun back() {
		try {
			// With an empty back stack the press goes to the activity's own back handling;
			// otherwise only the top entry is popped and routeListener is notified. Any exception
			// is printed and swallowed.
			if (activity.supportFragmentManager.backStackEntryCount == 0) activity.onBackPressed()
			else {
				activity.supportFragmentManager.popBackStack()
				routeListener?.navigate()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun navigateToBookSeries() {
		val fm = activity.supportFragmentManager
		fm.replaceWithBackStack(R.id.container, BookSeriesFragment.newInstance(activity))
		routeListener?.navigate()
	}

	/**
	 * Resolves the string resource and delegates to the two-argument overload.
	 */
	override fun navigateToBooksList(titleRes: Int, source: BookListSourceStrategy) {
		val title = activity.getString(titleRes)
		navigateToBooksList(title, source)
	}

	/**
	 * Delegates to the two-argument overload.
	 */
	override fun navigateToBooksList(title: String, source: BookListSourceStrategy, hideSearch: Boolean) {
		navigateToBooksList(title, source)
	}

	override fun navigateToBooksList(title: String, source: BookListSourceStrategy) {
		// The branches are tested in order and the first match wins. Only the two genre branches
		// go through withAd. For example, an AuthorStrategy with isNeedUseVerticalUI false goes to
		// selectionDetailContainer; with it true, it falls through: if the container already shows
		// a BooksListFragment its source is swapped in place, otherwise a new fragment is added
		// with a back stack entry.
		if (source is GenreStrategyTablet) {
			withAd { fm.replace(R.id.genresDetail, BooksListFragment.newInstance(title, source)) }
		}
		else if (source is GenreStrategy) {
			withAd { fm.replaceWithBackStack(R.id.container, BooksListFragment.newInstance(title, source)) }
		}
		else if (source is BookSeriesStrategyTablet) fm.replace(R.id.seriesDetail, BooksListFragment.newInstance(title, source))
		else if (!appSettings.isNeedUseVerticalUI &&  (source is AuthorStrategy || source is ReaderStrategy))
			fm.replace(R.id.selectionDetailContainer, BooksListFragment.newInstance(title, source))
		else if (fm.findFragmentById(R.id.container) is BooksListFragment) updateBooksList(source)
		else {
			fm.addWithBackStack(R.id.container, BooksListFragment.newInstance(title, source))
			routeListener?.navigate()
		}
	}

	override fun navigateToSearchDetails(type: SearchType, query: String) {
		fm.replaceWithBackStack(R.id.container, SearchDetailFragment.newInstance(type, query))
	}

	/**
	 * Does nothing when the container does not hold a BooksListFragment; otherwise the existing
	 * fragment's view model gets the new source without a new transaction.
	 */
	override fun updateBooksList(source: BookListSourceStrategy) {
		val f = fm.findFragmentById(R.id.container)
		if (f is BooksListFragment) f.viewModel.updateSource(source)
	}

	override fun navigateToHome() {
		// Uses replaceWithoutBackStack, so home becomes the base screen rather than an entry back
		// can return to.
		fm.replaceWithoutBackStack(R.id.container, BooksFragment())
		routeListener?.navigate()
	}

	override fun navigateToBook(bookId: Long, bookLocationType: BookLocationType, playing: Boolean) {
		goToBook(bookId, playing, bookLocationType)
	}

	// The book counts as playing when the player already holds the same book id
	private fun goToBook(bookId: Long, playing: Boolean, bookLocationType: BookLocationType) {
		// Works inside the activity's player controller callback, so the strategy is built only
		// once that callback runs.
		activity.playerController {
			val isSameBook = it.getLong("book_id")?.let { id -> id == bookId } ?: false

			// Because this when is used as an expression, it must cover every BookLocationType, so
			// adding an enum value will not compile until a branch is added here.
			val source = when (bookLocationType) {
				BookLocationType.MY_BOOK -> MyBookPlayerStrategy(bookId)
				BookLocationType.APP_BOOK -> OnlyBookStrategy(bookId)
			}
			navigateToBook(source, isSameBook, bookLocationType)
		}
	}

	override fun navigateToBookInfoFromBookmark(bookId: Long, bookmarkId: Long ) {
		val source = BookWithBookmarkStrategy(bookId, bookmarkId)
		// A bookmark jump always counts as playing and as an APP_BOOK location.
		navigateToBook(source, true, BookLocationType.APP_BOOK)
	}

	private fun navigateToBook(source: BookSourceStrategy, playing: Boolean, bookLocationType: BookLocationType) {
		withAd {
			currentBokId = source.bookId
			// With isNeedUseVerticalUI false, BookPlayerActivity gets only ids, plus the bookmark
			// id when the strategy carries one; with it true, BookInfoActivity gets the whole
			// strategy and the playing flag, which only this branch uses.
			val intent = if (!appSettings.isNeedUseVerticalUI) {
				if (source is BookWithBookmarkStrategy) {
					BookPlayerActivity.newIntent(activity, source.bookId, source.bookmarkId)
				} else {
					BookPlayerActivity.newIntent(activity, source.bookId, bookLocationType = bookLocationType)
				}
			} else {

				BookInfoActivity.newIntent(activity, source, playing, bookLocationType)
			}
			activity.isStopped = true
			activity.startActivity(intent)
		}
	}

	override fun navigateToFavoritesFragment() {
		// The guard keeps a repeated tap on the current section from recreating its fragment; the
		// collections, settings, books, genres and authors methods below follow the same pattern.
		if (fm.findFragmentById(R.id.container) is FavoriteFragment) return
		fm.replace(R.id.container, FavoriteFragment.newInstance(activity))
	}

	override fun navigateToCollectionsFragment() {
		if (fm.findFragmentById(R.id.container) is SelectionFragment) return
		fm.replace(R.id.container, SelectionFragment.newInstance(activity))
	}

	override fun navigateToSettingsFragment() {
		if (fm.findFragmentById(R.id.container) is SettingsFragment) return
		fm.replace(R.id.container, SettingsFragment())
	}

	override fun showAdDialog() {
		AdDialogFragment.newInstance().show(fm, "ad_dialog")
	}

	override fun navigateToBooksFragment() {
		if (fm.findFragmentById(R.id.container) is BooksFragment) return
		fm.replace(R.id.container, BooksFragment())
	}

	/**
	 * Reads the count once before looping, so it pops exactly as many entries as existed at call
	 * time; popBackStack is asynchronous, so the stack empties when the pending transactions run.
	 */
	fun clear() {
		val backStackEntryCount = fm.backStackEntryCount
		for (i in 0 until backStackEntryCount) {
			fm.popBackStack()
		}
	}

	override fun navigateToCategoriesFragment(startGenreId: Long, startGenreName: String) {
		goToGenres(startGenreId,startGenreName)
	}

	private fun goToGenres(startGenreId: Long, startGenreName: String) {
		if (fm.findFragmentById(R.id.container) is GenresFragment) return
		fm.replace(R.id.container, GenresFragment.newInstance(activity, startGenreId, startGenreName))
	}

	// On a cold start with ads enabled, an interstitial ad is loaded before navigating
	private fun withAd(navigate: () -> Unit) {
		// Navigation waits for the ad's onFinish and runs after the progress indicator is hidden.
		// If either flag is false, COLD_START_FLAG is set to false and navigation runs at once, so
		// a cold start with ads off also clears the flag.
		if (activity.appSettings.COLD_START_FLAG && activity.appSettings.adsFlag) {
			activity.showProgress()
			adManager.loadInterstitialAd(object : InterstitialAdListener {
				override fun onFinish() {
					activity.hideProgress()
					navigate()
				}
			})
		} else {
			activity.appSettings.COLD_START_FLAG = false
			navigate.invoke()
		}
	}

	override fun navigateToAuthorsFragment() {
		if (fm.findFragmentById(R.id.container) is AuthorsFragment) return
		// Starts the authors list with the plain ListAuthorStrategy and no back stack entry.
		fm.replaceWithoutBackStack(R.id.container, AuthorsFragment.newInstance(ListAuthorStrategy()))
	}

	override fun navigateToSearchAuthors(searchValue: String) {
		// An AuthorsFragment already on screen is reused: it subscribes to search and receives a
		// SearchAuthorStrategy through postValue, which delivers asynchronously. Otherwise
		// routeListener is notified before a new search-mode fragment replaces the container.
		val fr = fm.findFragmentById(R.id.container)
		if (fr is AuthorsFragment) {
			fr.apply {
				setSubscribeToSearch(true)
				viewModel.source.postValue(SearchAuthorStrategy(searchValue))
			}
		} else {
			routeListener?.navigate()
			fm.replaceWithoutBackStack(
				R.id.container,
				AuthorsFragment.newInstance(SearchAuthorStrategy(searchValue), true, searchValue, true)
			)
		}
	}

	override fun navigateToSearchBookSeriesFragment() {
		fm.replaceWithBackStack(R.id.container, BookSeriesFragmentPhone.newInstanceSearchState())
		routeListener?.navigate()
	}

	override fun goToSearchAuthors(query: String) {
		// Unlike navigateToSearchAuthors, this always creates a new fragment and does not notify
		// routeListener; goToSearchReaders below behaves the same for readers.
		fm.replaceWithoutBackStack(R.id.container, AuthorsFragment.newInstance(SearchAuthorStrategy(query), true, query, true))
	}

	override fun goToSearchReaders(query: String) {
		fm.replaceWithoutBackStack(R.id.container, ReadersFragment.newInstance(SearchReaderStrategy(query), true, query, true))
	}

	override fun navigateToSearchReaders(searchValue: String) {
		// Mirrors navigateToSearchAuthors for readers: it reuses an existing ReadersFragment by
		// posting a new SearchReaderStrategy, or else notifies routeListener and replaces the
		// container.
		val fr = fm.findFragmentById(R.id.container)
		if (fr is ReadersFragment) {
			fr.apply {
				setSubscribeToSearch(true)
				viewModel.source.postValue(SearchReaderStrategy(searchValue))
			}
		} else {
			routeListener?.navigate()
			fm.replaceWithoutBackStack(
				R.id.container,
				ReadersFragment.newInstance(SearchReaderStrategy(searchValue), true, searchValue,  true)
			)
		}
	}

	override fun popLastFragment() {
        // Pops a single entry and does not notify routeListener, unlike back.
        fm.popBackStack()
    }

	override fun navigateToSubscription(paymentType: PaymentType) {
		SubscriptionActivity.start(activity, paymentType)
	}

	override fun showBookPreviewDialog(book: Book) {
		BookPreviewAlertDialog().create(activity, book)
	}

	fun startFromParam(intent: Intent) {
		// A missing extra makes the whole method a no-op.
		val startFrom = intent.getParcelableExtra<MainStartParam>("ket_start_from_param")
		startFrom?.let {
			when (startFrom.type) {
				// In horizontal layout an author or reader start opens the collections screen; in
				// vertical layout it shows that person's books list directly.
				MainStartParam.StartType.AUTHOR -> {
					val asSettings = AppSharedSettings(activity)
					if (!asSettings.isNeedUseVerticalUI) navigateToCollectionsFragment()
					else fm.replace(R.id.container,
						BooksListFragment.newInstance(
							startFrom.name, AuthorStrategy(startFrom.id, startFrom.name)))
				}
				MainStartParam.StartType.READER -> {
					val asSettings = AppSharedSettings(activity)
					if (!asSettings.isNeedUseVerticalUI) navigateToCollectionsFragment()
					else fm.replace(R.id.container,
						BooksListFragment.newInstance(
							startFrom.name, ReaderStrategy(startFrom.id, startFrom.name)))
				}
				MainStartParam.StartType.GENRE -> {
					val asSettings = AppSharedSettings(activity)
					// In horizontal layout, genres open with the given genre preselected; in
					// vertical layout the genre's books list is shown directly.
					if (!asSettings.isNeedUseVerticalUI) navigateToCategoriesFragment(startFrom.id, startFrom.name)
					else fm.replace(R.id.container,
						BooksListFragment.newInstance(
							startFrom.name, GenreStrategy(startFrom.id, startFrom.name)))
				}
				// Goes through navigateToBooksList, so the currently reading list follows the same
				// container rules as any other list.
				MainStartParam.StartType.CATEGORY_READ_BOOKS -> navigateToBooksList(Category.READING.titleRes, BookCategoryStrategy(Category.READING))
				// BookSeriesStrategy takes an Int, so the series id is narrowed with toInt(); any
				// other start type does nothing.
				MainStartParam.StartType.SERIES ->
					fm.replace(R.id.container, BooksListFragment.newInstance(
						startFrom.name, BookSeriesStrategy(startFrom.id.toInt() , startFrom.name)))
				else -> Unit
			}
		}


	}

	override fun navigateToMyBook() {
		fm.replaceWithBackStack(R.id.container, MyBookFragment.getInstance())
	}

	override fun showBooksInOrderDialog() {
		BooksInOrderDialog.show(fm)
	}

	override fun navigateToDonate() {
		SubscriptionActivity.start(activity, PaymentType.DONATE)
	}

	override fun navigateToSupportArmy() {
		// apply builds the view intent and starts it in the same block.
		Intent().apply {
			action = Intent.ACTION_VIEW
			data = Uri.parse(SUPPURT_ARMY_URL)
			activity.startActivity(this)
		}
	}

	override fun navigateToChallenge(authToken: String?) {
		val intent = Intent(activity, ChallengeActivity::class.java)
		// The token may be null and is passed through unchanged under EXTRA_TOKEN.
		intent.putExtra("EXTRA_TOKEN", authToken)
		activity.startActivity(intent)
	}

	override fun navigateToBookReader(myBook: MyBook) {
		fm.replaceWithBackStack(R.id.container, BookRedactorFragment.newInstance(myBook))
	}

	override fun navigateToFilters(navFlow: FilterNavFlow) {
		// The filter screen goes on the back stack, so back returns to the screen that opened it.
		fm.replaceWithBackStack(R.id.container, SortFragment.newInstance(navFlow))
	}

	fun navigateToNewSearch() {
		fm.replaceWithBackStack(R.id.container, NewSearchFragment.newInstance())
	}

}
