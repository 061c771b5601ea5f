package com.valtavo.peach.db.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One VPN server as the API lists it and the ip_bundle table keeps it. config is the base64
 * Shadowsocks JSON; type 3 servers use OpenConnect. IpBundle() is the "no server" value.
 */
@Serializable
@Entity(tableName = "ip_bundle")
data class IpBundle(
    @PrimaryKey @SerialName("ip_id") val ipId: Int = 0,
    val ip: String? = null,
    @SerialName("ip_name") val ipName: String? = null,
    @SerialName("country_name") val countryName: String? = null,
    @SerialName("country_code") val countryCode: Int = 0,
    val type: Int = 0,
    @SerialName("is_free") val isFree: Int = 0,
    val config: String? = null,
)
