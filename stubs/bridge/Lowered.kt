/*
 * Bridge helper for the code that is written in the Compose compiler's lowered form (functions
 * that take `composer` and `changed` by hand). It runs a real @Composable body on the composer
 * that such code hands over, and turns a lowered content lambda back into a @Composable one.
 */
package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Runs [block] as a composable on this composer and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.run(block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(this, 0)

/** A lowered `(Composer, Int) -> Unit` lambda as a @Composable one. */
@Suppress("UNCHECKED_CAST")
fun composable(lowered: Any): @Composable () -> Unit = { (lowered as (Composer, Int) -> Unit).invoke(currentComposer, 0) }

/** A lowered `(A, Composer, Int) -> Unit` lambda as a @Composable one with a receiver or argument. */
@Suppress("UNCHECKED_CAST")
fun <A> composable1(lowered: Any): @Composable (A) -> Unit = { a ->
    // A ComposableLambda reports arity 2 to Kotlin's function-type cast, so it is called directly.
    if (lowered is androidx.compose.runtime.internal.ComposableLambda) lowered.invoke(a, currentComposer, 0)
    else (lowered as (A, Composer, Int) -> Unit).invoke(a, currentComposer, 0)
}
