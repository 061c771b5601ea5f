/*
 * Stands in for the device's app store (Google Play, Amazon Appstore), which is not here.
 * AppStore is the store's update information for this app: the version it requires and how
 * (config.UpdateMode); nothing is required unless test code sets it. StoreActivity is the store's
 * page, opened by market://details?id=… links; it shows which app it was asked for.
 */
package store

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import config.UpdateMode

object AppStore {
    @Volatile var requiredVersion: Long = 0L
    @Volatile var mode: UpdateMode = UpdateMode.Required
}

class StoreActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "App store: " + intent.data?.getQueryParameter("id") })
    }
}
