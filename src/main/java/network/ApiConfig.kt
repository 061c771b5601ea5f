package network

/**
 * Where the account and server API lives. The system property peach.api.url overrides the
 * default, the stand-in server (stubs/apiserver) on this machine.
 */
object ApiConfig {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:18080/"

    val baseUrl: String
        get() = (System.getProperty("peach.api.url") ?: DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }
}
