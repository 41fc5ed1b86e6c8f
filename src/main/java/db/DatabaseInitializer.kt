package db

import android.content.Context

/**
 * Called by App at start, before any worker or screen opens the Room database
 * ("ABookDatabase", built by AppComponent): makes sure the folder the database file lives in
 * exists.
 */
object DatabaseInitializer {

    fun init(context: Context) {
        context.getDatabasePath("ABookDatabase").parentFile?.mkdirs()
    }
}
