package ui.owner

import kotlin.coroutines.Continuation

/**
 * Something that brings a rectangle into view and may suspend while doing it. A resumed
 * [BringIntoViewContinuation] calls [bringIntoViewSuspend] again with itself, so an implementation
 * reads its state from the continuation it is handed.
 */
interface BringIntoViewOwner {
    fun bringIntoViewSuspend(rect: Z.d_2?, continuation: Continuation<Any?>): Any?
}
