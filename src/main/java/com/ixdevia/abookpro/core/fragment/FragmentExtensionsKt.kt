/*
 * Fragment helpers that run a suspend block in the fragment's lifecycleScope, open a URL or a
 * share chooser through implicit intents, and show short custom snackbars. Both snackbar helpers
 * follow the same steps. Each makes an empty Snackbar, clears its background and padding, and then
 * adds the root of an inflated binding as the visible content. Both do nothing when view is null.
 */
package com.ixdevia.abookpro.core.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.ui.databinding.ErrorSnackbarBinding
import com.ixdevia.abookpro.ui.databinding.SuccessSnackbarBinding
import kotlinx.coroutines.launch

fun <F : Fragment> F.launchWithViewLifecycle(
    block: suspend F.() -> Unit
) {
    lifecycleScope.launch {
        // The block runs with the fragment itself as receiver, so it can call fragment members
        // directly.
        block()
    }
}

fun Fragment.openUrl(url: String) {
    val realUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(realUrl))
    // If no installed app can handle the intent, startActivity throws ActivityNotFoundException,
    // and this function does not catch it.
    startActivity(intent)
}

fun Fragment.shareText(content: String, title: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        type = "text/plain"
    }
    // The chooser uses title as its heading and asks the user to pick the target app.
    val shareIntent = Intent.createChooser(sendIntent, title)
    startActivity(shareIntent)
}

fun Fragment.showErrorSnackbar(@StringRes messageRes: Int, view: View?) {
    view?.let {
        // The message is empty because the visible text comes from the binding that is added
        // below.
        val snackbar = Snackbar.make(it, "", BaseTransientBottomBar.LENGTH_SHORT)
        val snackbarView = snackbar.view.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        val padding = 0
        val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
        // With zero padding, the added binding root lines up with the transparent snackbar edges.
        snackbarLayout.setPadding(padding, padding, padding, padding)

        // This is inflated without a parent and then added to snackbarLayout as an extra child
        // next to the snackbar's default content.
        val snackbarBinding = ErrorSnackbarBinding.inflate(layoutInflater)
        snackbarBinding.messageView.setText(getString(messageRes))

        val drawableText =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_error_red, null)
        // The error icon goes on the start side, which is the left in LTR layouts and the right in
        // RTL layouts.
        snackbarBinding.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableText,
            null,
            null,
            null
        )
        snackbarLayout.addView(snackbarBinding.root)
        snackbar.apply {
            show()
        }
    }
}

fun Fragment.showSuccessSnackbar(@StringRes messageRes: Int, view: View?) {
    view?.let {
        val snackbar = Snackbar.make(it, "", BaseTransientBottomBar.LENGTH_SHORT)
        val snackbarView = snackbar.view.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Unlike the error variant, this one stretches to full width and pins to the bottom
        // centre. The cast only works when the params are FrameLayout.LayoutParams and throws
        // ClassCastException otherwise.
        snackbarView.layoutParams = (snackbarView.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        val padding = 0
        val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(padding, padding, padding, padding)

        val snackbarBinding = SuccessSnackbarBinding.inflate(layoutInflater)

        snackbarBinding.messageView.setText(getString(messageRes))
        snackbarLayout.addView(snackbarBinding.root)
        snackbar.apply {
            show()
        }
    }
}
