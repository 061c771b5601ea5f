/*
 * Stands in for the native Shadowsocks engine (the local proxy and tun2socks pair). There is no
 * tunnel device here: start() checks the configuration the way the engine does before it binds
 * its proxy, and the engine then runs, moving no traffic, until stop().
 */
package shadowsocks

import org.json.JSONObject

class ShadowsocksEngine {
    /** The ciphers the engine accepts. */
    private val methods = setOf(
        "aes-128-gcm", "aes-192-gcm", "aes-256-gcm", "chacha20-ietf-poly1305", "xchacha20-ietf-poly1305",
        "2022-blake3-aes-128-gcm", "2022-blake3-aes-256-gcm", "2022-blake3-chacha20-poly1305",
    )

    /**
     * Starts with a config of the form {"server", "server_port", "password", "method"}; returns
     * an error text, or null once the engine runs.
     */
    fun start(config: String): String? {
        val json = runCatching { JSONObject(config) }.getOrNull() ?: return "invalid config"
        if (json.optString("server").isEmpty()) return "missing server"
        if (json.optInt("server_port") !in 1..65535) return "invalid server_port"
        if (json.optString("password").isEmpty()) return "missing password"
        if (json.optString("method").lowercase() !in methods) return "unsupported method " + json.optString("method")
        return null
    }

    fun stop() {}

    /** Bytes sent and received through the engine: none without a tunnel device. */
    fun txBytes(): Long = 0L

    fun rxBytes(): Long = 0L
}
