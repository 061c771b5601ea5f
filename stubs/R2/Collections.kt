/*
 * Stand-ins for minified kotlin.collections names: `R2.p_2` CollectionsKt
 * (collectionSizeOrDefault), `R2.o_2` CollectionsKt (throwIndexOverflow).
 */
package R2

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
