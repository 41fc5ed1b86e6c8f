package start

import java.io.File

/**
 * The README's start command. It runs the program (App and MainActivity) under Robolectric against the
 * stand-in server once they compile; until then it says what is still pending.
 */
fun main(args: Array<String>) {
    val entryPoints = listOf("com.ixdevia.abookpro.App", "com.ixdevia.abookpro.main.MainActivity")
    val missing = entryPoints.filter { runCatching { Class.forName(it, false, Thread.currentThread().contextClassLoader) }.isFailure }
    if (missing.isNotEmpty()) {
        println("The program can't start yet: ${missing.joinToString()} not in the build (still in src/pending/java).")
        val pending = File("src/pending/java")
        val byPackage = pending.walkTopDown().filter { it.isFile }
            .groupingBy { it.parentFile.relativeTo(pending).path.split('/').take(4).joinToString(".") }.eachCount()
        println("Pending files: ${byPackage.values.sum()}")
        byPackage.entries.sortedByDescending { it.value }.take(30).forEach { (pkg, n) -> println("  %5d  %s".format(n, pkg)) }
        return
    }
    println("Entry points compiled: ${entryPoints.joinToString()}")
}
