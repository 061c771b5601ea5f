/* Stands in for kotlin.Pair under its minified name `Q2.j` (fields `d` = first, `e` = second). */
package Q2

val <A, B> Pair<A, B>.d: A get() = first

val <A, B> Pair<A, B>.e: B get() = second
