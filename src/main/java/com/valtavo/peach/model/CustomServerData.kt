/*
 * Holds one server entry as an immutable value; equality and copy come from the data class.
 */
package com.valtavo.peach.model

data class CustomServerData(
    val ipId: Int,
    val countryCode: Int,
    val isAdblocker: Int,
    val isFree: Int,
    val isFastServer: Int,
    val isGaming: Int,
    val isOnlineStream: Int,
    val type: Int,
    val ip: String,
    val ipName: String,
    val countryName: String,
) {
}
