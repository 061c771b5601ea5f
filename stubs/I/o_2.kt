/*
 * Stands in for the minified androidx.compose.runtime.Composer (`I.o_2`) and the members that the
 * lowered (compiler-generated style) code calls on it under their minified names.
 */
@file:OptIn(InternalComposeApi::class)

package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias o_2 = Composer

/** startReplaceableGroup(key). */
fun Composer.R(key: Int) = startReplaceableGroup(key)

/** Ends the current group: a node group when [isNode], otherwise a plain (replaceable/movable) group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** startRestartGroup(key). */
fun Composer.S(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(). */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** startMovableGroup(key, dataKey); the kind and data slots of the internal start() are not needed. */
@Suppress("UNUSED_PARAMETER")
fun Composer.N(key: Int, kind: Int, dataKey: Any?, data: Any?) = startMovableGroup(key, dataKey)

/** rememberedValue(). */
fun Composer.H(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.d0(value: Any?) = updateRememberedValue(value)

/** changed(Any?). */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Int). */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long). */
fun Composer.e(value: Long): Boolean = changed(value)

/** changedInstance(Any?). */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** inserting. */
val Composer.O: Boolean get() = inserting

/** compoundKeyHash. */
val Composer.P: Int get() = compoundKeyHash

/** skipping. */
fun Composer.z(): Boolean = skipping

/** skipToGroupEnd(). */
fun Composer.M() = skipToGroupEnd()

/** currentCompositionLocalMap. */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** createNode(factory). */
@Suppress("UNCHECKED_CAST")
fun Composer.m(factory: Any) = createNode(factory as () -> Any?)

/** useNode(). */
fun Composer.g0() = useNode()

/** startReusableNode(). */
fun Composer.U() = startReusableNode()

/** consume(local). */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** The restart lambda slot of a scope: setting it calls updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
