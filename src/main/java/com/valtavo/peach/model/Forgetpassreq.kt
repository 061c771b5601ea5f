package com.valtavo.peach.model

import kotlinx.serialization.Serializable

// Request body for the forgot-password API
@Serializable
data class Forgetpassreq(
    var username: String = "",

    var verification_type: Int = 2
)
