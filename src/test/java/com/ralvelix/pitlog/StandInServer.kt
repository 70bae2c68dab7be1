/*
 * Runs the Python script stubs/pit_server.py as a JUnit rule: before() picks a free loopback port,
 * starts the script on it and blocks until it accepts connections, and after() stops it. Tests
 * read address once before() has run, and may call after() early to make the server unreachable.
 */
package com.ralvelix.pitlog

import org.junit.rules.ExternalResource
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** Runs stubs/pit_server.py on a free loopback port for one test. */
class StandInServer(private val releasesOf: () -> File? = { null }) : ExternalResource() {
    private var process: Process? = null
    // Stays 0 until before() runs, so address is only usable inside a running test.
    var port = 0
        private set
    val address get() = "http://127.0.0.1:$port"

    override fun before() {
        // Binds port 0 so the system picks a free port, then closes the socket so the script can
        // bind that same port.
        port = ServerSocket(0).use { it.localPort }
        val command = mutableListOf("python3", "stubs/pit_server.py", "--port", "$port")
        // The lambda is evaluated here, not at construction, so a folder rule that runs earlier in
        // the chain already has its root.
        releasesOf()?.let { command += listOf("--releases", it.path) }
        // Output is merged and discarded, so no unread pipe can fill up and stall the script.
        process = ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        val until = System.currentTimeMillis() + 10_000
        // Polls with a real connection every 50 ms, failing if the process exits or 10 seconds
        // pass first.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process!!.isAlive && System.currentTimeMillis() < until) { "The stand-in server did not start" }
            Thread.sleep(50)
        }
    }

    // Public so tests can stop the server mid-test; the rule still calls it again at the end.
    public override fun after() {
        process?.destroy()
        process?.waitFor()
    }
}
