package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Request body for the login API; the app sends device type "2" and login type "1".
@Serializable
data class LoginReq(
    @SerialName("device_type") var deviceType: String = "",
    @SerialName("login_type") var loginType: String = "",
    var password: String = "",
    @SerialName("device_id") var deviceId: String = "",
    var username: String = "",
)
