/*
 * Hosts the feedback screens for a single book. The start helper packs the book id into the launch
 * intent, and onCreate reads it back and asks the router to open the comments screen. The
 * activity's own Kodein module binds the router and the view model factory, and the viewModel
 * property is built from that factory. The toolbar methods forward titles, listeners and menus to
 * the bound toolbar.
 */
package com.garvedex.abook.presentation.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.garvedex.abook.presentation.feedback.navigation.FeedbackRouter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivityFeedbackBinding
import com.garvedex.abook.presentation.utils.SimpleToolbarListener
import com.garvedex.core.presentation.activity.BindingActivity

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class FeedbackActivity : BindingActivity<ActivityFeedbackBinding>(), SimpleToolbarListener {
    /**
     * This is lazy so the injected factory is resolved on first access rather than at
     * construction. ViewModelProviders keeps one instance per activity scope.
     */
    override val viewModel: ActivityViewModel by lazy {
        ViewModelProviders.of(this, factory).get(ActivityViewModel::class.java)
    }

    companion object {
        private const val BOOK_ID_KEY = "BOOK_ID_KEY"

        /**
         * Only start uses this, so the key stays private to the activity.
         */
        private fun getIntent(activity: Activity, bookId: Long) : Intent {
            val intent = Intent(activity, FeedbackActivity::class.java)
            intent.putExtra(BOOK_ID_KEY, bookId)
            return intent
        }

        fun start(activity: Activity, bookId: Long) =
            activity.startActivity(getIntent(activity, bookId))
    }

    /**
     * This is -1 when the intent has no BOOK_ID_KEY extra, and that -1 is then passed on to
     * navigateToCommentsScreen.
     */
    private val bookId by lazy { intent.getLongExtra(BOOK_ID_KEY, -1) }

    private val router: FeedbackRouter by instance()
    private val factory: ActivityViewModelFactory by instance()

    override fun diModule() = Kodein.Module(this@FeedbackActivity::class.java.simpleName) {
        bind<ActivityViewModelFactory>() with provider { ActivityViewModelFactory() }
        // A singleton here gives one router per module, tied to this activity and the
        // fragmentContainer view.
        bind<FeedbackRouter>() with singleton { FeedbackRouter(this@FeedbackActivity as AppCompatActivity, R.id.fragmentContainer)
        }
        bind<ViewModel>(tag = "ActivityViewModel") with provider {
            ActivityViewModel()
        }
    }

    override fun getLayoutRes() = R.layout.activity_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(com.garvedex.abook.core.presentation.R.style.ColorAppTheme_White)
        // The comments screen is opened only when the router reports an empty container.
        if (router.containerIsEmpty())
            router.navigateToCommentsScreen(bookId)
    }

    override fun setTitle(title: String?) {
        // A null title clears the toolbar text to "".
        binding.toolbar.title = title ?: ""
    }

    override fun setTitle(title: Int?) {
        // A non-null value is treated as a string resource id, and null clears the title.
        binding.toolbar.title = title?.let { getString(it) } ?: ""
    }

    override fun setOnNavigationClickListener(listener: View.OnClickListener) {
        binding.toolbar.setNavigationOnClickListener(listener)
    }

    override fun setMenuListener(listener: Toolbar.OnMenuItemClickListener) {
        binding.toolbar.setOnMenuItemClickListener(listener)
    }

    override fun setToolbarMenu(menu: Int?) {
        // The menu is cleared first so repeated calls replace the items instead of adding to them.
        // A null menu leaves the toolbar with no items.
        binding.toolbar.menu.clear()
        menu?.let {
            binding.toolbar.inflateMenu(it)
        }
    }
}
