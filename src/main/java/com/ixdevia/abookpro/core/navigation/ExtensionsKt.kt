/*
 * NavController extensions that navigate by destination id or NavDirections and catch every
 * Throwable, so a failed navigation is reported or logged instead of crashing.
 * navigateWithDirections and navigateWithId build options that launch single-top, pop back to the
 * current entry while keeping it, and add slide animations through applySlideAnimations.
 * tryNavigate clears the whole graph instead and returns success as a Boolean. Any call that goes
 * through getCurrentEntry needs a current back stack entry, or it falls into its catch.
 * findRootIds maps bottom navigation menu items to destination ids.
 */
@file:JvmName("ExtensionsKt")

package com.ixdevia.abookpro.core.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdevia.abookpro.R
import logging.Logger

fun NavController.navigateWithDirections(
    directions: NavDirections,
    builder: NavOptions.Builder? = null
) {
    try {
        val options = builder ?: NavOptions.Builder().apply {
            setLaunchSingleTop(true)
            // Keeps the current destination under the new one, so Back returns to it. An empty back
            // stack makes getCurrentEntry throw, which the catch reports.
            setPopUpTo(getCurrentEntry().destination.id, inclusive = false)
        }
        options.applySlideAnimations()
        val navOptions = options.build()
        navigate(
            resId = directions.actionId,
            args = directions.arguments,
            navOptions = navOptions
        )
    } catch (e: Throwable) {
        Logger.reportException(Exception("Navigation crash", e))
    }
}

fun NavController.navigateWithId(@IdRes resId: Int, args: Bundle? = null) {
    try {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(getCurrentEntry().destination.id, inclusive = false)
        options.applySlideAnimations()
        navigate(resId = resId, args = args, navOptions = options.build())
    } catch (e: Throwable) {
        Logger.reportException(Exception("Navigation crash", e))
    }
}

/**
 * Uses no options, so there are no animations and no back stack changes; failures go to
 * Logger.logError rather than reportException.
 */
fun NavController.navigateOrLog(destinationId: Int, args: Bundle?) {
    try {
        navigate(resId = destinationId, args = args, navOptions = null)
    } catch (e: Throwable) {
        Logger.logError(e)
    }
}

fun NavController.navigateDirectionsOrLog(directions: NavDirections) {
    try {
        navigate(resId = directions.actionId, args = directions.arguments, navOptions = null)
    } catch (e: Throwable) {
        Logger.logError(e)
    }
}

/**
 * Returns false instead of throwing when navigate fails, so callers can branch on the result.
 */
fun NavController.tryNavigate(@IdRes resId: Int): Boolean {
    return try {
        navigate(
            resId = resId,
            args = Bundle.EMPTY,
            navOptions = navOptions {
                // Popping up to the graph's own id inclusively empties the back stack, so the new
                // destination becomes its only entry.
                popUpTo(graph.id) { inclusive = true }
                anim {
                    enter = R.anim.nav_default_enter_anim
                    exit = R.anim.nav_default_exit_anim
                    popEnter = R.anim.nav_default_pop_enter_anim
                    popExit = R.anim.nav_default_pop_exit_anim
                }
            }
        )
        true
    } catch (e: Throwable) {
        Logger.reportException(Exception("Navigation crash", e))
        false
    }
}

fun NavController.findRootIds(view: BottomNavigationView): Set<Int> {
    return view.menu.children
        .mapNotNull { menuItem ->
            val destination = graph.findNode(menuItem.itemId)
            // NavGraph is a subclass of NavDestination, so it must be tested first; a nested graph
            // contributes its start destination id. Items with no matching node hit else and are
            // dropped.
            when (destination) {
                is NavGraph -> destination.startDestinationId
                is NavDestination -> destination.id
                else -> null
            }
        }
        .toSet()
}

/**
 * error throws IllegalStateException when nothing is on the back stack.
 */
fun NavController.getCurrentEntry(): NavBackStackEntry {
    return currentBackStackEntry ?: error("Current back stack entry is null")
}

/**
 * The enter and exit animations play on forward navigation, and the pop pair plays on Back, so the
 * back transition mirrors the forward one.
 */
fun NavOptions.Builder.applySlideAnimations() {
    setEnterAnim(R.anim.slide_in_right)
    setExitAnim(R.anim.slide_out_left)
    setPopEnterAnim(R.anim.slide_in_left)
    setPopExitAnim(R.anim.slide_out_right)
}

/** Navigates with the given options; a navigation failure is logged, not thrown. */
fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions?) {
    try {
        navigate(directions, navOptions)
    } catch (e: Throwable) {
        Logger.logError(e)
    }
}

/**
 * Same effect as applySlideAnimations under a second name.
 */
fun NavOptions.Builder.setSlideAnimations() = applySlideAnimations()
