/*
 * Models a three-field JSON response decoded through kotlinx.serialization.
 */
package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode as zero or empty text.
 */
@Serializable
data class CommonApiResponse(
    @SerialName("response_code") var responseCode: Int = 0,
    @SerialName("status_code") var statusCode: Int = 0,
    @SerialName("message") var message: String = ""
)
