/*
 * Serializable username and password pair, each an empty string by default.
 */
package com.valtavo.peach.model

import kotlinx.serialization.Serializable

@Serializable
data class Resendtokenreq(
    var username: String = "",
    var password: String = ""
)
