/*
 * Serializable holder of username, password, confirmation and country, each empty by default.
 */
package com.valtavo.peach.model

import kotlinx.serialization.Serializable

@Serializable
data class SignUpReq(
    var username: String = "",
    var password: String="",
    var password_confirmation: String="",
    var country: String="",
)
