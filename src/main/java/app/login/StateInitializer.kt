/*
 * Supplies initial values by kind. Kinds 0 and 1 return Unit. Kinds 2, 3, 4, 6, 8 and 9 return a
 * new empty-string state. Kinds 5, 7 and every other value return a new false state. The companion
 * holds one shared instance per kind, so callers reuse those instead of constructing new
 * initializers.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// Initial values for the remembered states of the login screens.
class StateInitializer(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        1 -> Unit
        // Structural equality means writing a value equal to the current one does not notify
        // readers. Each call creates a fresh state, so callers that reuse an initializer still get
        // separate states.
        2 -> mutableStateOf("", structuralEqualityPolicy())
        3 -> mutableStateOf("", structuralEqualityPolicy())
        4 -> mutableStateOf("", structuralEqualityPolicy())
        5 -> mutableStateOf(false, structuralEqualityPolicy())
        6 -> mutableStateOf("", structuralEqualityPolicy())
        7 -> mutableStateOf(false, structuralEqualityPolicy())
        8 -> mutableStateOf("", structuralEqualityPolicy())
        9 -> mutableStateOf("", structuralEqualityPolicy())
        else -> mutableStateOf(false, structuralEqualityPolicy())
    }

    /**
     * Each object here is a single shared instance for kinds 0 through 10. Passing the same
     * instance repeatedly keeps the initializer argument stable between calls.
     */
    companion object {
        val unitFirst = StateInitializer(0)
        val unitSecond = StateInitializer(1)
        val emptyStateA = StateInitializer(2)
        val emptyStateB = StateInitializer(3)
        val emptyStateC = StateInitializer(4)
        val falseStateA = StateInitializer(5)
        val emptyStateD = StateInitializer(6)
        val falseStateB = StateInitializer(7)
        val emptyStateE = StateInitializer(8)
        val emptyStateF = StateInitializer(9)
        val falseStateC = StateInitializer(10)
    }
}
