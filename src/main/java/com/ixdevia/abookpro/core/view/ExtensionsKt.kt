/*
 * Small helpers for Android views. They switch visibility, set click listeners, show or hide the
 * soft keyboard, change margins, padding and height, walk child views and load ads. Every click
 * helper wraps its callback in a SafeClickListener and passes it a number: 2000 for MaterialButton
 * and 1000 everywhere else. The keyboard helpers get InputMethodManager from the view's own
 * context.
 */
@file:JvmName("ExtensionsKt")

package com.ixdevia.abookpro.core.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import app.ui.click.SafeClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, so its neighbours move into its space; hideStroke below uses
 * INVISIBLE, which keeps the space.
 */
fun View.hide() {
    this.visibility = View.GONE
}

fun MaterialToolbar.hideAllMenuItems() {
    for (item in this.menu) {
        item.isVisible = false
    }
}

/**
 * The lambda is wrapped in a SafeClickListener built with 1000, and that listener replaces any
 * listener set before.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener =
        SafeClickListener(1000) { v -> onSafeClick(v) }
    setOnClickListener(safeClickListener)
}

fun TextView.setSafeOnClickListener(onSafeClick: View.OnClickListener) {
    val safeClickListener =
        SafeClickListener(1000) { v -> onSafeClick.onClick(v) }
    setOnClickListener(safeClickListener)
}

/**
 * Walks the tree depth-first, visiting each child before its own children, but never passes the
 * receiver itself. For example, a FrameLayout holding a TextView gives function the FrameLayout
 * and then the TextView.
 */
fun ViewGroup.forEachChildView(function: (View) -> Unit) {
    val viewGroup = this
    var i = 0
    // The child count is read once, before the loop starts.
    val j = viewGroup.childCount
    while (i < j) {
        val view = viewGroup.getChildAt(i)
        function(view)
        if (view is ViewGroup)
            view.forEachChildView(function)
        ++i
    }
}

fun View.hideKeyboard() {
    // The keyboard is hidden using this view's window token, so any attached view in the same
    // window will do.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun BottomNavigationView.setBottomMargin(bottomMargin: Int) {

    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
    // requestLayout makes the parent lay out again so the new margin takes effect. The cast above
    // throws ClassCastException for params without margins.
    requestLayout()
}

fun ViewGroup.setPaddingBottom(bottom:Int){
    // Only the bottom padding changes; the left, top and right values are passed back unchanged.
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun MaterialButton.setSafeButtonClickListener(onSafeClick: View.OnClickListener) {
    val safeClickListener =
        SafeClickListener(2000) { v -> onSafeClick.onClick(v) }
    setOnClickListener(safeClickListener)
}

fun TextInputEditText.showKeyboardDelayed() {
    // Focus is requested 300 ms later. This only moves focus and does not call showSoftInput
    // itself.
    postDelayed({
                    requestFocus()
                }, 300)
}

fun View.showView() = show()

fun View.hideView() = hide()

/** The stroke under the first option of a filter pair. */
fun View.showStroke() {
    this.visibility = View.VISIBLE
}

fun View.hideStroke() {
    // INVISIBLE keeps the view's space in the layout, so the surrounding views do not shift when
    // the stroke is toggled.
    this.visibility = View.INVISIBLE
}

fun View.setSafeClickListener(onSafeClick: View.OnClickListener) {
    setOnClickListener(SafeClickListener(1000) { v -> onSafeClick.onClick(v) })
}

fun View.setSafeClickAction(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(1000) { v -> onSafeClick(v) })
}

fun View.setSingleClickListener(onClick: View.OnClickListener) {
    setOnClickListener(SafeClickListener(1000) { v -> onClick.onClick(v) })
}

/** Moves the view vertically by [offset] pixels from its laid-out place. */
fun View.translateY(offset: Int) {
    // The Int offset becomes a Float in pixels; 0 puts the view back at its laid-out place.
    translationY = offset.toFloat()
}

/** Throws ClassCastException unless the layout params are MarginLayoutParams. */
fun View.setTopMargin(topMargin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
    // Without requestLayout the changed topMargin would not be applied until some other layout
    // pass.
    requestLayout()
}

fun View.setHeight(height: Int) {
    // Assigning layoutParams back, rather than only changing its height, goes through
    // setLayoutParams, which requests a new layout.
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard without forcing it, and the input method acts on the
    // focused view.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showKeyboard(view: View) = view.showKeyboard()

fun View.focusWithKeyboard() {
    // Focus comes first, so the showSoftInput call that follows is aimed at the view that now has
    // focus.
    requestFocus()
    showKeyboard()
}

/** Collapses the app bar that holds the toolbar. */
fun MaterialToolbar.collapse() {
    (parent as? AppBarLayout)?.setExpanded(false, true)
}

fun AdView.loadAd() {
    // Every call builds a new default AdRequest with no extra options.
    loadAd(AdRequest.Builder().build())
}
