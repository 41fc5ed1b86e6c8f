/*
 * Navigation targets the splash screen hands control to after its delay.
 */
package com.garvedex.abook.presentation.splash

interface ISplashRouter {

    fun goToMain(bookId: Long)

    fun showBook(bookId: Long)
}
