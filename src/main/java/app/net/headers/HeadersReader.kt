package app.net.headers

import okhttp3.n_2
import okio.BufferedSource as f

/**
 * Reads header lines off the [source] until an empty line. The byte limit
 * is shared by every read on the same instance.
 */
internal class HeadersReader(private val source: f) {
    private var headerLimit = 262144L

    fun readHeaders(): n_2 {
        val headers = n_2.a_2()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // Never reset, so the lines read in each call shrink the budget left for later calls.
            headerLimit -= line.length
            if (line.isEmpty()) break
            // The search starts at index 1, so a leading ':' is never the separator. ":a:b" gives
            // name ":a" and value "b".
            val index = line.indexOf(':', 1)
            when {
                index != -1 -> headers.b(line.substring(0, index), line.substring(index + 1))
                // A leading ':' with no later one: drop it and add the rest under an empty name.
                line[0] == ':' -> headers.b("", line.substring(1))
                else -> headers.b("", line)
            }
        }
        return headers.c()
    }
}
