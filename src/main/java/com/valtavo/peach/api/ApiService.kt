package com.valtavo.peach.api

import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.model.CommonApiResponse
import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.model.Forgetpassres
import com.valtavo.peach.model.InAppPaymentPageData
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.model.LoginResponse
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.model.SignUpResponse
import com.valtavo.peach.model.VerifyReq

/**
 * The account and server API. Each call answers Success with the body when the server's
 * response_code is 200, otherwise Error with that code as text (or the failure's message) and the
 * server's message; forgotPassword's Error text is the server's message itself.
 */
interface ApiService {
    suspend fun login(req: LoginReq): ApiResult<LoginResponse>
    suspend fun signUp(req: SignUpReq): ApiResult<SignUpResponse>
    suspend fun verify(req: VerifyReq): ApiResult<CommonApiResponse>
    suspend fun resendToken(req: Resendtokenreq): ApiResult<CommonApiResponse>
    suspend fun forgotPassword(req: Forgetpassreq): ApiResult<Forgetpassres>
    suspend fun getServers(): ApiResult<List<IpBundle>>
    suspend fun getPaymentPackages(): ApiResult<InAppPaymentPageData>
    /** The address the server sees this device calling from. */
    suspend fun getIpAddress(): ApiResult<String>
}
