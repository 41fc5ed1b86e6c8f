package start

import java.io.File
import kotlin.system.exitProcess
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import standin.server.StandInServer

/**
 * The README's start command (`mvn -B -q test-compile exec:java`, optional argument: a screen, i.e. a navigation
 * graph or destination id such as `graph_search`, or a deep link such as `https://service.example/book?id=1`).
 *
 * It starts the stand-in server on a free local port, hands its base URL to the app through the system property
 * `abook.baseUrl`, and runs [StartRun] under Robolectric: App and MainActivity start, the screen settles, and the
 * view tree (`target/start/view-tree.txt`) and a PNG of the screen (`target/start/screen.png`) are written.
 * While the entry points are not in the build yet (they wait in src/pending/java), it says so and lists what is
 * pending, by package.
 */
fun main(args: Array<String>) {
    val entryPoints = listOf("com.ixdevia.abookpro.App", StartRun.MAIN_ACTIVITY)
    val missing = entryPoints.filter { runCatching { Class.forName(it, false, Thread.currentThread().contextClassLoader) }.isFailure }
    if (missing.isNotEmpty() && System.getProperty(StartRun.ACTIVITY_PROPERTY) == null) {
        println("The program can't start yet: ${missing.joinToString()} not in the build (still in src/pending/java).")
        val pending = File("src/pending/java")
        val byPackage = pending.walkTopDown().filter { it.isFile }
            .groupingBy { it.parentFile.relativeTo(pending).path.split('/').take(4).joinToString(".") }.eachCount()
        println("Pending files: ${byPackage.values.sum()}")
        byPackage.entries.sortedByDescending { it.value }.take(30).forEach { (pkg, n) -> println("  %5d  %s".format(n, pkg)) }
        return
    }
    val server = StandInServer.start()
    System.setProperty("abook.baseUrl", server.baseUrl())
    args.firstOrNull()?.let { System.setProperty(StartRun.TARGET_PROPERTY, it) }
    println("Stand-in server at ${server.baseUrl()}")
    val result = try {
        JUnitCore().run(Request.method(StartRun::class.java, "start"))
    } finally {
        server.stop()
    }
    result.failures.forEach { println(it.trace) }
    if (!result.wasSuccessful()) exitProcess(1)
    exitProcess(0)
}
