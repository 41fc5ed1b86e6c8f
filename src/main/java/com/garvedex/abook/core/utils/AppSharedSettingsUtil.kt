/*
 * Activity helpers that read AppSharedSettings and apply the stored theme and orientation.
 * setTheme affects only views inflated afterwards, so the theme helpers belong before
 * setContentView. Each call creates a fresh AppSharedSettings over the same preferences.
 */
package com.garvedex.abook.core.utils

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.core.presentation.R

fun AppCompatActivity.setupTheme() =
        if (AppSharedSettings(this).isDarkTheme()) setTheme(R.style.ColorAppTheme_Dark) else setTheme(R.style.ColorAppTheme_White)

fun AppCompatActivity.setupTransparentTheme() = if (AppSharedSettings(this).isDarkTheme())
    setTheme(R.style.ColorAppTheme_Dark_Transparent) else setTheme(R.style.ColorAppTheme_White_Transparent)


fun AppCompatActivity.setupUIOrientation() = setRequestedOrientation(
    if (AppSharedSettings(this).isNeedUseVerticalUI())
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    else
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
)
