package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response for the login API; data is present on success only.
@Serializable
data class LoginResponse(
    @SerialName("response_code") var responseCode: Int = 0,
    @SerialName("status_code") var statusCode: Int = 0,
    var message: String = "",
    var data: LoginData? = null,
)

// The account as the server reports it at login.
@Serializable
data class LoginData(
    var username: String = "",
    @SerialName("user_type") var userType: String = "",
    @SerialName("user_status") var userStatus: String = "",
    @SerialName("validity_date") var validityDate: String = "",
    @SerialName("expire_in_days") var expireInDays: String = "",
    @SerialName("expired_at") var expiredAt: String = "",
)
