package bottomnav

/** The main screen's bottom navigation bar as the screens drive it. */
interface BottomNavListener {
    fun showBottomBar()
    fun hideBottomBar()

    /** Moves the bar up above the player strip. */
    fun raiseBottomBar()
}
