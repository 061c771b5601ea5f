/*
 * Renamed saveable-state registry wrapper (as in foundation's LazySaveableStateHolder): a
 * SaveableStateRegistry restored from [restored] that saves only what its parent registry
 * accepts, and whose performSave gives the map it is restored from next time.
 */
package state

import androidx.compose.runtime.saveable.SaveableStateRegistry

class RegistryStateHolder(
    private val parent: SaveableStateRegistry?,
    restored: Map<String, List<Any?>>,
) : SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.canBeSaved(it) ?: true })
