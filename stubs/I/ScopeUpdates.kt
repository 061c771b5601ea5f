/*
 * Stands in for the minified restart-scope setter that the lowered code calls on the
 * ScopeUpdateScope that endRestartGroup() returns (`scope.d = block` is updateScope(block)).
 */
package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The restart lambda slot of a scope: setting it calls updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
