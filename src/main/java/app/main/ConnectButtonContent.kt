/*
 * Draws the connect button's power icon to fill its box. While a connection is in progress, it
 * adds a looping animation on top. The image chooses its icon and accessibility text from
 * isConnected, and the animation depends only on isConnecting. Both flags are read independently,
 * so they can show the connected icon and the animation together.
 */
package app.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ui.theme.ColorSchemeProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valtavo.peach.R

// Power icon of the connect button, with a looping animation on top while connecting.
@Composable
internal fun BoxScope.ConnectButtonContent(
    isConnected: Boolean,
    isConnecting: Boolean,
) {
    // A fixed drawable is used when connected. Otherwise the drawable id comes from the current
    // scheme's powerIcon, so the idle icon follows the theme.
    Image(
        painter = painterResource(
            if (isConnected) {
                R.drawable.ic_power_on
            } else {
                ColorSchemeProvider.currentColorScheme().powerIcon
            },
        ),
        contentDescription = if (isConnected) "Disconnect" else "Connect",
        modifier = Modifier.fillMaxSize(),
    )
    // The animation is composed only while isConnecting is true. It is drawn after the image, so
    // it appears above it, and it repeats until the flag turns false and removes it.
    if (isConnecting) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.connecting))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever,
        )
    }
}
