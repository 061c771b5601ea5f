/*
 * Decides on each composition whether to cover the app with an update card, and draws the card
 * when it is needed. The installed version is read once and remembered, while AppStore's required
 * version and mode are read fresh on every pass. A remembered dismissed flag and help choice are
 * passed into UpdateGateContent together with the install source, which installSource maps from
 * the installer's package name.
 */
package app.update

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import config.InstallSource
import config.UpdateMode
import handlers.UpdateHelp
import store.AppStore
import theme.AppColors
import theme.AppTypography

/**
 * The update gate over the app's screens: while the store requires a newer version than the one
 * installed, the gate's card (UpdateGateContent) covers them. An optional update (mode 2) can be
 * put off with "Not now"; the help buttons answer below the card.
 */
@Composable
fun UpdateGate(context: Context) {
    // Remembered so that the package manager is queried only once while this composable stays in
    // composition.
    val installed = remember { installedVersion(context) }
    val required = AppStore.requiredVersion
    val mode = AppStore.mode
    val dismissed = remember { mutableStateOf(false) }
    val help = remember { mutableStateOf<Any?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Example: installed 41 with required 42 shows the gate, while installed 42 returns here and
    // draws nothing. A dismissal lasts only as long as the remembered state does. Returning early
    // also skips the LaunchedEffect at the end, so focus is requested only while the card is
    // shown.
    if (dismissed.value || !updateRequired(installed, required)) return
    Box(Modifier.fillMaxSize().background(AppColors.current().backgroundColor), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val title = if (mode == UpdateMode.Optional) "A new version is available." else "This version is no longer supported. Please update to continue."
            // The lambda sets dismissed, which hides the gate on the next recomposition. help and
            // focusRequester are passed in as state holders: the text below reads help, and the
            // effect at the end requests focus on focusRequester.
            UpdateGateContent(title, installed, required, mode, { dismissed.value = true }, 0, help, focusRequester, installSource(installerOf(context)), context)(currentComposer, 0)
            // Any non-null help value other than HowToUpdate shows the second, more general text.
            help.value?.let {
                Text(
                    if (it == UpdateHelp.HowToUpdate) "Open the app store on this TV, find this app and choose Update."
                    else "You can also update from the app's page on your phone or computer, or uninstall and install it again from the app store.",
                    color = AppColors.current().secondaryText,
                    style = AppTypography.body,
                    modifier = Modifier.width(440.dp).testTag("update_help"),
                )
            }
        }
    }
    // Keyed on Unit, so it runs once when the card enters composition. runCatching absorbs the
    // IllegalStateException that requestFocus throws when the requester is not attached to any
    // node.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}

/** The gate shows while the installed version is below the required one. */
fun updateRequired(installed: Long, required: Long): Boolean = installed < required

/** The store that installed the app, from the installer's package name. */
fun installSource(installer: String?): InstallSource = when (installer) {
    "com.android.vending" -> InstallSource.GooglePlay
    "com.amazon.venezia" -> InstallSource.Amazon
    else -> InstallSource.Other
}

/**
 * longVersionCode exists from API 28; older releases have only the int versionCode, which is
 * widened here so both compare as Long against the required version.
 */
private fun installedVersion(context: Context): Long {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
}

/**
 * getInstallSourceInfo exists from API 30. Any failure, such as NameNotFoundException, gives null,
 * which installSource maps to Other.
 */
private fun installerOf(context: Context): String? = runCatching {
    if (Build.VERSION.SDK_INT >= 30) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    else @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
}.getOrNull()
