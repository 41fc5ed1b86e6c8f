/*
 * Shows one image full screen, opening with a circular reveal centred on a caller-given point and
 * closing with the reverse animation. The companion's startActivity puts the reveal centre and
 * image URL into the intent. onCreate loads the URL with Glide into the PhotoView and, when
 * allowed, keeps the container hidden until its first layout so the reveal radius can use measured
 * sizes. The back button and the system back press both run the shrinking animation, and its end
 * finishes the activity with a fade-out.
 */
package com.lantavel.animationimageviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.garvedex.abook.core.utils.setupTransparentTheme

class CircularAnimImageViewerActivity : AppCompatActivity() {
    /**
     * Read lazily from the launching intent, falling back to 0 when the intent or extra is
     * missing; both are reused as the centre of the closing animation.
     */
    private val revealX: Int by lazy {
        intent?.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0) ?: 0
    }
    private val revealY : Int by lazy {
        intent?.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0) ?: 0
    }
    /**
     * Recomputed on each read as 1.1 times the container's larger side, so a 1080x1920 container
     * gives 2112. It is 0 before layout or without the container, which is why the reveal waits
     * for a layout pass.
     */
    private val revealFinalRadius : Float
        get() {
            val layout = findViewById<ConstraintLayout>(R.id.container) ?: return 0.0f
            val height = findViewById<ConstraintLayout>(R.id.container)?.height ?: 0
            val width = layout.width
            return (1.1 * width.coerceAtLeast(height)).toFloat()
        }

    /**
     * Passing 0 as the enter animation means only the system fade-out plays when this screen
     * closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    companion object {
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        private const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
        private const val REVEAL_ANIM_DURATION = 400L

        /**
         * Below API 24 the intent is started plainly; from API 24 on, a scene-transition options
         * bundle is passed as well.
         */
        fun startActivity(activityContext: AppCompatActivity, revealX: Int, revealY: Int, imageUrl: String) {

            val intent = Intent(activityContext, CircularAnimImageViewerActivity::class.java)
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, revealX)
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, revealY)
            intent.putExtra(ARG_IMAGE_URL, imageUrl)

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                activityContext.startActivity(intent)
            } else {
                ActivityCompat.startActivity(activityContext, intent, ActivityOptions.makeSceneTransitionAnimation(activityContext).toBundle())
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupTransparentTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circular_anim_image_viewer)
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        loadImage()
        startAnimIfNeed(savedInstanceState)
    }

    /**
     * Does not call super, so back always goes through the closing animation and finishing happens
     * only when it ends.
     */
    override fun onBackPressed() {
         unRevealActivity()
    }

    private fun loadImage(){
        Glide.with(this)
            .load(intent?.getStringExtra(ARG_IMAGE_URL))
            .into(findViewById<PhotoView>(R.id.photoView))
    }

    private fun startAnimIfNeed(savedInstanceState: Bundle?){
        // A non-null saved state means the activity was recreated, so the reveal is not replayed;
        // missing coordinates also skip it.
        if (savedInstanceState == null &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)
        ) {
            val contentLayout = findViewById<ConstraintLayout>(R.id.container) ?: return
            // INVISIBLE rather than GONE keeps the container in layout, so onGlobalLayout sees its
            // real width and height.
            contentLayout.visibility = View.INVISIBLE
            val viewTreeObserver = contentLayout.viewTreeObserver
            if (viewTreeObserver?.isAlive == true) {
                contentLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        revealActivity(revealX, revealY)
                        val vto = contentLayout.viewTreeObserver
                        // Removing the listener after the first callback makes the reveal run
                        // once, not on every later layout.
                        vto?.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        } else {
            findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
        }
    }

    private fun revealActivity(x: Int, y: Int) {
        findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE

        // Grows from radius 0 around the given point to the computed radius over 400 ms, speeding
        // up as it goes.
        val circularReveal = ViewAnimationUtils.createCircularReveal(
            findViewById<ConstraintLayout>(R.id.container),
            x,
            y,
            0f,
            revealFinalRadius
        )
            .apply {
                duration = REVEAL_ANIM_DURATION
                interpolator = AccelerateInterpolator()
            }
        circularReveal.start()
    }

    private fun unRevealActivity() {
        val circularReveal = ViewAnimationUtils.createCircularReveal(
            findViewById<ConstraintLayout>(R.id.container),
            revealX,
            revealY,
            revealFinalRadius,
            0f
        )
            .apply {
                duration = REVEAL_ANIM_DURATION
            }
        // When the shrink ends, the container is hidden before finish() so the content does not
        // show again at full size once the animation's clip ends.
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<ConstraintLayout>(R.id.container)?.visibility = View.INVISIBLE
                finish()
            }
        })
        circularReveal.start()
    }
}
