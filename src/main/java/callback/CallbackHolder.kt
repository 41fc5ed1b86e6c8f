package callback

/**
 * Holds a click action; BookInfoMainClickListener kind 3 runs it.
 */
interface CallbackHolder {
    val callback: () -> Unit
}
