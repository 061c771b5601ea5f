/*
 * Applies target to a j: kind 2 calls d(target), every other kind calls a(target), and the result
 * is always Unit.
 */
package app.main

import Y.j
import Y.p_2
import Y.a
import Y.d

class FocusPropertiesLambda(
    val target: p_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            2 -> {
                (o as j).d(target)
            }
            else -> {
                (o as j).a(target)
            }
        }
        return Unit

    }
}
