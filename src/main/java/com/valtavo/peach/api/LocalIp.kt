package com.valtavo.peach.api

import com.valtavo.peach.model.IpAddressResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** Asks the API server which address this device calls from. */
class LocalIp(private val httpClient: HttpClient) {
    /** The public address, or null when the server cannot be reached. */
    suspend fun fetch(): String? =
        runCatching { httpClient.get("api/ip").body<IpAddressResponse>().ip }.getOrNull()
}
