/* Stands in for kotlin.io.FilePathComponents (`c3.a_2`, internal to the stdlib): a root and its segments. */
package c3

import java.io.File

data class a_2(val root: File, val segments: List<*>)
