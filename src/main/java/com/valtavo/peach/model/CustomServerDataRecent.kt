/*
 * Carries the same server fields as CustomServerData plus a mutable timeStamp that defaults to
 * zero.
 */
package com.valtavo.peach.model

/**
 * Changing timeStamp alters equals and hashCode results.
 */
data class CustomServerDataRecent(
    val ipId: Int,
    var timeStamp: Long = 0,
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
