/*
 * Declares a router interface with no members.
 */
package com.garvedex.abook.presentation.mybooks.navigation

interface MyBookRouter {

}
