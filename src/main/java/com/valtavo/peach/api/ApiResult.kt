package com.valtavo.peach.api

/**
 * The state of one API request as the screens see it: None (nothing asked since the last reset),
 * Loading, Success with the decoded body, or Error with the server's response code as text
 * ("100" unverified account, "401" wrong credentials …) or the failure message, and the server's
 * own message for the refusal when it sent one.
 */
sealed class ApiResult<out T> {
    class None<T> : ApiResult<T>()
    class Loading<T> : ApiResult<T>()
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error<T>(val error: String?, val message: String? = null) : ApiResult<T>()
}
