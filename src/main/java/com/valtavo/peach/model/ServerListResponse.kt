package com.valtavo.peach.model

import com.valtavo.peach.db.data.model.IpBundle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response for the server list API.
@Serializable
data class ServerListResponse(
    @SerialName("response_code") var responseCode: Int = 0,
    var message: String = "",
    var data: List<IpBundle> = listOf(),
)

// Response for the caller-address API.
@Serializable
data class IpAddressResponse(var ip: String = "")

// Request body for the speed test report API; message is empty for a plain result report.
@Serializable
data class SpeedTestReport(
    var username: String = "",
    var server: String = "",
    @SerialName("ping_ms") var pingMs: Double? = null,
    @SerialName("download_mbps") var downloadMbps: Double? = null,
    @SerialName("upload_mbps") var uploadMbps: Double? = null,
    var message: String = "",
)
