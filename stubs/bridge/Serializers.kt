/*
 * Stands in for kotlinx.serialization's serializer lookup helpers that `serializersForParameters`
 * and `parametrizedSerializerOrNull` implement internally, plus the public `nullable` wrapper.
 * The two internal ones are done here plainly through the public API.
 */
package bridge

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

object Serializers {
    /** Serializers for the type arguments; null when one is missing and missing ones may not fail. */
    fun serializersForParameters(module: SerializersModule, typeArguments: List<*>, failOnMissingTypeArgSerializer: Boolean): List<KSerializer<Any?>>? =
        if (failOnMissingTypeArgSerializer) {
            typeArguments.map { module.serializer(it as KType) }
        } else {
            typeArguments.map { module.serializerOrNull(it as KType) ?: return null }
        }

    /** The serializer of [rootClass] built from its type arguments' serializers, or null. */
    @Suppress("UNUSED_PARAMETER")
    fun parametrizedSerializerOrNull(rootClass: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifierIfArray: Any?): KSerializer<*>? =
        try {
            EmptySerializersModule().serializer(rootClass, serializers, false)
        } catch (e: SerializationException) {
            null
        }

    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
