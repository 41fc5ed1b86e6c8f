package start

import org.junit.rules.ExternalResource
import standin.server.StandInServer

/**
 * The stand-in server for a test class (`@get:ClassRule` in a companion, `@JvmField`): started on a free local
 * port and handed to the app through `abook.baseUrl`, as the start command does; tests read what users sent from it.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer.start()
        System.setProperty("abook.baseUrl", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("abook.baseUrl")
    }
}
