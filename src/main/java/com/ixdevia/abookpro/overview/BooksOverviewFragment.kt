package com.ixdevia.abookpro.overview

import app.analytics.AnalyticsManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.overview.collection.book.BooksCollectionsFragment
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragment
import com.ixdevia.abookpro.overview.collection.local.LocalBooksCollectionFragment
import com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionFragment
import com.ixdevia.abookpro.overview.databinding.FragmentBooksOverviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

/**
 * Основной экран с содержимым книг
 *
 */
@AndroidEntryPoint
class BooksOverviewFragment : Hilt_BooksOverviewFragment(R.layout.fragment_books_overview) {

    private val binding by FragmentViewBindingProperty(this, FragmentBooksOverviewBinding::class.java)

    internal val viewModel by viewModels<BooksOverviewViewModel>()

    private val navigator by lazy { findNavController() }

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticManager: AnalyticsManager

    override fun onResume() {
        super.onResume()
        // The title is set in onResume so it is applied again each time this screen comes back to
        // the foreground.
        toolbarListener.apply {
            setToolbarTitle(getString(R.string.books_toolbar_title))
            showToolbar()
        }
    }

    private fun setupListeners() {

        binding.randomBook.root.setOnClickListener {
            // The analytics event and the random book request run only from the block given to
            // executeWithAd.
            adsManager.executeWithAd {
                analyticManager.logEvent("GOOD_LUCK_BOOK_OPENED")
                viewModel.onRandomBook()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The order is x then y, matching pos[0] and pos[1] in onViewStateRestored.
        outState.putIntArray(
            ARTICLE_SCROLL_POSITION,
            intArrayOf(scrollPosition.x, scrollPosition.y)
        )
    }

    /**
     * This starts at (0, 0), so state saved before any scroll restores the view to the top.
     */
    val scrollPosition = Point(0, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()

        binding.scrollView.setOnScrollChangeListener(
            ScrollPositionListener(this)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of the previous event when a new one arrives.
                viewModel.randomBookFlow
                    .collectLatest {
                        // We need to wait until UX components appear otherwise they're null
                        while (this@BooksOverviewFragment.view == null) { }
                        when(it) {
                            is BooksOverviewViewModel.OverviewEvent.Completed -> {
                                // A Completed event is reported to the user as an error snackbar.
                                showErrorSnackbar(R.string.error_feedback_title, this@BooksOverviewFragment.view)
                            }
                            is BooksOverviewViewModel.OverviewEvent.ToBookInfo -> {
                                // Переходим к экрану с информацией о книге
                                val book = BookInfoSourceStrategy.AppBook(it.book.id, null)
                                val action =
                                    BooksOverviewFragmentDirections.toBooksInfo(book)
                                navigator.navigateWithDirections(action, null)
                            }
                        }
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bannerState
                    .collectLatest { state ->
                        // We need to wait until UX components appear otherwise they're null
                        while (this@BooksOverviewFragment.view == null) { }
                        val remoteBannerBinding = binding.remoteBanner
                        when (state) {
                            // An error hides the whole banner, including its root.
                            BooksOverviewViewModel.BannerState.Error -> {
                                remoteBannerBinding.content.hide()
                                remoteBannerBinding.root.hide()
                                remoteBannerBinding.shimmerView.hide()
                            }
                            is BooksOverviewViewModel.BannerState.Content -> {
                                val remoteBanner = state.remoteBanner
                                // Content hides the shimmer and shows the content but leaves root
                                // visibility as it is.
                                remoteBannerBinding.shimmerView.hide()
                                binding.remoteBanner.content.show()

                                // Each banner part is styled in its own runCatching, so a
                                // malformed colour only affects that part. Here the text
                                // assignment comes after the colour parse, so a bad textColor
                                // leaves title and description text unset as well.
                                runCatching {
                                    val context = binding.remoteBanner
                                    val textColor = remoteBanner
                                        .textColor.toColorInt()
                                    context.title.setTextColor(textColor)
                                    context.description.setTextColor(textColor)

                                    context.apply {
                                        title.text = remoteBanner.title
                                        description.text = remoteBanner.description
                                    }
                                }

                                runCatching {
                                    val fallbackBackgroundColor = ContextCompat
                                        .getColor(requireContext(), R.color.window_background_color)
                                    // Получаем размер критерия ширины приложения
                                    val bgImageUrl: String? = when (resources.configuration.screenWidthDp) {
                                        in smallScreenWidths -> remoteBanner.smallBgImage
                                        in mediumScreenWidths -> remoteBanner.mediumBgImage
                                        else -> remoteBanner.largeBgImage
                                    }

                                    // This is parsed before the image view is touched. A malformed
                                    // bannerColor skips the fallback and the URL in this block
                                    // even when a URL is present.
                                    val backgroundColor = remoteBanner.bannerColor
                                        .toColorInt()
                                    binding.remoteBanner.backgroundImage.apply {
                                        fallback = fallbackBackgroundColor.toDrawable()
                                        // With no URL for this width, the plain banner colour
                                        // fills the background instead.
                                        if (bgImageUrl != null) {
                                            imageUrl = bgImageUrl
                                        } else {
                                            setImageDrawable(backgroundColor.toDrawable())
                                        }
                                    }
                                }

                                runCatching {
                                    binding.remoteBanner.actionButton.apply {
                                        text = remoteBanner.textButton
                                        setTextColor(remoteBanner.buttonTextColor.toColorInt())
                                        setBackgroundColor(remoteBanner.buttonColor.toColorInt())
                                        setOnClickListener {
                                            val intent = Intent().apply {
                                                action = Intent.ACTION_VIEW
                                                data = Uri.parse(remoteBanner.adLink)
                                            }
                                            startActivity(intent)
                                        }
                                    }
                                }

                                // This is outside runCatching. The fallback is set before the URL,
                                // so a failed load shows the window background colour.
                                val mainImageFallback = ContextCompat
                                    .getColor(requireContext(), R.color.window_background_color)
                                        remoteBannerBinding.mainImage.fallback =
                                            mainImageFallback.toDrawable()
                                    remoteBannerBinding.mainImage.imageUrl = remoteBanner.image

                            }
                            // Loading swaps the content for the shimmer placeholder.
                            BooksOverviewViewModel.BannerState.Loading -> {
                                remoteBannerBinding.content.hide()
                                remoteBannerBinding.shimmerView.show()
                            }
                        }
                    }
            }
        }

        // replace, not add, clears any fragment already in the container, so a recreated view
        // holds one collection per slot.
        childFragmentManager.beginTransaction()
            .replace(binding.reading.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.Reading(getString(R.string.reading_books_title))
            )).commit()

        childFragmentManager.beginTransaction()
            .replace(binding.popular.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.Popular(getString(R.string.popular_books_title))))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.newBooks.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.New(getString(R.string.new_books_title))))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.loaded.id, LoadedBooksCollectionFragment())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.viewed.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.Viewed(getString(R.string.viewed_books_title))))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.listeningNow.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.ListeningNow(getString(R.string.listening_books_title))))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.ratingBooks.id, BooksCollectionsFragment.newInstance(
                BooksSourceStrategy.Rating(getString(R.string.rating_books_title))))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.series.id, SeriesCollectionFragment())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.local.id, LocalBooksCollectionFragment())
            .commit()

        // The banner is requested once per view creation.
        viewModel.loadRemoteBanner()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore the saved scroll position
        savedInstanceState?.let {
            binding.scrollView.apply {
                val array = savedInstanceState
                    .getIntArray(ARTICLE_SCROLL_POSITION)
                // The restore is delayed 200 ms so it runs after the current layout pass.
                // ScrollView limits scrollTo to the content height, so scrolling too early can
                // stop short.
                array?.let { pos -> postDelayed({ scrollTo(pos[0], pos[1]) }, 200L) }
            }
        }
    }

    companion object {

        private const val ARTICLE_SCROLL_POSITION = "ARTICLE_SCROLL_POSITION"

        // Colour strings may come without the leading '#'
        private fun String.toColorInt() = when {
            // Color.parseColor throws IllegalArgumentException on an unrecognised format, so every
            // caller sits inside runCatching or accepts the throw. A value with no '#' gets one
            // added, so "FF8800" becomes "#FF8800".
            this.contains("#") -> Color.parseColor(this)
            else -> Color.parseColor("#$this")
        }

        /**
         * Width bounds in dp. Both ends of each range are inclusive, and the two ranges do not
         * overlap.
         */
        private val smallScreenWidths = IntRange(1, 400)

        private val mediumScreenWidths = IntRange(401, 599)
    }

}
