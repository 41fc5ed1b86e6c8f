/*
 * Shows a splash image matching the saved theme, then after two seconds hands off to the injected
 * router. It opens a book when the launch URI asks for one, and goes to the main screen otherwise.
 */
package com.garvedex.abook.presentation.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.core.presentation.activity.BaseActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SplashActivity : BaseActivity() {

    companion object {
        const val ARG_BOOK_ID = "arg_book_id"
        const val SHOW_BOOK_PATH = "/book/view"
    }

    private val router: ISplashRouter by instance()

    /**
     * Bound to the main looper, so the delayed routing runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun diModule(): Kodein.Module {
        return Kodein.Module("SplashActivity") {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so the layout is inflated with theme
        // and orientation already applied.
        this.setupTheme()
        this.setupUIOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val settings = AppSharedSettings(this)
        val image = findViewById<AppCompatImageView>(R.id.splash)
        if (settings.isDarkTheme()) {
            image.setImageResource(R.drawable.splash_dark)
        } else {
            image.setImageResource(R.drawable.splash)
        }

        // A missing intent or missing extra both give 0, which goes to goToMain unchanged.
        val bookId = intent?.getLongExtra(ARG_BOOK_ID, 0) ?: 0

        // Deep links to a book open it directly, everything else goes to the main screen
        handler.postDelayed({
            // The id query parameter must be non-empty; a value that doesn't parse as a Long, such
            // as "abc", reaches showBook as -1.
            if ((intent?.data?.path == SHOW_BOOK_PATH) && (intent.getData()?.getQueryParameter("id")
                    ?.isNotEmpty() == true)
            ) {
                router.showBook(intent.getData()?.getQueryParameter("id")?.toLongOrNull() ?: -1)
            } else router.goToMain(bookId)
        }, 2000)
    }

    override fun onDestroy() {
        // Drops the pending route so that leaving within the 2000 ms delay doesn't navigate from a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
