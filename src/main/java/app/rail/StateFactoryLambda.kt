package app.rail

import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 creates a new FocusRequester on every call. Any other mode returns null.
 */
class StateFactoryLambda(arity: Int, val mode: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> FocusRequester()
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
