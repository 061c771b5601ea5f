/* Stands in for kotlin.Unit under its minified name (`Q2.z_2.a` is Unit.INSTANCE). */
package Q2

object z_2 {
    @JvmField
    val a: Unit = Unit
}
