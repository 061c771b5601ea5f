package helpers

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** A function that opens a web address in the device's browser. */
@Composable
fun rememberUrlOpener(): (String) -> Unit {
    val context = LocalContext.current
    return remember(context) {
        { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
