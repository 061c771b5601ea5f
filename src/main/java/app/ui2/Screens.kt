/*
 * Compose screens and two helpers. ProvideLocalContent puts a saveable holder in front of the
 * surrounding state registry. PaymentScreen loads stored preferences and product details on entry.
 * Once a purchase succeeds, it logs in with the stored credentials, and once that login succeeds
 * it navigates home, clearing each result after acting on it. SpeedTestScreen works out test
 * availability from the parent model's VPN status and IP bundle, starts a test once, and pushes
 * fresh availability whenever the status changes. The last two functions match a string against an
 * optionally parenthesized form and copy Insets into an InsetsValues.
 */
package app.ui2

import androidx.core.graphics.Insets
import x.InsetsValues
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valtavo.peach.R
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import com.valtavo.peach.viewmodels.SpeedTestViewModel
import common.AppButton
import common.getDeviceId
import helpers.rememberUrlOpener
import navigation.NavigationActions
import providers.LocalMainViewModel
import speedtest.SpeedTestActions
import speedtest.SpeedTestAvailability
import speedtest.SpeedTestContent
import speedtest.SpeedTestPhase
import state.RegistryStateHolder
import ui.theme.Dimens
import theme.appColors
import theme.bodyTextStyle
import theme.titleTextStyle
import vpn.VpnStatus
import widgets.ButtonType

/**
 * Builds a RegistryStateHolder over the current saveable registry and provides it as
 * LocalSaveableStateRegistry, so saveable state inside content goes through the holder. The holder
 * is also passed to content directly.
 */
@Composable
fun ProvideLocalContent(
    content: @Composable (RegistryStateHolder) -> Unit
) {
    val registry = LocalSaveableStateRegistry.current
    // The parent registry is an input, so a different registry drops the holder and runs init
    // again with an empty map. On save, the holder's performSave map is stored. On restore, that
    // map is paired with the current registry rather than the one in use when the map was saved.
    val holder = rememberSaveable(
        registry,
        saver = Saver<RegistryStateHolder, Map<String, List<Any?>>>(
            save = { it.performSave() },
            restore = { restored -> RegistryStateHolder(registry, restored) }
        ),
        init = { RegistryStateHolder(registry, emptyMap()) }
    )
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        content(holder)
    }
}

/**
 * The purchase result comes from model and the login result from model1. Both are checked on every
 * recomposition, and each is put back to None or reset after being handled, so a given result
 * triggers its action once.
 */
@Composable
fun PaymentScreen(
    model: PaymentViewModel,
    model1: LoginViewModel,
    navigationActions: NavigationActions
) {
    val context = LocalContext.current
    val productDetails = model.productDetails.collectAsState(initial = emptyList())
    val purchaseState = model.purchaseState.collectAsState()
    val authState = model1.loginState.collectAsState()
    // This stays null until the first effect loads it, and until then the email and credentials
    // read below fall back to empty strings.
    val preferences = remember { mutableStateOf<PeachPreferences?>(null) }
    val focusRequester = remember { FocusRequester() }
    val openUrl = rememberUrlOpener()

    // Runs once when the screen enters composition. Product details are queried only if the flow
    // has not already delivered a non-empty list.
    LaunchedEffect(Unit) {
        preferences.value = model.getPreferences(context)
        if (productDetails.value.isEmpty()) {
            model.queryProductDetails()
        }
    }

    // The key is a Boolean, so this restarts only when the list flips between empty and non-empty.
    // Focus moves to the account card once products have arrived.
    LaunchedEffect(productDetails.value.isNotEmpty()) {
        if (productDetails.value.isNotEmpty()) {
            focusRequester.requestFocus()
        }
    }

    // A finished purchase logs the stored account back in.
    when (purchaseState.value) {
        is ApiResult.Error -> {
            // A failed purchase is cleared back to None without any message on this screen.
            model.mutablePurchaseState.value = ApiResult.None()
        }
        is ApiResult.Success -> {
            // These are read from preferences at the moment the Success branch runs. If
            // preferences have not loaded yet, login is attempted with empty strings.
            val userName = preferences.value?.customerUserName ?: ""
            val password = preferences.value?.password ?: ""
            val deviceId = getDeviceId(context)
            model1.login(LoginReq("2", "1", password, deviceId, userName))
            // Clearing to None stops the next recomposition from sending the same login again.
            model.mutablePurchaseState.value = ApiResult.None()
        }
        else -> {}
    }

    when (authState.value) {
        is ApiResult.Error -> {
            model1.resetLoginState()
        }
        is ApiResult.Success -> {
            model1.resetLoginState()
            // launchSingleTop keeps a second home entry from being stacked if home is already on
            // top.
            navigationActions.navController.navigate("home") {
                launchSingleTop = true
            }
        }
        else -> {}
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(
                horizontal = Dimens.screenPaddingHorizontal,
                vertical = Dimens.screenPaddingVertical
            )
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(appColors().primary)
            )

            Text(
                text = "Upgrade to Premium",
                style = titleTextStyle,
                color = appColors().onBackground,
                modifier = Modifier.padding(top = 6.dp)
            )

            Text(
                text = "Unlock every location on this TV and your other devices.",
                style = bodyTextStyle,
                color = appColors().onSurfaceVariant,
                modifier = Modifier.padding(top = 4.dp, bottom = 18.dp)
            )

            val email = preferences.value?.customerUserName ?: ""
            AccountCard(email, focusRequester) {
                openUrl("https://www.vpn.example/account/")
            }

            Row(
                modifier = Modifier.padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                AppButton(
                    "Terms and Conditions",
                    { openUrl("https://www.vpn.example/terms-and-conditions/") },
                    Modifier.padding(Dimens.linkPadding),
                    ButtonType.Link
                )
                AppButton(
                    "Privacy Policy",
                    { openUrl("https://www.vpn.example/privacy-policy/") },
                    Modifier.padding(Dimens.linkPadding),
                    ButtonType.Link
                )
            }
        }
        // The spinner is drawn centered over the column while a purchase is loading, while a
        // purchase Success has not yet been cleared, or while the follow-up login is loading.
        if (purchaseState.value is ApiResult.Loading ||
            purchaseState.value is ApiResult.Success ||
            authState.value is ApiResult.Loading
        ) {
            CircularProgressIndicator(
                modifier = Modifier.width(40.dp).align(Alignment.Center),
                color = appColors().primary,
                trackColor = appColors().surfaceVariant
            )
        }
    }
}

