/*
 * Stands in for kotlin.Result.Failure (`Q2.l_2`, internal to the stdlib): the wrapper that
 * createFailure puts around a throwable, with the throwable in `d`.
 */
package Q2

class l_2(@JvmField val d: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is l_2 && d == other.d
    override fun hashCode(): Int = d.hashCode()
    override fun toString(): String = "Failure($d)"
}
