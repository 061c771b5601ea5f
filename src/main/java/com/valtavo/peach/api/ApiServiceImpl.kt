/*
 * Each API call is one request through the shared call helper. Its request lambda posts JSON to,
 * or gets, a path relative to the client's base URL. Its decode lambda reads the body into a
 * (response code, message, value) triple, and call turns that triple into Success or Error. The
 * packages and address bodies carry no response code, so they report 200 and count any decoded
 * body as success. forgotPassword rewrites its Error afterwards.
 */
package com.valtavo.peach.api

import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.model.CommonApiResponse
import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.model.Forgetpassres
import com.valtavo.peach.model.InAppPaymentPageData
import com.valtavo.peach.model.IpAddressResponse
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.model.LoginResponse
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.model.ServerListResponse
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.model.SignUpResponse
import com.valtavo.peach.model.VerifyReq
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

/** ApiService over the Ktor client; base URL and JSON come from network.HttpClientSetup. */
class ApiServiceImpl(private val httpClient: HttpClient) : ApiService {

    /**
     * login and the three calls below keep the whole decoded response as the value, so callers
     * read data and message from it on success.
     */
    override suspend fun login(req: LoginReq): ApiResult<LoginResponse> =
        call({ postJson("api/login", req) }) { it.body<LoginResponse>().let { r -> Triple(r.responseCode, r.message, r) } }

    override suspend fun signUp(req: SignUpReq): ApiResult<SignUpResponse> =
        call({ postJson("api/signup", req) }) { it.body<SignUpResponse>().let { r -> Triple(r.responseCode, r.message, r) } }

    override suspend fun verify(req: VerifyReq): ApiResult<CommonApiResponse> =
        call({ postJson("api/verify", req) }) { it.body<CommonApiResponse>().let { r -> Triple(r.responseCode, r.message, r) } }

    override suspend fun resendToken(req: Resendtokenreq): ApiResult<CommonApiResponse> =
        call({ postJson("api/resend-token", req) }) { it.body<CommonApiResponse>().let { r -> Triple(r.responseCode, r.message, r) } }

    // Its screen shows the error text as it is, so a refusal carries the server's message there.
    override suspend fun forgotPassword(req: Forgetpassreq): ApiResult<Forgetpassres> =
        call({ postJson("api/forgot-password", req) }) { it.body<Forgetpassres>().let { r -> Triple(r.responseCode, r.message, r) } }
            .let { if (it is ApiResult.Error && !it.message.isNullOrEmpty()) ApiResult.Error(it.message, it.message) else it }

    /**
     * Only the data list becomes the value. A code other than 200 gives Error, and the decoded
     * list is dropped.
     */
    override suspend fun getServers(): ApiResult<List<IpBundle>> =
        call({ httpClient.get("api/servers") }) { it.body<ServerListResponse>().let { r -> Triple(r.responseCode, r.message, r.data) } }

    override suspend fun getPaymentPackages(): ApiResult<InAppPaymentPageData> =
        call({ httpClient.get("api/packages") }) { Triple(200, "", it.body<InAppPaymentPageData>()) }

    override suspend fun getIpAddress(): ApiResult<String> =
        call({ httpClient.get("api/ip") }) { Triple(200, "", it.body<IpAddressResponse>().ip) }

    /**
     * Inline and reified so that setBody receives B's type information for serialization.
     */
    private suspend inline fun <reified B> postJson(path: String, body: B): HttpResponse =
        httpClient.post(path) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }

    /**
     * Runs the request; decode gives the response_code, the server's message and the value. A
     * non-200 code becomes Error with the code as text and the message; a failure, its message.
     */
    private suspend fun <T> call(
        request: suspend HttpClient.() -> HttpResponse,
        decode: suspend (HttpResponse) -> Triple<Int, String, T>,
    ): ApiResult<T> = try {
        val (code, message, value) = decode(httpClient.request())
        // For example, response_code 401 with message "Wrong password" gives Error("401", "Wrong
        // password"). The same code with an empty message gives Error("401", null).
        if (code == 200) ApiResult.Success(value) else ApiResult.Error(code.toString(), message.ifEmpty { null })
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of being reported as an Error result.
        throw e
    } catch (e: Exception) {
        // A network or decoding failure becomes Error with the exception's message, or its class
        // name when there is none, and no server message.
        ApiResult.Error(e.message ?: e.javaClass.simpleName)
    }
}
