package app.rail

import kotlin.jvm.internal.Lambda

/**
 * Mode 0 creates a new Y.p_2 on every call. Any other mode returns null.
 */
class StateFactoryLambda(arity: Int, val mode: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> Y.p_2()
            else -> null
        }
    }

    companion object {
        @JvmField
        val EMPTY_FACTORY = StateFactoryLambda(0, 0)

        @JvmField
        val NULL_FACTORY = StateFactoryLambda(0, 1)
    }
}
