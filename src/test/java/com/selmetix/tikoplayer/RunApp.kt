package com.selmetix.tikoplayer

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * The start, not a test: `./run-app.sh [tiko://play?id=1]`.
 * Starts the backend stand-in on 127.0.0.1 and the app under Robolectric from its launcher activity
 * (or the activity a link names), prints the screen, then reads one command a line from standard
 * input: `tap TEXT|ID`, `swipe up|down|left|right [ID]`, `seek ID MS`, `type ID TEXT`, `back`, `wait [MS]`,
 * `screen`, `shot FILE`. With no input it saves target/screenshots/run-app.png and exits; once back has left
 * the app, it says so and ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        // A missing or blank link starts from the launcher activity.
        val host = AppHost().start(System.getProperty("link")?.takeIf { it.isNotBlank() })
        print(host.screen())
        var commands = 0
        for (line in generateSequence { readLine() }) {
            // Limited to three parts, so the text of `type ID TEXT` keeps its spaces.
            val words = line.trim().split(" ", limit = 3)
            commands++
            runCatching {
                when (words[0]) {
                    "tap" -> host.tap(line.trim().removePrefix("tap").trim())
                    "swipe" -> host.swipe(words.getOrElse(1) { "" }, words.getOrNull(2))
                    "seek" -> host.seek(words[1], words[2].toInt())
                    "type" -> host.type(words[1], words.getOrElse(2) { "" })
                    "back" -> host.back()
                    "wait" -> host.wait(words.getOrNull(1)?.toLongOrNull() ?: 1000)
                    "screen" -> host
                    "shot" -> return@runCatching println("screenshot: ${host.shot(words[1]).absolutePath}")
                    "" -> return@runCatching
                    else -> return@runCatching println("commands: tap TEXT|ID, swipe up|down|left|right [ID], seek ID MS, type ID TEXT, back, wait [MS], screen, shot FILE")
                }
                // Once back has left the app, there is no screen to print.
                if (!host.closed) print(host.screen())
            }.onFailure { println("! ${it.message}") }
            if (host.closed) return println("--- the app has closed ---")
        }
        // Runs only when standard input gave no line at all. Blank lines count as commands.
        if (commands == 0) println("screenshot: ${host.shot("target/screenshots/run-app.png").absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The link travels as a system property because `run()` is started by JUnit, which
            // passes no arguments.
            args.firstOrNull()?.let { System.setProperty("link", it) }
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit status is 0 only when `run()` passed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
