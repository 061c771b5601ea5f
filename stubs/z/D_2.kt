/* Stands in for `z.D_2`: a holder whose collection `c` a disposed registration hands its entry back to. */
package z

class D_2 {
    @JvmField
    val c: MutableList<Any?> = ArrayList()
}
