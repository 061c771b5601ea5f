/* Stands in for kotlinx.serialization's Platform helper (`v3.d0_2.g` = the KClass of a KType). */
package v3

import kotlin.reflect.KClass
import kotlin.reflect.KType

object d0_2 {
    @JvmStatic
    fun g(type: KType): KClass<Any> {
        val classifier = type.classifier
        @Suppress("UNCHECKED_CAST")
        return when (classifier) {
            is KClass<*> -> classifier as KClass<Any>
            else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
        }
    }
}
