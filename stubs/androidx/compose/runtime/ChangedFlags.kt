/*
 * Stands in for androidx.compose.runtime.updateChangedFlags, which the runtime declares
 * Kotlin-internal: the lowered code calls it to turn a caller's "changed" bits into the bits
 * passed on a restart (the same bit arithmetic as the runtime's own function).
 */
@file:JvmName("ChangedFlagsBridge")

package androidx.compose.runtime

private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return ((flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
}
