package callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import handlers.UpdateHelp

/**
 * The update gate's store button: opens this app's page in the device's app store. With no store
 * to open it, the gate shows its "other ways to update" panel instead.
 */
class ContextCallback(
    private val kind: Int,
    private val context: Context,
    private val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            state.value = UpdateHelp.OtherWays
        }
    }
}