/**
 * The UI state comes from the speed-test model, and VPN and bundle state come from the parent
 * model supplied through LocalMainViewModel.
 */
@Composable
fun SpeedTestScreen(navigationActions: NavigationActions, model: SpeedTestViewModel = viewModel()) {
    val parentModel = LocalMainViewModel.current
    val states = model.uiState.collectAsState()
    val vpnState = parentModel.vpnState.collectAsState()
    val ipBundle = parentModel.ipBundle.collectAsState()
    // The remembered value is a lambda that reads the State objects when it is called, not when it
    // is created. Each call therefore builds ServerTestDetails from the latest VPN status and
    // bundle. VpnOff takes priority over NotOpenConnect, and only a connected VPN with a bundle of
    // type 3 gives Available.
    val availability = remember(vpnState, ipBundle) {
        {
            speedtest.ServerTestDetails(when {
                vpnState.value.status != VpnStatus.CONNECTED -> SpeedTestAvailability.VpnOff
                ipBundle.value.type != 3 -> SpeedTestAvailability.NotOpenConnect
                else -> SpeedTestAvailability.Available
            }, ipBundle.value)
        }
    }
    // Wraps the lambda so the remembered report action below always calls the most recent one.
    val currentAvailability = rememberUpdatedState(availability)

    // Tests need a connected tunnel of bundle type 3.
    val isConnected = vpnState.value.status == VpnStatus.CONNECTED
    val type = ipBundle.value.type
    // This repeats the lambda's rule as a plain value so it can key the effect below. For example,
    // switching from a connected type-3 bundle to another type changes it from Available to
    // NotOpenConnect and restarts that effect.
    val status = if (!isConnected) {
        SpeedTestAvailability.VpnOff
    } else if (type != 3) {
        SpeedTestAvailability.NotOpenConnect
    } else {
        SpeedTestAvailability.Available
    }

    // Runs once per entry. A test the model already has running is left alone rather than
    // restarted.
    LaunchedEffect(Unit) {
        if (states.value.phase != SpeedTestPhase.Running) {
            model.startTest(availability())
        }
    }
    // Runs on the first composition and again on every status change, sending the model freshly
    // computed details.
    LaunchedEffect(status) {
        model.updateAvailability(availability())
    }
    // Back is intercepted only while a test is running. It stops the test before leaving; in other
    // phases, default back handling applies.
    BackHandler(states.value.phase == SpeedTestPhase.Running) {
        model.stopTest()
        navigationActions.popBackStackFromCurrent()
    }

    // Built again only when model or navigationActions change. The first report action is
    // model::sendReport unchanged. The second adds the availability computed at the moment of
    // sending.
    val actions = remember(model, navigationActions) {
        SpeedTestActions(
            model::sendReport,
            { message: String -> model.sendReport(message, currentAvailability.value()) },
            model::dismissReportDialog,
            navigationActions::popBackStackFromCurrent
        )
    }
    SpeedTestContent(states.value, actions)
}

/**
 * A card 520 dp wide whose whole row is clickable and is the focus target for focusRequester. It
 * shows the email above two fixed status labels.
 */
@Composable
fun AccountCard(email: String, focusRequester: FocusRequester, onClick: () -> Unit) {
    androidx.compose.material3.Card(modifier = Modifier.width(520.dp),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 24.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .clickable { onClick() }
                .padding(top = 0.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {

                Text(
                    text = email,
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onPrimary
                )

                // heightIn gives the spacer a minimum height of 8 dp between the email and the
                // status row.
                Spacer(Modifier.heightIn(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = "Logged in",
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )

                    Text(
                        text = "Payment required",
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}

// True when current equals other, or is one balanced "( ... )" group whose trimmed inside equals other.
fun matchesParenthesized(current: String, other: String?): Boolean {
    // Exact equality is checked first, so "a" matches "a", and "" matches "".
    if (current == other) return true
    // Without this, an empty string would reach substring(1, -1), which throws.
    if (current.isEmpty()) return false
    var level = 0
    // The walk rejects any first character other than '(' and any point where the depth returns to
    // zero before the last character. For example, "(a)(b)" fails at index 2, while "(a)" reaches
    // zero only at index 2, its final character.
    current.forEachIndexed { index, c ->
        if (index == 0 && c != '(') return false
        if (c == '(') level++
        if (c == ')'){
            level--
            if(level == 0 && index != current.length -1)
                return false
        }
    }
    // Unclosed groups such as "(a" end with a positive depth and are rejected.
    if (level != 0) return false
    // The outer pair is removed and the inside is trimmed, so "( a )" matches "a". A null other
    // never matches here.
    return current.substring(1, current.length - 1)
        .trim() == other
}

/**
 * Copies the left, top, right and bottom values into an InsetsValues in that same order.
 */
fun Insets.toBounds(): InsetsValues {
    return InsetsValues(left, top, right, bottom)
}
