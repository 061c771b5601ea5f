/*
 * When the stored auto-connect preference is set and the VPN is disconnected, this starts a
 * connection for the selected bundle. Type 3 bundles go through connectPremium and other types
 * through connectFree. A bundle whose isFree is not 0 only gets a toast.
 */
package app.peach.tasks

import android.widget.Toast
import com.valtavo.peach.MainActivity
import vpnstatus.ConnectionState
import kotlinx.coroutines.flow.first

suspend fun autoConnectCheck( activity: MainActivity){
    // first() takes one snapshot of the preferences flow and does not keep observing it.
    if(activity.repository().preferencesFlow.first().isAutoConnect){
        if(activity.viewModel().ipBundleState.value.isFree==0) {
            if(activity.viewModel().ipBundleState.value.type==3) {
                if (activity.viewModel().vpnStatusState.value.state == ConnectionState.DISCONNECTED) {
                    activity.connectPremium()
                }
            }
            else {
                if(activity.viewModel().vpnStatusState.value.state==ConnectionState.DISCONNECTED) {
                    activity.connectFree()
                }
            }
        }
        else
        {
            Toast.makeText(activity,"Please select a premium server",Toast.LENGTH_SHORT).show()
        }

    }
}
