/* Stands in for kotlinx.serialization.modules.SerializersModule (`y3.b_2`) and its contextual lookup (`y3.b_2.a`). */
package y3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

class b_2(@JvmField val module: SerializersModule) {
    companion object {
        /** module.getContextual(kClass). */
        @JvmStatic
        fun a(module: b_2, kClass: KClass<Any>): KSerializer<Any>? = module.module.getContextual(kClass)
    }
}
