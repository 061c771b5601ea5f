package com.valtavo.peach.api

import com.valtavo.peach.model.CommonApiResponse
import com.valtavo.peach.model.SpeedTestReport
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** Sends speed test results and problem reports to the API server, which stores them. */
class SpeedTestReportApi(private val httpClient: HttpClient) {
    /** True when the server stored the report. */
    suspend fun send(report: SpeedTestReport): Boolean = runCatching {
        httpClient.post("api/speedtest/report") {
            contentType(ContentType.Application.Json)
            setBody(report)
        }.body<CommonApiResponse>().responseCode == 200
    }.getOrDefault(false)
}
