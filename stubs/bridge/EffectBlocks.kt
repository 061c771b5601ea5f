/*
 * Stands in for the Compose compiler's lowering of an effect body: a `suspend CoroutineScope.() ->
 * Unit` block is compiled to a (CoroutineScope, Continuation) function object, which is what the
 * lowered `LaunchedEffect` calls pass around.
 */
package bridge

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun effectBlock(block: suspend CoroutineScope.() -> Unit): (Any?, Any?) -> Any? = block as (Any?, Any?) -> Any?
