/*
 * Stands in for kotlinx.serialization's SerializersCache (`r3.k_2`): the four lookups by class
 * (`a` not nullable, `b` nullable) and by class plus type arguments (`c`, `d`), handed on to the
 * library's serializer lookup. A failed parametrized lookup comes back as the `Q2.l_2` failure wrapper.
 */
package r3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object k_2 {
    class ClassCache(private val nullable: Boolean) {
        /** The serializer for [kClass], or null. */
        @Suppress("UNCHECKED_CAST")
        fun a(kClass: KClass<Any>): KSerializer<Any?>? {
            val found = kClass.serializerOrNull() ?: return null
            return if (nullable) found.nullable as KSerializer<Any?> else found as KSerializer<Any?>
        }
    }

    class ParametrizedCache(private val nullable: Boolean) {
        /** The serializer for [kClass] with [types] as type arguments, or a `Q2.l_2` failure. */
        fun b(kClass: KClass<Any>, types: List<Any?>): Any? = try {
            serializer(kClass, types.map { serializer(it as KType) }, nullable)
        } catch (e: Throwable) {
            Q2.l_2(e)
        }
    }

    @JvmField val a = ClassCache(false)
    @JvmField val b = ClassCache(true)
    @JvmField val c = ParametrizedCache(false)
    @JvmField val d = ParametrizedCache(true)
}
