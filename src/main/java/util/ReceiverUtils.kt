package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/** Receiver registration for broadcasts the app sends itself. */
object ReceiverUtils {
    /**
     * Registers [receiver] for [filter]; from Android 13 on, as not exported, so only the app's own
     * broadcasts (such as the VPN service's status) reach it.
     */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
