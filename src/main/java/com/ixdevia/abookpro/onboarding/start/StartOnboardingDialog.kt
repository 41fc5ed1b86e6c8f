/*
 * Shows a fullscreen dialog that dims the screen except for a circle around one bottom-bar tab
 * icon. On creation it measures the icon centres and passes them to the activity-scoped view
 * model, then draws around whatever centeredItem holds. A result under TAG marks the tour shown
 * and closes the dialog; destroying the view posts a dismiss result and removes the layout
 * listener added on the bar.
 */
package com.ixdevia.abookpro.onboarding.start

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.descendants
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.di.BaseApplication
import kotlinx.coroutines.launch
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.DialogStartOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartOnboardingDialog : Hilt_StartOnboardingDialog(R.layout.dialog_start_onboarding) {

    internal val viewModel: StartOnboardingViewModel by activityViewModels()
    private val binding by FragmentViewBindingProperty(this, DialogStartOnboardingBinding::class.java)
    /**
     * Added to the bottom bar's global layout callbacks in onViewCreated and removed in
     * onDestroyView, so it does not stay on the bar after the view goes.
     */
    private val layoutListener = CentresLayoutListener(this)

    companion object {
        const val TAG = "StartOnboardingDialog"
        // The hints report under this key; the dialog listens for it under TAG.
        const val REQUEST_KEY = TAG
        val highlightRadiusRes = R.dimen.dp24

        // Divides the value by the screen width in pixels, e.g. 540 on a 1080-pixel-wide screen
        // gives 0.5.
        fun toWidthFraction(context: Context, valueInDp: Int): Float {
            return valueInDp / context.resources.displayMetrics.widthPixels.toFloat()
        }
    }

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle_Fullscreen

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted with an empty bundle each time the view is destroyed, for listeners under this
        // key on the parent fragment manager.
        setFragmentResult("DISMISS_START_ONBOARDING_DIALOG_TAG", Bundle.EMPTY)

        val bottom = activity?.findViewById<BottomNavigationView>(R.id.bottomBar)
        bottom?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setState(collectTabCentres())

        // Bound to the view lifecycle, so the listener is dropped with the view; a later
        // registration under the same key replaces it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            TAG, viewLifecycleOwner){ _, _ ->
            // Finished (the settings hint) or skipped ("Skip all"), the tour is kept as shown, so the next start skips it
            val store = ((requireActivity().application as BaseApplication).generatedComponent() as AppComponent).limitDataStoreProvider.get()
            // Launched in the activity's scope so the write is not cancelled by the dismissal on
            // the next line.
            requireActivity().lifecycleScope.launch { store.setOnboardingShown() }
            dismissAllowingStateLoss()
        }

        val bottom = activity?.findViewById<BottomNavigationView>(R.id.bottomBar)
        bottom?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        binding.focusComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {

                // Each new value redraws the canvas; null means no item is highlighted.
                val centeredItem by viewModel.centeredItem.collectAsState()

                // Dims the whole screen except for a circle around the highlighted item
                Canvas(Modifier.fillMaxSize()) {
                    // A square of side twice the radius around the item, e.g. centre (405, 2144)
                    // and a 63 px radius give Rect(342, 2081, 468, 2207); with no item, an empty
                    // rect at the origin cuts nothing out.
                    val oval = centeredItem?.let {
                            val radius = resources.getDimension(highlightRadiusRes)
                            Rect(
                                it.x - radius, it.y - radius,
                                it.x + radius, it.y + radius,
                            )
                        } ?: Rect(Offset.Zero, 0f)

                    val border = Path().apply {
                        addOval(oval)
                    }

                    // Difference clipping excludes the oval, so the 60% black fill covers
                    // everything outside the circle.
                    withTransform(
                        transformBlock = { clipPath(border, ClipOp.Difference) },
                        drawBlock = { drawRect(SolidColor(Color.Black.copy(alpha = 0.60f))) },
                    )
                }
            }
        }
    }

    // On-screen centres of the icons of the bottom bar items
    fun collectTabCentres(): ArrayList<Offset> {
        val tabLayout = activity?.findViewById<BottomNavigationView>(R.id.bottomBar)
        // The bar's first descendant, its first child, holds the tabs; if the bar is missing or
        // this is not a ViewGroup, the list comes back empty.
        val rootView = tabLayout?.descendants?.firstOrNull()

        return ArrayList<Offset>().apply {
            if (rootView is ViewGroup) {
                for (childIndex in 0 until rootView.childCount) {
                    // Every child must be a ViewGroup or this cast throws; one entry is added per
                    // child, in child order.
                    val tab = rootView.getChildAt(childIndex) as ViewGroup
                    val tabIcon = tab.descendants.firstOrNull()

                    val (centreX, centreY) = intArrayOf(0, 0).apply(tab::getLocationOnScreen)

                    // Centre = tab's on-screen top-left + icon position in the tab + half the icon
                    // size (integer division), e.g. tab (270, 2100), icon at (111, 20) sized 48
                    // gives (405, 2144); with no icon it is the tab's corner.
                    val iconCentreX = tabIcon?.width?.div(2) ?: 0
                    val iconCentreY = tabIcon?.height?.div(2) ?: 0
                    val iconsOffsetX = tabIcon?.x?.toInt() ?: 0
                    val iconsOffsetY = tabIcon?.y?.toInt() ?: 0

                    add(
                        Offset(
                            x = (centreX + iconCentreX + iconsOffsetX).toFloat(),
                            y = (centreY + iconCentreY + iconsOffsetY).toFloat(),
                        )
                    )
                }
            }
        }
    }
}
