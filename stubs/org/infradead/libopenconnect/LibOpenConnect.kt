/*
 * Stands in for the native OpenConnect library (libopenconnect's Java binding). There is no
 * tunnel device and no VPN gateway here: the calls walk through the same steps (parse the URL,
 * fill the login form, obtain a cookie, open the CSTP channel, take the tun descriptor, run the
 * main loop until cancelled) and report what a session with no traffic reports.
 */
package org.infradead.libopenconnect

import java.net.URI
import java.util.concurrent.CountDownLatch

open class LibOpenConnect {

    class VPNStats {
        @JvmField var txPkts: Long = 0
        @JvmField var txBytes: Long = 0
        @JvmField var rxPkts: Long = 0
        @JvmField var rxBytes: Long = 0
    }

    class IPInfo {
        @JvmField var addr: String? = null
        @JvmField var netmask: String? = null
        @JvmField var DNS: ArrayList<String> = ArrayList()
        @JvmField var MTU: Int = 0
    }

    class FormOpt {
        @JvmField var type: Int = 0
        @JvmField var name: String = ""
        @JvmField var label: String = ""
        @JvmField var value: String? = null
    }

    class AuthForm {
        @JvmField var message: String? = null
        @JvmField var opts: ArrayList<FormOpt> = ArrayList()
    }

    private var host: String? = null
    private var cookie: String? = null
    private var tunFd = -1
    private val stats = VPNStats()
    private val cancelled = CountDownLatch(1)

    /** Called with the login form; the caller fills the values and answers with a form result. */
    open fun onProcessAuthForm(authForm: AuthForm): Int = OC_FORM_RESULT_CANCELLED

    open fun onProgress(level: Int, msg: String) {}

    open fun onStatsUpdate(stats: VPNStats) {}

    @Synchronized
    fun parseURL(url: String): Int {
        val parsed = runCatching { URI(if (url.contains("://")) url else "https://$url") }.getOrNull()
        host = parsed?.host
        return if (host.isNullOrEmpty()) -1 else 0
    }

    /** Asks for the login form once; the cookie is granted when both fields come back filled. */
    fun obtainCookie(): Int {
        if (host == null) return -1
        val form = AuthForm().apply {
            message = "Please enter your username and password."
            opts.add(FormOpt().apply { type = OC_FORM_OPT_TEXT; name = "username"; label = "Username:" })
            opts.add(FormOpt().apply { type = OC_FORM_OPT_PASSWORD; name = "password"; label = "Password:" })
        }
        onProgress(PRG_INFO, "POST https://$host/")
        if (onProcessAuthForm(form) != OC_FORM_RESULT_OK) return 1
        if (form.opts.any { it.value.isNullOrEmpty() }) return -1
        cookie = form.opts.joinToString("&") { it.name + "=" + it.value }.hashCode().toString(16)
        return 0
    }

    fun makeCSTPConnection(): Int {
        if (cookie == null) return -1
        onProgress(PRG_INFO, "Connected to $host")
        return 0
    }

    /** No address is assigned: there is no gateway to hand one out. */
    fun getIPInfo(): IPInfo = IPInfo()

    fun setupTunFD(fd: Int): Int {
        tunFd = fd
        return 0
    }

    /** Runs until cancel(); returns a negative value like the library does when cancelled. */
    fun mainloop(timeout: Int, reconnectInterval: Int): Int {
        cancelled.await()
        return -1
    }

    fun cancel() {
        cancelled.countDown()
    }

    fun requestStats() {
        val copy = synchronized(stats) {
            VPNStats().also {
                it.txPkts = stats.txPkts; it.txBytes = stats.txBytes
                it.rxPkts = stats.rxPkts; it.rxBytes = stats.rxBytes
            }
        }
        onStatsUpdate(copy)
    }

    fun destroy() {
        cancel()
        cookie = null
        tunFd = -1
    }

    companion object {
        const val OC_FORM_OPT_TEXT = 1
        const val OC_FORM_OPT_PASSWORD = 2
        const val OC_FORM_RESULT_OK = 0
        const val OC_FORM_RESULT_CANCELLED = 1
        const val PRG_INFO = 1
    }
}
