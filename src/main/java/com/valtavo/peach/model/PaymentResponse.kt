/*
 * Models a payment result decoded with kotlinx.serialization.
 */
package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with a default, so absent keys still decode.
 */
@Serializable
data class PaymentResponse(
    @SerialName("response_code")
    var responseCode: Int? = 0,
    var message: String? = "",
    var payment_status: Boolean? = false
)
