package core

/** Exceptions the hand-written component throws while it builds its services. */
object Failures {
    /** The error for a collection that should have been empty; names its first element. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: ${iterator.next()}")
}
