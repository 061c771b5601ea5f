/* Stands in for kotlin.reflect.KType (`l3.o_2`) with its minified accessors. */
package l3

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

typealias o_2 = KType

/** arguments. */
fun KType.a(): List<KTypeProjection> = arguments

/** isMarkedNullable. */
fun KType.b(): Boolean = isMarkedNullable
