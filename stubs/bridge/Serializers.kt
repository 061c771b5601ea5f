/*
 * Stands in for kotlinx.serialization's serializer lookup helpers `serializersForParameters` and
 * `parametrizedSerializerOrNull`, which the library declares internal (handed on to them), plus
 * the public `nullable` wrapper.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package bridge

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

object Serializers {
    /** Serializers for the type arguments; null when one is missing and missing ones may not fail. */
    @Suppress("UNCHECKED_CAST")
    fun serializersForParameters(module: SerializersModule, typeArguments: List<*>, failOnMissingTypeArgSerializer: Boolean): List<KSerializer<Any?>>? =
        module.serializersForParameters(typeArguments as List<KType>, failOnMissingTypeArgSerializer)

    /** The serializer of [rootClass] built from its type arguments' serializers, or null. */
    @Suppress("UNCHECKED_CAST")
    fun parametrizedSerializerOrNull(rootClass: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifierIfArray: () -> KClassifier?): KSerializer<*>? =
        (rootClass as KClass<Any>).parametrizedSerializerOrNull(serializers, elementClassifierIfArray)

    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
