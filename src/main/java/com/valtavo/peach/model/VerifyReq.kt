package com.valtavo.peach.model

import kotlinx.serialization.Serializable

// Request body for the account verification API: the emailed token for the username.
@Serializable
data class VerifyReq(
    var username: String = "",
    var token: String = ""
)
