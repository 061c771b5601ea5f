/* Stands in for the holder of structuralEqualityPolicy() (`I.X_2.h`). */
package I

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object X_2 {
    @JvmField
    val h: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
