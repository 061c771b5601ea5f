package ui.owner

/**
 * Default values shared by the owner views. [Default] is the default factory of the parent
 * local that ViewConstants keys: with no provider above a view there is no parent, so it gives
 * null.
 */
object SpringSpec {
    @JvmField
    val Default: () -> Any? = { null }
}
