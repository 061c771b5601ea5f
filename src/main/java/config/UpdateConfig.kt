package config

/**
 * How the update gate treats an outdated install. The order matters: the gate checks the
 * ordinal, and only Optional (2) offers "Not now".
 */
enum class UpdateMode {
    None,
    Required,
    Optional,
}

/** The store the app was installed from; the gate's button opens that store. */
enum class InstallSource {
    GooglePlay,
    Amazon,
    Other,
}
