/*
 * Stands in for androidx.compose.runtime.updateChangedFlags, which the runtime declares
 * Kotlin-internal: the lowered code calls it to turn a caller's "changed" bits into the bits
 * passed on a restart. The named argument only fits the runtime's own function, which does it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ChangedFlagsBridge")

package androidx.compose.runtime

fun updateChangedFlags(changed: Int): Int = updateChangedFlags(flags = changed)
