/* Stands in for the minified androidx.compose.runtime.collection.MutableVector (`K.g`) and its members. */
package K

import androidx.compose.runtime.collection.MutableVector

typealias g<T> = MutableVector<T>

/** isNotEmpty(). */
fun <T> MutableVector<T>.l(): Boolean = isNotEmpty()

/** removeAt(index). */
fun <T> MutableVector<T>.n(index: Int): T = removeAt(index)

/** size. */
val <T> MutableVector<T>.f: Int get() = size

/** add(element). */
fun <T> MutableVector<T>.b(element: T): Boolean = add(element)

/** MutableVector(content, size = 0): an empty vector with the capacity of [content]. */
inline fun <reified T> g(content: Array<T?>): MutableVector<T> = MutableVector<T>(content.size)
