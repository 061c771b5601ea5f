package core

/** The database's four DAOs, taken from one MainDatabase and handed out together. */
class DaoContainer(
    val profileDao: Any,
    val connectionDao: Any,
    val serverDao: Any,
    val settingsDao: Any,
)
