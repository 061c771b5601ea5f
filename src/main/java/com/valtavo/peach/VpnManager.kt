package com.valtavo.peach

import kotlinx.coroutines.channels.SendChannel

/**
 * Where MainActivity keeps the channel to a running VPN session's listener. It stays null until a
 * session registers one, so a message sent before that goes nowhere.
 */
class VpnManager {
    @Volatile
    var vpnCallback: SendChannel<String>? = null
}
