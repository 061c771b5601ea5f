/*
 * Sets the kill-switch and split-tunnel flags from the stored user status and type, and may start
 * an AnyConnect session. userStatusCheck reads the preferences and picks one of three outcomes: it
 * enables the kill switch, enables split tunnel, or clears both and calls startAnyConnect.
 * startAnyConnect runs on an IO coroutine. If a session is connected or connecting, it
 * disconnects. Otherwise it stores credentials and the server address in PREFS_PRIVATE, picks or
 * creates a VpnProfile, and launches GrantPermissionsActivity with that profile's UUID.
 */
package app.peach.tasks

import android.content.Context
import android.content.Intent
import android.util.Log
import vpncore.TextFieldHelper
import vpnprofile.VpnProfile
import com.valtavo.peach.MainActivity
import com.valtavo.peach.MainApp
import com.valtavo.peach.ui.screens.GrantPermissionsActivity
import vpnstatus.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

suspend fun userStatusCheck(activity: MainActivity){
    // Each of these three lines collects its own first value, so each reads whatever the flow
    // holds at that moment.
    val userStatus = activity.repository().preferencesFlow.first().userStatus
    val userType = activity.repository().preferencesFlow.first().userType
    val lastSelectedServerIpId = activity.repository().preferencesFlow.first().lastSelectedServerIpId
    Log.d("anyerrorstate5",activity.viewModel().ipBundleState.value.ip+" "+activity.viewModel().ipBundleState.value.countryName+" "+activity.viewModel().ipBundleState.value.ipName+" "+lastSelectedServerIpId)
    // The safe call makes a null ip count as no match, so userStatus alone decides then.
    if(userStatus=="3" || activity.viewModel().ipBundleState.value.ip?.contains("8.8.8.8")==true)
    {
        // A type 3 user in this branch gets no emission and keeps the flag values already held.
        if(userType!="3") {
            activity.viewModel().killSwitchState.emit(true)
            activity.viewModel().splitTunnelState.emit(false)
        }
    }
    else
    {
        Log.d("anyerrorstate", "2")
        // Type 3 here gets split tunnel on without starting a session.
        if(userType=="3")
        {
            activity.viewModel().splitTunnelState.emit(true)
            activity.viewModel().killSwitchState.emit(false)
        }
        else
        {
            Log.d("anyerrorstate", "3")
            activity.viewModel().splitTunnelState.emit(false)
            activity.viewModel().killSwitchState.emit(false)
            Log.d("didendany", "")
            // This is the only path in userStatusCheck that reaches startAnyConnect.
            startAnyConnect(activity)
        }
    }
}

/** Toggles the AnyConnect session of the selected server, started through the permissions activity. */
fun startAnyConnect(activity: MainActivity) {
            // Start an AnyConnect session through the permissions activity
            CoroutineScope(Dispatchers.IO).launch {

                // CONNECTING also leads to a disconnect, so a second call during a pending connect
                // cancels it.
                if(activity.viewModel().vpnStatusState.value.state==ConnectionState.CONNECTED || activity.viewModel().vpnStatusState.value.state==ConnectionState.CONNECTING)
                {
                    activity.disconnectVpn()
                }
                else
                {
                    // A server without an address can't be connected; the failure is shown.
                    val ipAdress =activity.viewModel().ipBundleState.value.ip ?: run {
                        // Setting the flow value lets errorCollector show it as a toast.
                        // return@launch ends only this coroutine.
                        activity.errorHolder().messages.value = "The selected server has no address"
                        return@launch
                    }
                    val preferences = activity.repository().preferencesFlow.first()
                    val prefs =
                        MainApp.instance.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE)
                    // commit() writes synchronously, so these values are stored before the
                    // activity is started below.
                    prefs.edit().putString("userName", preferences.customerUserName)
                        .putString("password", preferences.password).putString("anyConnectServer",ipAdress).commit()
                    Log.d("startAnyConnect",prefs.getString("userName","").orEmpty())

                    // Loading under the class lock keeps this from interleaving with other code
                    // that synchronizes on TextFieldHelper.
                    val collection = synchronized(TextFieldHelper::class.java) {
                        TextFieldHelper.loadProfiles(TextFieldHelper.context)
                        TextFieldHelper.profiles.values
                    }
                    val profile: VpnProfile
                    if (collection.size > 0) {
                        val profiles = synchronized(TextFieldHelper::class.java) {
                            TextFieldHelper.loadProfiles(TextFieldHelper.context)
                            TextFieldHelper.profiles.values
                        }

                        // With several profiles, the first in the map's iteration order is used.
                        profile = profiles.iterator().next()
                    } else {
                        synchronized(TextFieldHelper::class.java) {
                            var index = 0
                            var profileName: String
                            // Probes nameForIndex(0), nameForIndex(1) and so on until a name has
                            // no profile. For example, if the names for 0 and 1 exist, the name
                            // for 2 is used.
                            while (true) {
                                profileName = TextFieldHelper.nameForIndex(index)
                                if (TextFieldHelper.getProfileByName(profileName) == null) {
                                    break
                                }
                                index++
                            }
                            val uuid = UUID.randomUUID().toString()
                            val sharedPreferences =
                                TextFieldHelper.context.getSharedPreferences("profile-$uuid", 0)
                            sharedPreferences.edit().putString("server_address", "1.1.1.1")
                                .commit()

                            profile = VpnProfile()
                            sharedPreferences.edit()
                                .putString("profile_uuid", uuid)
                                .putString("profile_name", profileName).commit()
                            profile.preferences = sharedPreferences
                            // The uuid is read back from the committed preferences rather than
                            // taken from the local string.
                            val storedUuid = sharedPreferences.getString("profile_uuid", null)
                            if (storedUuid != null) {
                                profile.uuid = UUID.fromString(storedUuid)
                            }
                            profile.name = profile.preferences.getString("profile_name", null)
                            // Registers the new profile in the shared map under the same uuid that
                            // names its preferences file.
                            TextFieldHelper.profiles[uuid] = profile
                        }
                    }
                    val intent = Intent(activity, GrantPermissionsActivity::class.java)
                    // The extra key is the package name plus ".UUID", and its value is the chosen
                    // profile's uuid as a string.
                    intent.putExtra(
                        activity.packageName + ".UUID",
                        profile.uuid.toString()
                    )
                    intent.action = Intent.ACTION_MAIN
                    activity.startActivity(intent)
                }
            }
}
