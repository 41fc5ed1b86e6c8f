/*
 * Adds activity extensions for UI feedback. One shows a short Snackbar with an empty message and
 * overlays an inflated error layout on it. The other clears FLAG_NOT_TOUCHABLE so that the window
 * accepts touches again.
 */
package app.ui.util

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.ui.databinding.ErrorSnackbarBinding
import androidx.core.content.res.ResourcesCompat

fun AppCompatActivity.showErrorSnackbar(@StringRes messageResId: Int) {
    val container: View = findViewById(android.R.id.content)
    val s: Snackbar = Snackbar.make(container, "", Snackbar.LENGTH_SHORT)
    val binding: ErrorSnackbarBinding = ErrorSnackbarBinding.inflate(layoutInflater)
    // A transparent background and zero padding let the custom layout cover the snackbar without
    // the default frame showing around it.
    s.getView().setBackgroundColor(Color.TRANSPARENT)

    val layout: Snackbar.SnackbarLayout = s.getView() as Snackbar.SnackbarLayout
    layout.setPadding(0, 0, 0, 0)
    val message: String = getString(messageResId)
    binding.messageView.setText(message)
    binding.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        ResourcesCompat.getDrawable(resources, R.drawable.ic_error_red, null),
        null, null, null
    )

    // The custom view is added next to the snackbar's default text view, which stays empty.
    layout.addView(binding.root)
    s.show()
}

/**
 * Clearing FLAG_NOT_TOUCHABLE lets the window receive touch events again.
 */
fun FragmentActivity.clearFullscreenFlag() {
    (this as AppCompatActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
