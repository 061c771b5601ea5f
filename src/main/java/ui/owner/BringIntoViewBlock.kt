package ui.owner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The rect of [node] in [root]'s coordinates, worked out by ComposeRootView.computeTargetRect on
 * every call, so it follows the layout as it moves.
 */
class ComputeRectFunction(
    val root: ComposeRootView,
    val node: n0.r_2,
    val getRect: Function0<*>,
) : () -> Z.d_2? {
    override fun invoke(): Z.d_2? = ComposeRootView.computeTargetRect(root, node, getRect)
}

/**
 * The body ComposeRootView.bringChildIntoView runs in its coroutine scope: it asks the view's
 * own responder to show the child's rect, as [computeRect] gives it in the root's coordinates,
 * in a child job, so the scope returns once the request is done. A root that is not attached
 * has nothing to show.
 */
class BringIntoViewBlock(
    val root: ComposeRootView,
    val node: n0.r_2,
    val getRect: Function0<*>,
    val computeRect: ComputeRectFunction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val rootNode = root.attachedRoot() ?: return Unit
        scope.launch { root.bringIntoView.bringChild(rootNode, computeRect) }
        return Unit
    }
}

/** Calls the Java-style [BringIntoViewResponder.bringChildIntoView] from a coroutine. */
suspend fun BringIntoViewResponder.bringChild(node: n0.r_2, rect: () -> Z.d_2?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> bringChildIntoView(node, rect, ResumeWith(continuation)) }

/** Hands the outcome of a Java-style suspending call straight to [completion]. */
class ResumeWith(completion: Continuation<Any?>) : X2.c_2(completion) {
    override fun invokeSuspend(result: Any?): Any? = result
}
