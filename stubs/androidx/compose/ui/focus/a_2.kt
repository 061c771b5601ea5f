/*
 * Stands in for the minified focus modifier helpers (androidx.compose.ui.focus.a_2):
 * a = Modifier.focusProperties, b = Modifier.focusRequester, c = Modifier.onFocusChanged.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

@Suppress("ClassName", "UNCHECKED_CAST")
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, scope: Function1<*, *>): Modifier =
        modifier.focusProperties { (scope as (FocusProperties) -> Any?).invoke(this) }

    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic
    fun c(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged { (onFocusChanged as (FocusState) -> Any?).invoke(it) }
}
