/*
 * Serializable result holding two integer codes and a message, which default to zero or empty.
 */
package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponse(
    @SerialName("response_code")
    var responseCode: Int = 0,
    @SerialName("status_code")
    var statusCode: Int = 0,
    var message: String="",
)
