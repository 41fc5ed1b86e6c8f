package deeplink

import androidx.navigation.NavController

/**
 * Holds the navigation controller that MainActivity.handleIntent opens deep links with
 * (a link whose path has a "book" segment and an id query opens graph_book_info).
 */
class DeepLinkHandler(val navController: NavController)
