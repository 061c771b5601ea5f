package measure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * Measures ping, download and upload against a test server. Speeds are in Mbit/s, ping in ms.
 * Work runs on the IO dispatcher and stops when the calling coroutine is cancelled; a failed
 * measurement gives null.
 */
class SpeedMeter {

    /** The median time of `samples` TCP connects to host:port. */
    suspend fun ping(host: String, port: Int, samples: Int = 5): Double? = withContext(Dispatchers.IO) {
        val times = ArrayList<Double>()
        repeat(samples) {
            coroutineContext.ensureActive()
            val start = System.nanoTime()
            val ok = runCatching {
                Socket().use { it.connect(InetSocketAddress(host, port), TIMEOUT_MS) }
            }.isSuccess
            if (ok) times.add((System.nanoTime() - start) / 1_000_000.0)
        }
        times.sorted().getOrNull(times.size / 2)
    }

    /** Reads up to maxBytes from url; onProgress gets the share read so far and the speed. */
    suspend fun download(url: String, maxBytes: Long, onProgress: (Float, Double) -> Unit = { _, _ -> }): Double? =
        withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                try {
                    val start = System.nanoTime()
                    var total = 0L
                    val buffer = ByteArray(64 * 1024)
                    connection.inputStream.use { input ->
                        while (total < maxBytes) {
                            coroutineContext.ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            total += read
                            onProgress((total.toFloat() / maxBytes).coerceAtMost(1f), mbps(total, System.nanoTime() - start))
                        }
                    }
                    mbps(total, System.nanoTime() - start)
                } finally {
                    connection.disconnect()
                }
            }.getOrNull()
        }

    /** Posts `bytes` bytes to url; onProgress gets the share sent so far and the speed. */
    suspend fun upload(url: String, bytes: Int, onProgress: (Float, Double) -> Unit = { _, _ -> }): Double? =
        withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setFixedLengthStreamingMode(bytes)
                try {
                    val start = System.nanoTime()
                    var sent = 0
                    val chunk = ByteArray(64 * 1024)
                    connection.outputStream.use { output ->
                        while (sent < bytes) {
                            coroutineContext.ensureActive()
                            val n = minOf(chunk.size, bytes - sent)
                            output.write(chunk, 0, n)
                            sent += n
                            onProgress(sent.toFloat() / bytes, mbps(sent.toLong(), System.nanoTime() - start))
                        }
                    }
                    connection.responseCode
                    mbps(sent.toLong(), System.nanoTime() - start)
                } finally {
                    connection.disconnect()
                }
            }.getOrNull()
        }

    /** 1_250_000 bytes in one second is 10 Mbit/s. */
    fun mbps(bytes: Long, nanos: Long): Double =
        if (nanos <= 0) 0.0 else bytes * 8.0 / 1_000_000.0 / (nanos / 1_000_000_000.0)

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
