/*
 * Shows the available subscriptions as a horizontally paged card carousel and starts a purchase
 * when a card asks for one. The view model, built through an assisted factory, supplies four flows
 * that onViewCreated collects while the fragment is at least started: the subscription list,
 * purchase events, whether a subscription is active, and the remaining time. Card actions come
 * back through onSubscribe to the view model, and a success event pops this screen. Toolbar and
 * bottom bar visibility are swapped on resume and swapped back on stop.
 */
package com.ixdevia.abookpro.subscriptions

import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.garvedex.abook.core.utils.TimeUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolderClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.subscriptions.databinding.FragmentSubscriptionsBinding
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.AssistedViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.subscriptions.ui.SubscriptionsAdapter
import app.subscriptions.ui.SubscriptionsAdapter.SubscriptionListItem
import decoration.PageSelectionListener as PageOffsetTransformer
import decoration.SpacingItemDecoration
import bottomnav.BottomNavListener
import toolbar.ToolbarListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SubscriptionsFragment : SubscriptionsAdapter.SubscriptionActionListener,
    Hilt_SubscriptionsFragment(R.layout.fragment_subscriptions) {

    private val binding by FragmentViewBindingProperty(this, FragmentSubscriptionsBinding::class.java)

    /**
     * Created lazily on first access. The factory lambda reads the lateinit fields factory and
     * billingManager, so if it runs before injection has set them, the access throws.
     */
    private val viewModel by viewModels<SubscriptionsViewModel> {
        AssistedViewModelFactory(
            this,
            { factory.create(billingManager) },
            arguments ?: Bundle.EMPTY
        )
    }

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * Paired with onStop: the toolbar is shown and the bottom bar hidden while this screen is
     * resumed, and the stop callback reverses both.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onStop() {
        super.onStop()
        toolbarListener.hideToolbar()
        bottomNavListener.showBottomBar()
    }

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var factory: SubscriptionsViewModel.Factory

    private val navigator by lazy {
        findNavController()
    }

    private val subscriptionAdapter by lazy { SubscriptionsAdapter(this) }

    private val args: SubscriptionsFragmentArgs by navArgs()

    /**
     * Read once from the navigation arguments. Its ordinal later serves as the page index to
     * select.
     */
    private val type by lazy {
        args.type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            subscriptionsList.apply {
                // Example: a 1080 px wide screen and an 800 px card give sideOffset = (1080 - 800)
                // / 2 = 140 px. The division is integer, so an odd difference drops the half
                // pixel.
                val cardWidth = resources.getDimensionPixelOffset(R.dimen.subscription_card_width)
                val displayMetrics = context.resources.displayMetrics
                val screenSize = Point()
                screenSize.x = displayMetrics.widthPixels
                screenSize.y = displayMetrics.heightPixels
                //Side space that centers a card on the screen
                val sideOffset = (screenSize.x - cardWidth) / 2
                // With clipping off and three offscreen pages kept laid out, the neighbouring
                // cards inside the side padding stay drawn next to the centred one.
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                (children.firstOrNull() as RecyclerView).addItemDecoration(
                    SpacingItemDecoration(sideOffset, sideOffset)
                )
                // The spacing decoration and the overscroll setting both reach ViewPager2's
                // internal RecyclerView as its first child. The cast throws if that child is
                // missing or is not a RecyclerView.
                setPageTransformer(PageOffsetTransformer(sideOffset, this))
                (children.firstOrNull() as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                adapter = subscriptionAdapter
            }
            indicator.setViewPager2(subscriptionsList)

            //Available subscriptions
            val subscriptionsFlow = viewModel.subscriptionsState
            // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed. Through repeatOnLifecycle on the fragment, it also stops below STARTED
            // and collects again from the flow when the fragment restarts.
            viewLifecycleOwner.lifecycleScope.launch {
                this@SubscriptionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // With collectLatest, a new list cancels any block still running for the
                    // previous one, including its pending delay and page selection.
                    subscriptionsFlow.collectLatest { subscriptions ->
                        //Wait until the fragment's view exists
                        while (this@SubscriptionsFragment.view == null) {}
                        // An empty list is shown as a single error card built from string
                        // resources. The function returns early, so no page is selected.
                        if (subscriptions.isEmpty()) {
                            val title = requireContext().getString(R.string.error)
                            val description = requireContext().getString(R.string.purchase_internet_error)
                            subscriptionAdapter.submitList(
                                listOf<SubscriptionListItem>(SubscriptionListItem.Error(title, description))
                            )
                            return@collectLatest
                        }
                        val subscriptionsItem = subscriptions.map {
                            SubscriptionListItem.Subscription(it)
                        }
                        subscriptionAdapter.submitList(subscriptionsItem)
                        // The pause separates submitList from the page selection. The selected
                        // position is the type's ordinal, so the list must follow the enum's
                        // declaration order for the carousel to land on the requested type.
                        delay(200L)
                        //Select the page of the requested subscription type
                        binding.subscriptionsList.setCurrentItem(type.ordinal, true)
                    }
                }
            }
            //Purchase error or success
            val eventsFlow = viewModel.eventsFlow
            viewLifecycleOwner.lifecycleScope.launch {
                this@SubscriptionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventsFlow.collectLatest { uiEvent ->
                        //Wait until the fragment's view exists
                        while (this@SubscriptionsFragment.view == null) {}
                        when (uiEvent) {
                            // A purchase error leaves the screen as it is.
                            SubscriptionsViewModel.UiEvent.PurchaseErrorEvent -> {
                            }
                            SubscriptionsViewModel.UiEvent.PurchaseSuccessEvent -> {
                                //Close the screen after a successful purchase
                                navigator.popBackStack()
                            }
                        }
                    }
                }
            }
            //The timer is hidden while a subscription is active
            val subscriptionFlow = viewModel.subscriptionState
            viewLifecycleOwner.lifecycleScope.launch {
                this@SubscriptionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    subscriptionFlow.collectLatest {
                        //Wait until the fragment's view exists
                        while (this@SubscriptionsFragment.view == null) {}
                        // A true value hides the timer and a false value shows it.
                        binding.timer.isVisible = it.not()
                    }
                }
            }
            //Remaining time
            val remainingTimeFlow = viewModel.remainingTime
            viewLifecycleOwner.lifecycleScope.launch {
                this@SubscriptionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    remainingTimeFlow.collectLatest {
                        //Wait until the fragment's view exists
                        while (this@SubscriptionsFragment.view == null) {}
                        // Each value is formatted by TimeUtils.millisecondsToTime before it
                        // replaces the timer text.
                        binding.timer.text = TimeUtils.millisecondsToTime(it)
                    }
                }
            }
            toolbar.setNavigationOnClickListener {
                navigator.popBackStack()
            }
            timer.setOnClickListener(BookViewHolderClickListener(3, this, this@SubscriptionsFragment))
        }
    }

    /**
     * Called by the adapter when a card asks to subscribe. The outcome comes back later on
     * eventsFlow, where a success closes the screen.
     */
    override fun onSubscribe(id: String) {
        viewModel.subscribe(id)
    }

}
