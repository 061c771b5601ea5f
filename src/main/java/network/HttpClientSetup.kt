package network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Configures the app's HttpClient: every relative request goes to the API base URL, and bodies
 * are JSON (unknown keys ignored, missing ones take the models' defaults).
 */
class HttpClientSetup private constructor() : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.defaultRequest { url(ApiConfig.baseUrl) }
        config.install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false })
        }
        config.expectSuccess = false
    }

    companion object {
        @JvmField
        val INSTANCE = HttpClientSetup()
    }
}
