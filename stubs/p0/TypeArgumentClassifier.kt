/*
 * Stands in for p0.b0_2, the kotlinx.serialization lambda that gives the classifier of the first
 * type argument (used as the element class of array serializers). Mode 4 is the only one used.
 */
package p0

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class b0_2(val mode: Int, val captured: Any?) : () -> KClassifier? {
    override fun invoke(): KClassifier? = ((captured as List<*>)[0] as KType?)?.classifier
}
