/*
 * Handles device broadcasts: each one first fills the injected dependency from the application's
 * generated component. A boot-completed broadcast then waits on an IO coroutine for a validated
 * internet connection. goAsync keeps the receiver alive past onReceive until that wait ends,
 * whether it succeeds, times out or throws. The flag and lock make injection run once per receiver
 * instance.
 */
package com.valtavo.peach.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import dependency.ReceiverDependency
import di.AppComponent
import K2.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reflect.types.t_2
import receiver.BootReceiverInjector

class BootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var injectedReceiverDependency: ReceiverDependency

    /**
     * Volatile so a thread that reads true outside the lock also sees the dependency, which is
     * assigned before the flag is set.
     */
    @Volatile
    private var injected = false

    private val lock = Any()

    /**
     * Polls once a second for up to 30 checks, about 30 seconds in all. A network counts only with
     * both the internet and validated capabilities. If the fourth check succeeds, attempts is 3.
     * On timeout it logs a warning and returns normally.
     */
    private suspend fun waitForNetwork(context: Context) {
        val maxAttempts = 30 // 30 seconds max wait
        var attempts = 0
        while (attempts < maxAttempts) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    Log.d("BootReceiver", "Network is available after $attempts attempts")
                    return
                }
            }
            delay(1000)
            attempts++
            Log.d("BootReceiver", "Waiting for network... attempt $attempts/$maxAttempts")
        }
        Log.w("BootReceiver", "Network not available after $maxAttempts attempts, proceeding anyway")
    }

    private fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                // Checked again inside the lock because another thread may have finished injecting
                // while this one waited.
                if (!injected) {
                    val applicationContext = t_2.getApplication(context.applicationContext)
                    // Throws IllegalArgumentException when the application context is not a
                    // GeneratedComponentManager.
                    require(applicationContext is GeneratedComponentManager) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${applicationContext::class.java}"
                    }
                    // Both casts must succeed, or a ClassCastException is thrown.
                    val component = applicationContext.generatedComponent() as BootReceiverInjector as AppComponent
                    injectedReceiverDependency = component.receiverDependencyProvider.get()
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        inject(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Log.d("BootReceiver", "Device boot completed")
            val pendingResult = goAsync()

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    waitForNetwork(context)
                } finally {
                    // In finally so the broadcast is finished even if the wait throws or the
                    // coroutine is cancelled.
                    pendingResult.finish()
                }
            }
        }
    }


}
