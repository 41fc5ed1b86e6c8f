/*
 * Small view helpers used across the screens: visibility, keyboard, click debounce, ad loading,
 * check state, scale type, end drawable and text-length listening. Each is a thin call on the
 * platform view, and the list forms apply the single-view form to every element in order.
 */
package com.garvedex.abook.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.addTextChangedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE hides the view but keeps its space in layout, unlike gone(), which also frees the
 * space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun List<View>.gone() = forEach { it.gone() }

fun List<View>.visible() = forEach { it.visible() }

/**
 * Uses this view's window token, so the view must be attached to the window whose keyboard is
 * showing.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Clicks closer together than SafeClickListener's cool-down are dropped. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeCLick = onSafeClick))
}

/**
 * Each ad view gets its own newly built AdRequest.
 */
fun List<AdView>.loadAd() = forEach { it.loadAd(AdRequest.Builder().build()) }

fun CompoundButton.check() {
    isChecked = true
}

fun CompoundButton.uncheck() {
    isChecked = false
}

fun List<CompoundButton>.check() = forEach { it.check() }

fun ImageView.scaleCenter() {
    scaleType = ImageView.ScaleType.CENTER
}

fun ImageView.scaleCenterCrop() {
    scaleType = ImageView.ScaleType.CENTER_CROP
}

/**
 * The zeros leave start, top and bottom empty; the relative form puts the drawable on the right in
 * left-to-right layouts and on the left in right-to-left ones.
 */
fun TextView.setDrawableEndRes(@DrawableRes res: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)

/** Tells the listener the text's length after each change. */
fun EditText.setTextSizeListener(listener: (Int) -> Unit) {
    // A null editable counts as length 0; the callback runs after every change, including setText.
    addTextChangedListener(afterTextChanged = { listener(it?.length ?: 0) })
}

/** The strings joined as getOneString joins them. */
val List<String>.oneString: String get() = getOneString()

/** Shown when isVisible, else gone. */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
