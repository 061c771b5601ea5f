/*
 * Stand-ins for minified kotlin.collections names: `R2.m_2` ArraysKt, `R2.w_2` EmptyList,
 * `R2.p_2` CollectionsKt (collectionSizeOrDefault), `R2.o_2` CollectionsKt (throwIndexOverflow),
 * `R2.y_2` EmptyMap.
 */
package R2

object m_2 {
    /** asList(). */
    @JvmStatic
    fun <T> z0(array: Array<out T>): List<T> = array.asList()

    /** copyInto(destination, destinationOffset, startIndex = 0, endIndex); the last argument is the defaults mask. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <T> n0(source: Array<out T>, destination: Array<T>, destinationOffset: Int, endIndex: Int, mask: Int): Array<T> =
        source.copyInto(destination, destinationOffset, 0, endIndex)

    /** copyInto(destination, destinationOffset, startIndex, endIndex). */
    @JvmStatic
    fun <T> l0(source: Array<out T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int): Array<T> =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

object w_2 {
    /** The shared empty list. */
    @JvmField
    val d: List<Nothing> = emptyList()
}

object p_2 {
    /** collectionSizeOrDefault(default). */
    @JvmStatic
    fun s0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object o_2 {
    /** throwIndexOverflow(). */
    @JvmStatic
    fun r0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object y_2 {
    /** The shared empty map. */
    @JvmField
    val d: Map<Any?, Any?> = emptyMap()
}
