package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response for the forgot-password API
@Serializable
data class Forgetpassres(
    var message: String = "",

    @SerialName("response_code")
    var responseCode: Int = 0,

    @SerialName("status_code")
    var statusCode: Int = 0
)
