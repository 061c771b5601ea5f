/*
 * Drives the app's own API client, taken from the component of a freshly launched MainActivity,
 * against the local test server in stubs/apiserver and checks each call's ApiResult. The server
 * prints the mails it sends to standard output, so mailedCode tees System.out while a block runs
 * and pulls the six-digit code from what it captured. The helper at swaps the peach.api.url system
 * property so the same client reaches another port for one block. The tests cover sign-up,
 * verification, login, the server and package lists, the caller's IP and speed reports, and check
 * that a closed port yields error values rather than exceptions.
 */
package com.valtavo.peach.api

import app.peach.tasks.AppComponent
import com.valtavo.peach.AppDriver
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.model.SpeedTestReport
import com.valtavo.peach.model.VerifyReq
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.net.ServerSocket

/**
 * The API as the app builds it (MainApp's component, ServiceProvider's HttpClient and
 * ApiServiceImpl) against the stand-in server in stubs/apiserver.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    /**
     * ignoreUnknownKeys makes keys that the model classes do not declare get skipped instead of
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Building an AppDriver starts the test server and sets peach.api.url before anything else
     * runs, and launching MainActivity makes the application's component available here.
     */
    private val component = AppDriver().activity.application.let { (it as com.valtavo.peach.MainApp).getComponent() as AppComponent }
    private val api = component.apiService.get() as ApiService
    private val client = component.httpClient.get() as HttpClient

    /**
     * nanoTime makes each address unique within the JVM, so sign-ups from different tests never
     * hit the server's already-registered rule.
     */
    private fun email() = "t4-${System.nanoTime()}@example.com"
    /**
     * LoginReq takes the password before the email; its other arguments are the same for every
     * login in these tests.
     */
    private fun login(email: String, password: String) = runBlocking { api.login(LoginReq("2", "1", password, "dev-t4", email)) }

    /** Runs [block] and returns the last verification code the server mailed to [email]. */
    private fun mailedCode(email: String, block: suspend () -> Unit): String {
        val seen = ByteArrayOutputStream()
        val out = System.out
        // Each byte goes both to the capture buffer and to the previous stream, so output still
        // appears while it is being read.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { seen.write(b); out.write(b) }
        }, true))
        // The finally restores the previous stream even when an assertion inside block fails, so
        // later tests do not keep writing into this buffer.
        try { runBlocking { block() } } finally { System.setOut(out) }
        // Regex.escape quotes the dots in the address, and the lazy .*? cannot cross a line, so
        // the code is the first six-digit run after the prefix on a mail line. The last match
        // wins, so after a resend the newest code is returned. If no such mail was seen, last()
        // throws NoSuchElementException.
        return Regex("mail to ${Regex.escape(email)}: .*?(\\d{6})").findAll(seen.toString()).last().groupValues[1]
    }

    /** Points the app's base URL at [url] while [block] runs. */
    private fun <T> at(url: String, block: suspend () -> T): T {
        val old = System.getProperty("peach.api.url")
        System.setProperty("peach.api.url", url)
        // The old value is put back in finally. These tests rely on the client reading the
        // property when each request is made, which is what lets one built client reach another
        // port.
        try { return runBlocking { block() } } finally { System.setProperty("peach.api.url", old) }
    }

    /**
     * Decodes a data file's servers array into the IpBundle list that getServers returns, so the
     * two compare with equals. It throws if the key is absent.
     */
    private fun servers(data: JsonObject) = json.decodeFromJsonElement(ListSerializer(IpBundle.serializer()), data["servers"]!!)

    @Test
    fun registerVerifyLogInAndFetchServers() {
        val email = email()
        val code = mailedCode(email) {
            assertTrue(api.signUp(SignUpReq(email, "secret1", "secret1", "NL")) is ApiResult.Success)
        }
        // Before verification, a login with the right password fails with "100", the code that
        // resendTokenOn100Error reacts to.
        assertEquals("100", (login(email, "secret1") as ApiResult.Error).error)
        assertTrue(runBlocking { api.verify(VerifyReq(email, code)) } is ApiResult.Success)
        val account = (login(email, "secret1") as ApiResult.Success).data.data!!
        // A freshly verified account comes back with its email as username and userType "3".
        assertEquals(email to "3", account.username to account.userType)

        // The expected list is read from the file the server was started with, so this check
        // follows edits to that file.
        val fromFile = servers(json.parseToJsonElement(File("stubs/apiserver/data.json").readText()).jsonObject)
        assertEquals(fromFile, (runBlocking { api.getServers() } as ApiResult.Success).data)

        assertEquals(ApiResult.Error<Any>("401", "Invalid email or password"), login(email, "wrong-password"))
        // For an unknown address, both fields of the error carry the server's message rather than
        // a numeric code.
        assertEquals(ApiResult.Error<Any>("Email not registered", "Email not registered"),
            runBlocking { api.forgotPassword(Forgetpassreq("nobody-${email}")) })
    }

    @Test
    fun accountRulesRefuseWithTheServersMessage(): Unit = runBlocking {
        val email = email()
        fun signUp(user: String, password: String, confirm: String) = runBlocking { api.signUp(SignUpReq(user, password, confirm, "")) }
        // Each validation failure comes back as "422" with the server's own message.
        assertEquals(ApiResult.Error<Any>("422", "Enter a valid email address"), signUp("not-an-email", "secret1", "secret1"))
        assertEquals(ApiResult.Error<Any>("422", "The password must be at least 6 characters"), signUp(email, "short", "short"))
        assertEquals(ApiResult.Error<Any>("422", "The passwords do not match"), signUp(email, "secret1", "secret2"))
        val first = mailedCode(email) { signUp(email, "secret1", "secret1") }
        // Emails are compared without regard to case: the uppercased address counts as already
        // registered and gets 409.
        assertEquals(ApiResult.Error<Any>("409", "This email is already registered"), signUp(email.uppercase(), "secret1", "secret1"))

        // A resend needs the right password and replaces the code; the old one no longer verifies.
        assertEquals("401", (api.resendToken(Resendtokenreq(email, "wrong1")) as ApiResult.Error).error)
        val second = mailedCode(email) { assertTrue(api.resendToken(Resendtokenreq(email, "secret1")) is ApiResult.Success) }
        // A resend may draw the same six digits again, so the old code is checked for rejection
        // only when the two codes differ.
        if (first != second) {
            assertEquals(ApiResult.Error<Any>("401", "Invalid verification code"), api.verify(VerifyReq(email, first)))
        }
        assertTrue(api.verify(VerifyReq(email, second)) is ApiResult.Success)
        // Once the account is verified, a resend is refused with 409. Verifying an unknown address
        // below gives 404.
        assertEquals("409", (api.resendToken(Resendtokenreq(email, "secret1")) as ApiResult.Error).error)
        assertEquals("404", (api.verify(VerifyReq("nobody-$email", "123456")) as ApiResult.Error).error)

        // Logging in with an unknown address gives the same 401 as a wrong password.
        assertEquals("401", (login("nobody-$email", "secret1") as ApiResult.Error).error)
        assertTrue(api.forgotPassword(Forgetpassreq(email)) is ApiResult.Success)
    }

    @Test
    fun servesItsDataFileCallerIpAndReports() {
        // A second server on a changed copy of the data file serves that copy.
        val data = json.parseToJsonElement(File("stubs/apiserver/data.json").readText()).jsonObject
        // Keeps only the first server and renames it Changed.
        val one = data["servers"]!!.jsonArray.take(1).map { JsonObject(it.jsonObject + ("ip_name" to JsonPrimitive("Changed"))) }
        // The single user keeps every field of the first user and changes only the username, so
        // the login below with demo1234 succeeds.
        val user = JsonObject(data["users"]!!.jsonArray[0].jsonObject + ("username" to JsonPrimitive("only-here@example.com")))
        // Packages lose their first entry, so only Yearly is left.
        val changed = JsonObject(data + mapOf("servers" to JsonArray(one), "packages" to JsonArray(data["packages"]!!.jsonArray.drop(1)), "users" to JsonArray(listOf(user))))
        val file = File.createTempFile("t4-data", ".json").apply { writeText(changed.toString()); deleteOnExit() }
        val port = ServerSocket(0).use { it.localPort }
        apiserver.ApiServer.main(arrayOf(port.toString(), file.path))

        at("http://127.0.0.1:$port/") {
            assertEquals(servers(changed), (api.getServers() as ApiResult.Success).data)
            assertEquals(listOf("Yearly"), (api.getPaymentPackages() as ApiResult.Success).data.iappAndroidPackages.map { it.name })
            assertTrue(login("only-here@example.com", "demo1234") is ApiResult.Success)
            assertEquals("401", (login("demo@example.com", "demo1234") as ApiResult.Error).error)
            // The caller's IP is the loopback address the request came from, both through
            // ApiService and through LocalIp.
            assertEquals(ApiResult.Success("127.0.0.1"), api.getIpAddress())
            assertEquals("127.0.0.1", LocalIp(client).fetch())

            assertTrue(SpeedTestReportApi(client).send(SpeedTestReport("only-here@example.com", "Changed", 12.5, 80.0, 20.0)))
            // The path is relative to the client's base URL, here the changed server. The body is
            // the assertion's message, so a failure shows what was stored.
            val stored = client.get("api/speedtest/reports").bodyAsText()
            assertTrue(stored, "\"download_mbps\":80" in stored && "\"server\":\"Changed\"" in stored)
        }
    }

    @Test
    fun unreachableServerGivesErrorsNotCrashes() {
        // Opening and closing a socket yields a port that nothing listens on, so every call below
        // fails to connect.
        val closed = ServerSocket(0).use { it.localPort }
        at("http://127.0.0.1:$closed/") {
            // Each path turns the connection failure into a value: an Error with a non-null error,
            // a null from LocalIp, and false from send.
            assertNotNull((api.getServers() as ApiResult.Error).error)
            assertTrue(login("demo@example.com", "demo1234") is ApiResult.Error)
            assertNull(LocalIp(client).fetch())
            assertTrue(!SpeedTestReportApi(client).send(SpeedTestReport()))
        }
    }
}
