package com.valtavo.peach.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.util.Log
import org.infradead.libopenconnect.LibOpenConnect
import splittunnel.SplitTunnelMode
import splittunnel.SplitTunnelSettings
import java.util.Locale

/**
 * Runs the OpenConnect (AnyConnect) session for servers of type 3. It is started with the profile
 * UUID in the "<package>.UUID" extra, logs in with the credentials saved in PREFS_PRIVATE
 * ("userName", "password", "anyConnectServer"), and moves connectionState through
 * AUTHENTICATING → AUTHENTICATED → CONNECTING → CONNECTED, announcing every change with a
 * "com.openconnect.VPN_STATUS" broadcast. Bound with START_SERVICE it hands out a LocalBinder.
 */
class OpenVpnService : VpnService() {

    inner class LocalBinder : Binder() {
        val service: OpenVpnService get() = this@OpenVpnService
    }

    private val binder = LocalBinder()

    /** One of the STATE_* codes. */
    @get:Synchronized
    var connectionState: Int = STATE_DISCONNECTED
        private set

    private var lib: LibOpenConnect? = null
    /** The session's totals as last reported by the library. */
    @Volatile
    private var totals = LibOpenConnect.VPNStats()

    override fun onBind(intent: Intent?): IBinder? {
        if (intent?.action == START_SERVICE) return binder
        return super.onBind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val uuid = intent?.getStringExtra(packageName + EXTRA_UUID)
        if (uuid != null) {
            startVPN(uuid)
        }
        return START_NOT_STICKY
    }

    /** Stops any running session and starts one for the given profile. */
    @Synchronized
    fun startVPN(uuid: String) {
        stopVPN()
        // The cancelled session no longer counts as current, so it will not report DISCONNECTED.
        val connection = Session(getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE))
        lib = connection
        totals = LibOpenConnect.VPNStats()
        setState(STATE_AUTHENTICATING)
        Thread({ runSession(connection, uuid) }, "OpenConnect").start()
    }

    /** Cancels the running session; its thread then reports DISCONNECTED. */
    @Synchronized
    fun stopVPN() {
        lib?.cancel()
    }

    /** The byte and packet totals of the current session. */
    fun getStats(): LibOpenConnect.VPNStats {
        lib?.requestStats()
        return totals
    }

    /** Announces a failed session; the status broadcast carries [message] as its "error" extra. */
    private fun fail(message: String) {
        Log.d(TAG, message)
        sendBroadcast(Intent(ACTION_VPN_STATUS).setPackage(packageName).putExtra(EXTRA_ERROR, message))
    }

    private fun setState(state: Int) {
        synchronized(this) { connectionState = state }
        sendBroadcast(Intent(ACTION_VPN_STATUS).setPackage(packageName))
    }

    /** One OpenConnect session; it logs in with the saved credentials. */
    private inner class Session(val credentials: SharedPreferences) : LibOpenConnect() {
        override fun onProcessAuthForm(authForm: AuthForm): Int {
            for (opt in authForm.opts) {
                when (opt.name) {
                    "username" -> opt.value = credentials.getString("userName", "")
                    "password" -> opt.value = credentials.getString("password", "")
                }
            }
            return OC_FORM_RESULT_OK
        }

        override fun onProgress(level: Int, msg: String) {
            Log.d(TAG, msg)
        }

        override fun onStatsUpdate(stats: VPNStats) {
            totals = stats
        }
    }

    private fun runSession(connection: Session, uuid: String) {
        val profile = getSharedPreferences("profile-$uuid", Context.MODE_PRIVATE)
        val server = connection.credentials.getString("anyConnectServer", null)
            ?: profile.getString("server_address", "")!!
        var tun: ParcelFileDescriptor? = null
        try {
            if (connection.parseURL(server) != 0 || connection.obtainCookie() != 0) {
                fail("Login to $server failed")
                return
            }
            setState(STATE_AUTHENTICATED)
            setState(STATE_CONNECTING)
            if (connection.makeCSTPConnection() != 0) {
                fail("Could not open the tunnel to $server")
                return
            }
            tun = establishTunnel(profile.getString("profile_name", null) ?: server, connection.getIPInfo())
            connection.setupTunFD(tun?.fd ?: -1)
            setState(STATE_CONNECTED)
            connection.mainloop(300, 10)
        } finally {
            runCatching { tun?.close() }
            connection.destroy()
            val current = synchronized(this) { (lib === connection).also { if (it) lib = null } }
            if (current) setState(STATE_DISCONNECTED)
        }
    }

    /** Builds the tun interface from the session's addresses and the split tunnel settings. */
    private fun establishTunnel(session: String, ip: LibOpenConnect.IPInfo): ParcelFileDescriptor? {
        val builder = Builder().setSession(session)
        ip.addr?.let { builder.addAddress(it, prefixLength(ip.netmask)) }
        ip.DNS.forEach { builder.addDnsServer(it) }
        if (ip.MTU > 0) builder.setMtu(ip.MTU)
        val split = SplitTunnelSettings(this)
        if (split.prefs.getBoolean("enabled", false)) {
            // Each package on its own: one that is not installed leaves the others in place.
            if (split.mode() == SplitTunnelMode.ONLY) {
                split.packages("included_packages").forEach { runCatching { builder.addAllowedApplication(it) } }
            } else {
                split.packages("excluded_packages").forEach { runCatching { builder.addDisallowedApplication(it) } }
            }
        }
        // Without a tun device (as under test) there is nothing to establish.
        return runCatching { builder.establish() }.getOrNull()
    }

    private fun prefixLength(netmask: String?): Int =
        netmask?.split(".")?.sumOf { Integer.bitCount(it.toIntOrNull() ?: 0) } ?: 32

    override fun onRevoke() {
        stopVPN()
        super.onRevoke()
    }

    override fun onDestroy() {
        stopVPN()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "OpenVpnService"
        const val START_SERVICE = "com.openconnect.START_SERVICE"
        const val ACTION_VPN_STATUS = "com.openconnect.VPN_STATUS"
        const val EXTRA_UUID = ".UUID"
        const val EXTRA_ERROR = "error"

        const val STATE_AUTHENTICATING = 1
        const val STATE_USER_PROMPT = 2
        const val STATE_AUTHENTICATED = 3
        const val STATE_CONNECTING = 4
        const val STATE_CONNECTED = 5
        const val STATE_DISCONNECTED = 6

        /** 1536 gives "1.5 KB", 500 gives "500 B"; with mbit the value is given in bits. */
        @JvmStatic
        @JvmOverloads
        fun humanReadableByteCount(bytes: Long, mbit: Boolean = false): String {
            val value = if (mbit) bytes * 8 else bytes
            val unit = if (mbit) 1000 else 1024
            if (value < unit) return value.toString() + if (mbit) " bit" else " B"
            val exp = (Math.log(value.toDouble()) / Math.log(unit.toDouble())).toInt()
            val prefix = "KMGTPE"[exp - 1].toString()
            return String.format(Locale.US, "%.1f %s", value / Math.pow(unit.toDouble(), exp.toDouble()),
                prefix + if (mbit) "bit" else "B")
        }
    }
}
